package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the weather card. rootLayout is set here from the constructor, so subclasses use it
 * rather than declaring their own.
 */
public abstract class AbstractWeatherBinding extends ViewDataBinding  {

  // views
    public final ConstraintLayout weatherContainer;
    public final AppCompatImageView weatherIcon;
    public final LinearLayout switchCityButton;
    public final AppCompatTextView dateText;
    public final AppCompatTextView cityText;
    public final AppCompatTextView temperatureText;
    public final AppCompatTextView descriptionText;
    public final AppCompatTextView unitText;

  /**
   * The views after localFieldCount are positional, and their order must match the casts in the
   * subclass.
   */
  public AbstractWeatherBinding(Object bindingComponent, View root, int localFieldCount
, ConstraintLayout rootLayout
, AppCompatImageView ivWeather
, LinearLayout layLocation
, LinearLayout llMore
, AppCompatTextView tvDayTime
, AppCompatTextView tvLocation
, AppCompatTextView tvWeatherMore
, AppCompatTextView tvWeatherTemperature
, AppCompatTextView tvWeatherTip
, AppCompatTextView tvWeatherUnit
) {
    super(bindingComponent, root, localFieldCount);
    this.weatherContainer = rootLayout;
    this.weatherIcon = ivWeather;
    this.switchCityButton = layLocation;
    this.dateText = tvDayTime;
    this.cityText = tvLocation;
    this.temperatureText = tvWeatherTemperature;
    this.descriptionText = tvWeatherTip;
    this.unitText = tvWeatherUnit;
  }
}
