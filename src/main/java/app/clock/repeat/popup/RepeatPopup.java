/*
 * Full-screen popup for choosing how an alarm repeats. repeatMode holds one of three modes: 0 when
 * neither option is on, 1 for weekdays picked in a seven-column grid, and 2 for every N days
 * picked on a wheel of 1 to 99. selectedRepeatDays is the single result list. The constructor
 * copies the caller's list into it and chooses the starting mode from its contents, the switch,
 * grid and wheel listeners rewrite it, and RepeatCommitClickListener copies it into
 * ClockRepeatActivity. clearWeekly and clearFrequency reset one mode's list entries and controls
 * but leave repeatMode to their callers, which set it right after.
 */
package app.clock.repeat.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.alarm.view.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

import app.home.presenter.adapter.WeekRepeatAdapter;
import app.ui.util.AppUtils;

public class RepeatPopup extends PopupWindow {
    public Context context;
    public Callback callback;
    public LayoutInflater inflater;
    public View contentView;
    public TextView repeatWeekTitle;
    public RecyclerView weekList;
    public WeekRepeatAdapter weekAdapter;
    public TextView commitButton;
    public TextView cancelButton;
    public View cancelArea;
    public LinearLayout repeatDayLayout;
    public TextView repeatDayLeftTips;
    public TextView repeatDayRightTips;
    public ImageView repeatWeekSwitch;
    public TextView frequencyTitle;
    public ImageView frequencyIcon;
    public WheelView dayWheel;

    /**
     * In weekly mode the week adapter's selectedDays points at this same object. It is created as
     * an ArrayList, which is why the (ArrayList) casts that hand it to the adapter succeed.
     */
    public List<Integer> selectedRepeatDays = new ArrayList<>();
    /**
     * Only ever 0, 1 or 2, set by the constructor and the two switch listeners.
     * RepeatDayPickListener acts only when it is 1.
     */
    public int repeatMode;

