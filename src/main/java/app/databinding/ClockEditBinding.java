/*
 * Holds final references to the views of an edit layout: a name EditText, hour and minute
 * WheelView pickers, a repeat switch, sound and vibrate icons, snooze and dismiss rows, several
 * labels, a volume IndicatorSeekBar and a BaseTopView. A generated subclass finds these views in
 * the inflated layout and passes them to the constructor, which stores each one once. Screen code
 * then reaches every control through these fields. The class declares no binding variables, so
 * refresh and dirty tracking live in the ViewDataBinding base and the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.allevia.clock.todo.alarm.view.wheel.WheelView;
import com.allevia.clock.todo.view.BaseTopView;
import com.allevia.clock.todo.view.IndicatorSeekBar;

public abstract class ClockEditBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatEditText nameEdit;
    public final WheelView hourPicker;
    public final AppCompatImageView repeatSwitch;
    public final AppCompatImageView soundVolumeIcon;
    public final AppCompatImageView vibrateIcon;
    public final LinearLayout dismissLayout;
    public final LinearLayout snoozeLayout;
    public final WheelView minutePicker;
    public final BaseTopView topView;
    public final AppCompatTextView dismissText;
    public final AppCompatTextView doneText;
    public final AppCompatTextView repeatTipsText;
    public final AppCompatTextView snoozeText;
    public final AppCompatTextView soundNameText;
    public final AppCompatTextView soundTypeText;
    public final IndicatorSeekBar volumeSeekBar;

    /**
     * Views arrive in the order the subclass casts them. Because every field is final, a view that
     * was not found stays at whatever value was passed in for the binding's whole lifetime.
     */
    public ClockEditBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, AppCompatEditText nameEdit, WheelView hourPicker, AppCompatImageView repeatSwitch, AppCompatImageView soundVolumeIcon, AppCompatImageView vibrateIcon, LinearLayout dismissLayout, LinearLayout snoozeLayout, WheelView minutePicker, BaseTopView topView, AppCompatTextView clockNameText, AppCompatTextView clockSoundLineText, AppCompatTextView dismissText, AppCompatTextView doneText, AppCompatTextView repeatTipsText, AppCompatTextView snoozeText, AppCompatTextView soundLabText, AppCompatTextView soundNameText, AppCompatTextView soundTypeText, IndicatorSeekBar volumeSeekBar) {
        // The base constructor has to run before any field is set. It records the root and the
        // local field count, which ClockEditBindingImpl always passes as 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.nameEdit = nameEdit;
        this.hourPicker = hourPicker;
        this.repeatSwitch = repeatSwitch;
        this.soundVolumeIcon = soundVolumeIcon;
        this.vibrateIcon = vibrateIcon;
        this.dismissLayout = dismissLayout;
        this.snoozeLayout = snoozeLayout;
        this.minutePicker = minutePicker;
        this.topView = topView;
        this.dismissText = dismissText;
        this.doneText = doneText;
        this.repeatTipsText = repeatTipsText;
        this.snoozeText = snoozeText;
        this.soundNameText = soundNameText;
        this.soundTypeText = soundTypeText;
        this.volumeSeekBar = volumeSeekBar;
    }
}
