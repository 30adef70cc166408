/*
 * Abstract binding base whose constructor takes an icon view and forwards only the component, root
 * and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WeatherViewBinding extends ViewDataBinding {


    public WeatherViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivWeather
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
