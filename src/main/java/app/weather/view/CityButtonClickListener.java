/*
 * Responds to taps on the fail layout's city button using the tvEnd label. An add-city label sends
 * the user to city search in mode 0 and reports "addcity". Any other label re-checks the location
 * state through the presenter and reports a refresh for load states 1 and 2.
 */
package app.weather.view;

import android.view.View;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.module.SearchCityActivity;
import com.allevia.clock.todo.module.weather.WeatherFragment;

import aspect.ViewClickAspect;
import app.databinding.BaseWeatherBinding2;
import app.ui.util.AppUtils;

public class CityButtonClickListener implements View.OnClickListener {
    public final WeatherFragment fragment;

    public CityButtonClickListener(WeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ViewClickAspect.onViewClick(v);
        // The comparison uses the displayed string resource, so a relabelled tvEnd changes the
        // branch taken.
        if (((BaseWeatherBinding2) fragment.binding).failLayout.tvEnd.getText().toString().equals(fragment.getResources().getString(R.string.weather_add_city))) {
            SearchCityActivity.start(fragment.getActivity(), 0);
            AppUtils.reportLocationClickSearch("addcity");
        } else {
            fragment.presenter.checkLocationState();
            // The state is read only after checkLocationState returns, so it reflects values set
            // during that call.
            int state = fragment.loadState;
            if (state == 1 || state == 2) {
                AppUtils.reportWeatherRefreshClick(state);
            }
        }
    }
}
