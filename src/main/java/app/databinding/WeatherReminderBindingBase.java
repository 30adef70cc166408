/*
 * Abstract binding base that stores the weather reminder views handed over by a subclass. Two
 * names change on the way in: mRecyclerView becomes recyclerView and weatherBg becomes
 * ivWeatherBg.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class WeatherReminderBindingBase extends ViewDataBinding {

    public final AppCompatImageView ivWeather;
    public final RecyclerView recyclerView;
    public final AppCompatTextView tvDayTime;
    public final AppCompatTextView tvWeather;
    public final AppCompatTextView tvTemperature;
    public final AppCompatTextView tvUnit;
    public final AppCompatImageView ivWeatherBg;

    /**
     * Argument order must match WeatherReminderBinding's. tvDayTime, tvWeather, tvTemperature and
     * tvUnit share a type, so a swap still compiles but shows text in the wrong view.
     */
    public WeatherReminderBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivWeather
        , LinearLayout llWeatherReminder
        , RecyclerView mRecyclerView
        , AppCompatTextView tvDayTime
        , AppCompatTextView tvWeather
        , AppCompatTextView tvTemperature
        , AppCompatTextView tvUnit
        , AppCompatImageView weatherBg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivWeather = ivWeather;
        this.recyclerView = mRecyclerView;
        this.tvDayTime = tvDayTime;
        this.tvWeather = tvWeather;
        this.tvTemperature = tvTemperature;
        this.tvUnit = tvUnit;
        this.ivWeatherBg = weatherBg;
    }

}
