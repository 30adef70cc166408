/*
 * keeps eight views of one layout as public final fields: the ConstraintLayout root, an image, a
 * LinearLayout and five texts. A concrete subclass fills them once through the constructor, which
 * only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractWeatherBinding extends ViewDataBinding  {

  // views
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView ivWeather;
    public final LinearLayout layLocation;
    public final AppCompatTextView tvDayTime;
    public final AppCompatTextView tvLocation;
    public final AppCompatTextView tvWeatherTemperature;
    public final AppCompatTextView tvWeatherTip;
    public final AppCompatTextView tvWeatherUnit;

  /**
   * rootLayout comes first and the other parameters follow in alphabetical order of name. All the
   * AppCompatTextView parameters share one type, so a subclass must match each argument to its
   * name by position alone.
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
    this.rootLayout = rootLayout;
    this.ivWeather = ivWeather;
    this.layLocation = layLocation;
    this.tvDayTime = tvDayTime;
    this.tvLocation = tvLocation;
    this.tvWeatherTemperature = tvWeatherTemperature;
    this.tvWeatherTip = tvWeatherTip;
    this.tvWeatherUnit = tvWeatherUnit;
  }
}
