/*
 * Holds three nested bindings for a weather area: a failure layout, a loading layout and the main
 * weather layout. WeatherBinding creates them from included layouts and keeps them in step by
 * forwarding invalidation, execution and pending checks.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseWeatherBinding2 extends ViewDataBinding {

    public final AbstractItemTextBinding failLayout;

    public final BaseWeatherBinding loadingLayout;

    public final AbstractWeatherBinding homeWeatherLayout;

    /**
     * Each parameter has a distinct binding type, so unlike the view holders a swapped argument
     * fails to compile.
     */
    public BaseWeatherBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                  AbstractItemTextBinding failLayout, BaseWeatherBinding loadingLayout, AbstractWeatherBinding homeWeatherLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.failLayout = failLayout;
        this.loadingLayout = loadingLayout;
        this.homeWeatherLayout = homeWeatherLayout;
    }

}