    public RepeatPopup(Context context, List<Integer> selectedRepeatDays, Callback callback) {
        super(context);
        this.context = context;
        // addAll copies the caller's list, so edits stay inside the popup until commit. Passing a
        // null list throws NullPointerException here.
        this.selectedRepeatDays.addAll(selectedRepeatDays);
        this.callback = callback;
        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; setContentView below attaches it to the popup window.
        contentView = inflater.inflate(R.layout.popup_clock_repeat, null);
        repeatWeekTitle = contentView.findViewById(R.id.tv_repeatweek_title);
        weekList = contentView.findViewById(R.id.rv_week);
        weekList.setLayoutManager(new GridLayoutManager(this.context, 7));
        // The selectable state set here is overwritten by the mode branch at the end of the
        // constructor.
        weekAdapter = new WeekRepeatAdapter(this.context, false);
        weekList.setAdapter(weekAdapter);
        weekAdapter.setSelectable(true);
        weekAdapter.notifyDataSetChanged();
        commitButton = contentView.findViewById(R.id.tv_commit);
        commitButton.setOnClickListener(new RepeatCommitClickListener(this));
        cancelButton = contentView.findViewById(R.id.tv_cancel);
        cancelButton.setOnClickListener(new RepeatCancelClickListener(this));
        cancelArea = contentView.findViewById(R.id.view_cancel);
        cancelArea.setOnClickListener(new RepeatCancelAreaClickListener(this));
        repeatDayLayout = contentView.findViewById(R.id.ll_repeat_day);
        repeatDayLeftTips = contentView.findViewById(R.id.tv_repeat_day_lefttips);
        repeatDayRightTips = contentView.findViewById(R.id.tv_repeat_day_righttips);
        repeatWeekSwitch = contentView.findViewById(R.id.iv_repeatweek_switch);
        repeatWeekSwitch.setOnClickListener(new RepeatWeekSwitchClickListener(this));
        weekAdapter.dayPickListener = new RepeatDayPickListener(this);
        frequencyTitle = contentView.findViewById(R.id.tv_frequency_title);
        frequencyIcon = contentView.findViewById(R.id.iv_frequency);
        frequencyIcon.setOnClickListener(new RepeatFrequencySwitchListener(this));
        int colorAccent = ContextCompat.getColor(context, R.color.colorAccent);
        int wheelColorNormal = ContextCompat.getColor(context, R.color.clock_add_wheel_normal_color);
        dayWheel = contentView.findViewById(R.id.wv_day);
        dayWheel.setLineSpaceMultiplier(2.0f);
        dayWheel.setTextColor(wheelColorNormal, colorAccent);
        dayWheel.setTextSize(17.0f);
        dayWheel.setVisibleItemCount(5);
        WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();
        dividerConfig.ratio = 0.0f;
        dividerConfig.color = wheelColorNormal;
        // The 1 dp divider is converted to pixels for the device's density.
        dividerConfig.thickness = AppUtils.dpToPx(context, 1.0f);
        dayWheel.setDividerConfig(dividerConfig);
        // Wheel items are the strings "1" to "99", so index i shows i + 1, and the last index, 98,
        // shows "99". The stored frequency values therefore run from 101 to 199.
        String[] dayData = new String[99];
        for (int day = 1; day < 100; day++) {
            dayData[day - 1] = String.valueOf(day);
        }
        dayWheel.setItems(dayData, 0);
        dayWheel.setOnItemSelectListener(new RepeatWheelListener(this));
        setContentView(contentView);
        // -1 is the platform's MATCH_PARENT value, so the popup fills the screen in both
        // directions.
        setWidth(-1);
        setHeight(-1);
        setFocusable(true);
        setAnimationStyle(R.style.RepeatPopupAnimation);
        setBackgroundDrawable(new ColorDrawable(-1342177280));
        // Week days are stored below 10, a frequency of N days as N + 100
        if (!AppUtils.isCollectionEmpty(this.selectedRepeatDays) && this.selectedRepeatDays.size() > 0 && this.selectedRepeatDays.get(0) < 10) {
            // Only the first element decides weekly mode, so a list such as [2, 5] enters mode 1.
            this.repeatMode = 1;
            // The adapter now shares this list object rather than a copy.
            weekAdapter.selectedDays = (ArrayList) this.selectedRepeatDays;
            weekAdapter.setSelectable(true);
            weekAdapter.notifyDataSetChanged();
            repeatWeekSwitch.setSelected(true);
            TextView textView = frequencyTitle;
            textView.setTextColor(ContextCompat.getColor(this.context, R.color.clock_repeat_frequency_nosel));
            frequencyIcon.setSelected(false);
            dayWheel.setIsEnable(false);
            repeatDayLayout.setBackgroundResource(R.drawable.bg_f7f7f9_r8);
            textView = repeatDayLeftTips;
            textView.setTextColor(ContextCompat.getColor(this.context, R.color.clock_repeat_frequency_nosel));
            textView = repeatDayRightTips;
            textView.setTextColor(ContextCompat.getColor(this.context, R.color.clock_repeat_frequency_nosel));
            textView = repeatWeekTitle;
            textView.setTextColor(ContextCompat.getColor(this.context, R.color.default_font_color));
        } else if (!AppUtils.isCollectionEmpty(this.selectedRepeatDays) && this.selectedRepeatDays.size() == 1 && this.selectedRepeatDays.get(0) > 100) {
            // Reached only when the list has exactly one element and it is above 100. A value of
            // exactly 100, values from 10 to 100, and lists of several entries all fall through to
            // mode 0.
            this.repeatMode = 2;
            // The grid gets a fresh empty list, so it does not share selectedRepeatDays in this
            // mode.
            this.weekAdapter.selectedDays = new ArrayList<>();
            this.weekAdapter.setSelectable(false);
            this.weekAdapter.notifyDataSetChanged();
            this.repeatWeekSwitch.setSelected(false);
            TextView textView = frequencyTitle;
            textView.setTextColor(ContextCompat.getColor(this.context, R.color.default_font_color));
            frequencyIcon.setSelected(true);
            // Subtracting 101 from the stored value gives the wheel index: 107 selects index 6,
            // which shows "7".
            dayWheel.setSelectedIndex(this.selectedRepeatDays.get(0) - 100 - 1);
            frequencyIcon.setSelected(true);
            dayWheel.setIsEnable(true);
            repeatDayLayout.setBackgroundResource(R.drawable.bg_f1f4f9_r8);
            textView = repeatDayLeftTips;
            textView.setTextColor(ContextCompat.getColor(this.context, R.color.default_font_color));
            textView = repeatDayRightTips;
            textView.setTextColor(ContextCompat.getColor(this.context, R.color.default_font_color));
            textView = repeatWeekTitle;
            textView.setTextColor(ContextCompat.getColor(this.context, R.color.clock_repeat_frequency_nosel));
        } else {
            // Covers an empty list and every other shape. selectedRepeatDays still holds the
            // copied values, so committing without any change returns them as they were given.
            this.repeatMode = 0;
            weekAdapter.selectedDays = new ArrayList<>();
            weekAdapter.setSelectable(false);
            weekAdapter.notifyDataSetChanged();
            repeatWeekSwitch.setSelected(false);
            TextView textView = frequencyTitle;
            textView.setTextColor(ContextCompat.getColor(this.context, R.color.clock_repeat_frequency_nosel));
            frequencyIcon.setSelected(false);
            dayWheel.setIsEnable(false);
            repeatDayLayout.setBackgroundResource(R.drawable.bg_f7f7f9_r8);
            textView = repeatDayLeftTips;
            textView.setTextColor(ContextCompat.getColor(this.context, R.color.clock_repeat_frequency_nosel));
            textView = repeatDayRightTips;
            textView.setTextColor(ContextCompat.getColor(this.context, R.color.clock_repeat_frequency_nosel));
            textView = repeatWeekTitle;
            textView.setTextColor(ContextCompat.getColor(this.context, R.color.clock_repeat_frequency_nosel));
        }
    }

