/*
 * Handles taps on the end button of the weather fail layout. When the button's text equals the
 * add-city string, it opens city search in mode 0 and reports "addcity". Otherwise it reruns the
 * presenter's network, permission and location checks, and reports a refresh when the fragment's
 * load state afterwards is 1 or 2.
 */
package app.weather.view;

import android.view.View;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.module.SearchCityActivity;
import com.allevia.clock.todo.module.weather.WeatherFragment;

import aspect.ViewClickAspect;
import app.databinding.BaseWeatherBinding2;
import app.ui.util.AppUtils;

public class AddCityClickListener implements View.OnClickListener {
    public final WeatherFragment fragment;

    public AddCityClickListener(WeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ViewClickAspect.onViewClick(v);
        // The button's current label picks the action. So code that sets tvEnd's text, such as the
        // permission branch of checkLocationState, also decides what the next tap does.
        if (((BaseWeatherBinding2) fragment.binding).failLayout.tvEnd.getText().toString().equals(fragment.getResources().getString(R.string.weather_add_city))) {
            SearchCityActivity.start(fragment.getActivity(), 0);
            AppUtils.reportLocationClickSearch("addcity");
        } else {
            fragment.presenter.checkLocationState();
            // loadState is read after checkLocationState has run, so it holds any value that call
            // set, such as 3 for a missing permission, which is not reported.
            int state = fragment.loadState;
            if (state == 1 || state == 2) {
                AppUtils.reportWeatherRefreshClick(state);
            }
        }
    }
}
