/*
 * Abstract view holder for a weather item row: an icon, three text views (week name, month-day,
 * temperature) and a LinearLayout root. A subclass passes them once through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemWeatherBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final androidx.appcompat.widget.AppCompatImageView ivWeather;
    public final androidx.appcompat.widget.AppCompatTextView tvMonthDay;
    public final androidx.appcompat.widget.AppCompatTextView tvTemperature;
    public final androidx.appcompat.widget.AppCompatTextView tvWeekName;
    public final android.widget.LinearLayout rootLayout;

    /**
     * Parameter order is icon, root, month-day, temperature, week name. This is not the order of
     * the field declarations, so subclasses must match this order and not the fields.
     */
    public ItemWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivWeather
        , android.widget.LinearLayout rootLayout
        , androidx.appcompat.widget.AppCompatTextView tvMonthDay
        , androidx.appcompat.widget.AppCompatTextView tvTemperature
        , androidx.appcompat.widget.AppCompatTextView tvWeekName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivWeather = ivWeather;
        this.rootLayout = rootLayout;
        this.tvMonthDay = tvMonthDay;
        this.tvTemperature = tvTemperature;
        this.tvWeekName = tvWeekName;
    }
}