    /**
     * Empties the shared list and turns off the week grid, the switch and the title colour.
     * Reassigning selectedDays keeps the adapter tied to the now-empty list, and repeatMode is
     * left for the caller to set.
     */
    public static void clearWeekly(RepeatPopup repeatPopup) {
        repeatPopup.selectedRepeatDays.clear();
        WeekRepeatAdapter weekAdapter = repeatPopup.weekAdapter;
        weekAdapter.selectedDays = (ArrayList) repeatPopup.selectedRepeatDays;
        weekAdapter.setSelectable(false);
        repeatPopup.weekAdapter.notifyDataSetChanged();
        repeatPopup.repeatWeekSwitch.setSelected(false);
        TextView weekTitle = repeatPopup.repeatWeekTitle;
        weekTitle.setTextColor(ContextCompat.getColor(repeatPopup.context, R.color.clock_repeat_frequency_nosel));
    }

    /**
     * Empties the list, then greys out and disables the frequency icon, wheel, background and
     * tips. The week grid and repeatMode are not touched.
     */
    public static void clearFrequency(RepeatPopup repeatPopup) {
        repeatPopup.selectedRepeatDays.clear();
        TextView frequencyTitle = repeatPopup.frequencyTitle;
        frequencyTitle.setTextColor(ContextCompat.getColor(repeatPopup.context, R.color.clock_repeat_frequency_nosel));
        repeatPopup.frequencyIcon.setSelected(false);
        repeatPopup.dayWheel.setIsEnable(false);
        repeatPopup.repeatDayLayout.setBackgroundResource(R.drawable.bg_f7f7f9_r8);
        TextView repeatDayLeftTips = repeatPopup.repeatDayLeftTips;
        repeatDayLeftTips.setTextColor(ContextCompat.getColor(repeatPopup.context, R.color.clock_repeat_frequency_nosel));
        TextView repeatDayRightTips = repeatPopup.repeatDayRightTips;
        repeatDayRightTips.setTextColor(ContextCompat.getColor(repeatPopup.context, R.color.clock_repeat_frequency_nosel));
    }

    /**
     * Has no methods. RepeatCommitClickListener treats any non-null instance as a RepeatCallback.
     */
    public interface Callback {
    }
}
