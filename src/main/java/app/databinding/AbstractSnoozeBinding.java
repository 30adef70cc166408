/*
 * keeps ten views of one layout as public final fields: the top bar, three images, three
 * LinearLayout rows, two labels and an IndicatorSeekBar. A concrete subclass finds them once and
 * passes them up through the constructor, which only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.allevia.clock.todo.view.BaseTopView;
import com.allevia.clock.todo.view.IndicatorSeekBar;

public abstract class AbstractSnoozeBinding extends ViewDataBinding  {

  // views
    public final AppCompatImageView ivPower;
    public final AppCompatImageView ivSnoozeSwitch;
    public final AppCompatImageView ivVolume;
    public final LinearLayout llPower;
    public final LinearLayout llSnoozeDuration;
    public final LinearLayout llVolume;
    public final IndicatorSeekBar seekBar;
    public final BaseTopView topView;
    public final AppCompatTextView tvPowerLabel;
    public final AppCompatTextView tvVolumeLabel;

  /**
   * parameters run in alphabetical order of name, not field order. The three images share a type,
   * as do the three LinearLayouts and the two labels, so a swapped argument compiles but binds the
   * wrong view.
   */
  public AbstractSnoozeBinding(Object bindingComponent, View root, int localFieldCount
, AppCompatImageView ivPower
, AppCompatImageView ivSnoozeSwitch
, AppCompatImageView ivVolume
, LinearLayout llPower
, LinearLayout llSnoozeDuration
, LinearLayout llVolume
, IndicatorSeekBar seekBar
, BaseTopView topView
, AppCompatTextView tvPowerLabel
, AppCompatTextView tvVolumeLabel
) {
    super(bindingComponent, root, localFieldCount);
    this.ivPower = ivPower;
    this.ivSnoozeSwitch = ivSnoozeSwitch;
    this.ivVolume = ivVolume;
    this.llPower = llPower;
    this.llSnoozeDuration = llSnoozeDuration;
    this.llVolume = llVolume;
    this.seekBar = seekBar;
    this.topView = topView;
    this.tvPowerLabel = tvPowerLabel;
    this.tvVolumeLabel = tvVolumeLabel;
  }
}
