/*
 * Opens the city search screen in mode 1 when the switch-city control is tapped, then reports the
 * click as "switchcity". Unlike the fail-layout listeners, it never looks at a button label.
 */
package app.weather.view;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.allevia.clock.todo.module.SearchCityActivity;
import com.allevia.clock.todo.module.weather.WeatherFragment;

import java.util.Objects;

import aspect.ViewClickAspect;
import app.ui.util.AppUtils;

public final class SwitchCityClickListener implements View.OnClickListener {
    public final WeatherFragment fragment;

    public SwitchCityClickListener(WeatherFragment weatherFragment) {
        this.fragment = weatherFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        // Throws NullPointerException before any reporting or navigation if the listener was built
        // without a fragment.
        Objects.requireNonNull(fragment);
        ViewClickAspect.onViewClick(view);
        SearchCityActivity.start(fragment.getActivity(), 1);
        AppUtils.reportLocationClickSearch("switchcity");
    }
}
