/*
 * Collects the add-alarm screen's current settings into an Alarm and reacts to the results of two
 * background tasks. The view passed in must be a ClockAddActivity, because the constructor, both
 * callbacks and buildAlarm cast it and read its fields and bound widgets directly. insertTask
 * reports to firstCallback and updateTask to secondCallback. buildAlarm reads the activity on
 * every call and returns a new object each time, so it can be called repeatedly, for example to
 * hand a snapshot to another screen.
 */
package app.clock.add.click;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.alarm.bean.Alarm;
import com.allevia.clock.todo.module.clock.add.ClockAddActivity;

import java.util.Calendar;
import java.util.Objects;

import app.alarm.task.AlarmSetTask;
import app.alarm.task.AlarmToggleTask;
import app.task.BackgroundTask;

public class ClockAddPresenter {
    public ClockAddView view;

    public Alarm existedAlarm;
    public AlarmSetTask insertTask;
    public AlarmToggleTask updateTask;
    public boolean isSaving;

    public ClockAddPresenter(ClockAddView view) {
        this.view = view;
        // firstCallback and secondCallback are field initializers. Java runs those before the
        // constructor body, so they are already non-null when assigned here, even though they are
        // declared further down.
        insertTask = new AlarmSetTask();
        insertTask.callback = firstCallback;
        updateTask = new AlarmToggleTask();
        updateTask.callback = secondCallback;
        // This cast makes construction throw ClassCastException when the view is not a
        // ClockAddActivity.
        ClockAddActivity activity = (ClockAddActivity) this.view;
        ContextCompat.getColor(activity, R.color.white);
        ContextCompat.getColor(activity, R.color.white_translucent_color);
    }

    /**
     * Callback for insertTask. Closes the screen only when the task reports success.
     */
    public BackgroundTask.TaskCallback firstCallback = new BackgroundTask.TaskCallback() {
        @Override
        public void onStart() {
            Objects.requireNonNull((ClockAddActivity) view);
        }

        @Override
        public void onCancel() {
            Activity activity = (ClockAddActivity) view;
            Objects.requireNonNull(activity);
            if (!activity.isFinishing()) {
                Objects.requireNonNull((ClockAddActivity) view);
            }
        }

        @Override
        public void onResult(Object result) {
            // result must be a non-null Boolean. Any other type fails this cast, and null fails
            // when it is unboxed in the if below.
            Boolean success = (Boolean) result;
            Activity activity = (ClockAddActivity) view;
            Objects.requireNonNull(activity);
            // Once the activity is finishing, nothing more happens, even on success. A false
            // result leaves the screen open.
            if (!activity.isFinishing()) {
                Activity clockAddActivity = (ClockAddActivity) view;
                Objects.requireNonNull(clockAddActivity);
                if (success) {
                    clockAddActivity.finish();
                }
            }
        }
    };

    /**
     * Callback for updateTask; it behaves the same as firstCallback.
     */
    public BackgroundTask.TaskCallback secondCallback = new BackgroundTask.TaskCallback() {
        @Override
        public void onStart() {
            Objects.requireNonNull((ClockAddActivity) view);
        }

        @Override
        public void onCancel() {
            Activity activity = (ClockAddActivity) view;
            Objects.requireNonNull(activity);
            if (!activity.isFinishing()) {
                Objects.requireNonNull((ClockAddActivity) view);
            }
        }

        @Override
        public void onResult(Object result) {
            Boolean success = (Boolean) result;
            Activity activity = (ClockAddActivity) view;
            Objects.requireNonNull(activity);
            if (!activity.isFinishing()) {
                Activity clockAddActivity = (ClockAddActivity) view;
                Objects.requireNonNull(clockAddActivity);
                if (success) {
                    clockAddActivity.finish();
                }
            }
        }
    };

    /*
     **********************************************************************
     *创建表示该闹钟的Alarm对象
     **********************************************************************
     */
    
    public Alarm buildAlarm() {
        Alarm result = new Alarm();
        Calendar calendar = Calendar.getInstance(); 
        // Calendar field 1 is YEAR, 2 is MONTH and 5 is DAY_OF_MONTH. MONTH is zero-based, so a
        // date in March stores month 2.
        int nowYear = calendar.get(1);
        int nowMonth = calendar.get(2);
        int nowDay = calendar.get(5);
        result.setYear(nowYear);
        result.setMonth(nowMonth);
        result.setDay(nowDay);
        // The pickers' selected indexes are stored as they are: index 7 on the hour picker becomes
        // hour 7, and index 0 on the minute picker becomes minute 0.
        result.setHour(((ClockAddActivity) view).binding.hourPicker.getSelectedIndex());
        result.setMinute(((ClockAddActivity) view).binding.minutePicker.getSelectedIndex());
        result.setRepeat(((ClockAddActivity) view).binding.repeatSwitch.isSelected() ? 1 : 0);
        // Repeat weeks are copied only when the switch is selected. Otherwise the Alarm keeps
        // whatever its constructor set.
        if (((ClockAddActivity) view).binding.repeatSwitch.isSelected()) {
            result.setRepeatWeeks(((ClockAddActivity) view).repeatWeeks);
        }
        result.setRingtone(((ClockAddActivity) view).ringtone);
        result.setSound(((ClockAddActivity) view).soundEnabled ? 1 : 0);
        result.setSoundType(((ClockAddActivity) view).soundType);
        String soundName = "";
        // soundType 1 takes the name from music, or empty when music is null. Type 0 takes
        // soundName, and any other type leaves the name empty.
        if (((ClockAddActivity) this.view).soundType == 1) {
            if (((ClockAddActivity) this.view).music != null) {
                soundName = ((ClockAddActivity) this.view).music.name;
            }
        } else if (((ClockAddActivity) this.view).soundType == 0) {
            soundName = ((ClockAddActivity) this.view).soundName;
        }
        result.setSoundName(soundName);
        // The path comes from music whenever music is set, whatever the soundType, so a type-0
        // alarm can still carry a file path.
        result.setSoundPath(((ClockAddActivity) this.view).music != null ? ((ClockAddActivity) this.view).music.filePath : "");
        result.setSoundVolume(((ClockAddActivity) this.view).soundVolume);
        result.setVibrate(((ClockAddActivity) this.view).vibrateEnabled ? 1 : 0);
        result.setSnooze(((ClockAddActivity) this.view).snoozeEnabled ? 1 : 0);
        // snoozeBy is copied only when snooze is on, but the duration below is always set.
        if (result.getSnooze() == 1) {
            result.setSnoozeBy(((ClockAddActivity) this.view).snoozeBy);
        }
        // Multiplied by 60 * 1000, so a value of 5 is stored as 300000, which is five minutes in
        // milliseconds.
        result.setSnoozeDuration(((ClockAddActivity) this.view).snoozeDuration * 60 * 1000);
        result.setDismissBy(((ClockAddActivity) this.view).dismissBy);
        // Surrounding whitespace is trimmed, so an all-blank entry gives an empty name.
        result.setName(((ClockAddActivity) this.view).binding.nameEdit.getText().toString().trim());
        result.setOpened(1);
        return result;
    }

}
