/*
 * Bottom sheet for editing a repeat rule held as a list of integers. The list copied in at
 * construction decides the starting mode in onCreate(). A first element below 10 selects weekdays
 * in a seven-column grid, and a single value above 100 encodes a count and a unit shown on two
 * wheels. Anything else means no repeat. Click and wheel listeners all receive this popup. The
 * static reset helpers each clear selectedRepeats and return one section to its unselected look.
 */
package com.allevia.clock.todo.module.remind.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.allevia.clock.todo.R;
import com.allevia.clock.todo.alarm.view.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

import app.home.presenter.adapter.WeekRepeatAdapter;
import app.text.format.NumberFormatter;
import app.ui.util.AppUtils;
import remind.popup.listener.RepeatCloseListener;
import remind.popup.listener.RepeatConfirmListener;
import remind.popup.listener.RepeatDismissListener;
import remind.popup.listener.RepeatItemSelectListener;
import remind.popup.listener.RepeatMonthToggleListener;
import remind.popup.listener.RepeatNumberWheelListener;
import remind.popup.listener.RepeatWeekdayToggleListener;
import remind.popup.listener.RepeatWheelSelectListener;

public class RemindRepeatBottomPop extends BottomPopupView {

    public RecyclerView weekRecycler;
    public TextView repeatWeekTitle;
    public TextView frequencyTitle;
    public ImageView weekSwitch;
    public ImageView frequencySwitch;
    public WheelView dayWheel, cycleWheel;
    public LinearLayout repeatDayLayout;
    public TextView repeatDayTips;
    public WeekRepeatAdapter weekAdapter;
    public TextView commitView;
    public TextView cancelView;
    public View cancelOverlay;

    public interface RepeatSelectListener {

    }

    /**
     * Created here as an ArrayList, which is what lets it be cast to ArrayList and handed to
     * weekAdapter as the same list object.
     */
    public List<Integer> selectedRepeats = new ArrayList<>();
    public RepeatSelectListener repeatListener;

    public Context context;

    public int repeatMode; // 0:no repeat; 1:week repeat; 2:frequency repeat
    /**
     * Starts at 100; onCreate() recomputes it as cycle*100, and only in frequency mode.
     */
    public int frequencyBase = 100;// 频率值基数：天=100，周=200，月=300，年=400

    /**
     * Copies the elements of repeats into selectedRepeats, so later edits here do not change the
     * caller's list. A null repeats throws NullPointerException from addAll.
     */
    public RemindRepeatBottomPop(Context context, List<Integer> repeats) {
        super(context);
        this.context = context;
        this.selectedRepeats.addAll(repeats);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_remind_repeat;
    }

    /**
     * Clears the list and points weekAdapter at that same emptied list before turning selection
     * off and refreshing, so the grid shows no days. Needs onCreate() to have run, because
     * weekAdapter and the views are null before it.
     */
    public static void resetWeekSelection(RemindRepeatBottomPop popup) {
        popup.selectedRepeats.clear();
        popup.weekAdapter.selectedDays = (ArrayList<Integer>) popup.selectedRepeats;
        popup.weekAdapter.setSelectable(false);
        popup.weekAdapter.notifyDataSetChanged();
        popup.weekSwitch.setSelected(false);
        NumberFormatter.setTextColorRes(popup.context, R.color.clock_repeat_frequency_nosel, popup.repeatWeekTitle);
    }

    /**
     * Clears the shared list, disables both wheels and applies the grey background and tip colour.
     * repeatMode and frequencyBase keep their values.
     */
    public static void resetFrequencySelection(RemindRepeatBottomPop popup) {
        popup.selectedRepeats.clear();
        NumberFormatter.setTextColorRes(popup.context, R.color.clock_repeat_frequency_nosel, popup.frequencyTitle);
        popup.frequencySwitch.setSelected(false);
        popup.dayWheel.setIsEnable(false);
        popup.cycleWheel.setIsEnable(false);
        popup.repeatDayLayout.setBackgroundResource(R.drawable.bg_f7f7f9_r8);
        NumberFormatter.setTextColorRes(popup.context, R.color.clock_repeat_frequency_nosel, popup.repeatDayTips);
    }

    @Override
    public void onCreate() {

        repeatWeekTitle = findViewById(R.id.tv_repeatweek_title);
        weekRecycler = findViewById(R.id.rv_week);
        weekRecycler.setLayoutManager(new GridLayoutManager(context, 7));
        weekAdapter = new WeekRepeatAdapter(context, false);
        weekRecycler.setAdapter(weekAdapter);
        // Selectable here, but each branch at the end of onCreate() sets selectability again.
        weekAdapter.setSelectable(true);
        weekAdapter.notifyDataSetChanged();

        commitView = findViewById(R.id.tv_commit);
        commitView.setOnClickListener(new RepeatConfirmListener(this));
        cancelView = findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(new RepeatCloseListener(this));
        cancelOverlay = findViewById(R.id.view_cancel);
        cancelOverlay.setOnClickListener(new RepeatDismissListener(this));

        repeatDayLayout = findViewById(R.id.ll_repeat_day);
        repeatDayTips = findViewById(R.id.tv_repeat_day_lefttips);

        weekSwitch = findViewById(R.id.iv_repeatweek_switch);
        weekSwitch.setOnClickListener(new RepeatWeekdayToggleListener(this));
        weekAdapter.dayPickListener = new RepeatItemSelectListener(this);

        frequencyTitle = findViewById(R.id.tv_frequency_title);
        frequencySwitch = findViewById(R.id.iv_frequency);
        frequencySwitch.setOnClickListener(new RepeatMonthToggleListener(this));

        int selectedColor = ContextCompat.getColor(context, R.color.colorAccent);
        int unselectedColor = ContextCompat.getColor(context, R.color.clock_add_wheel_normal_color);
        // This one DividerConfig instance is shared by both wheels.
        WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();
        dividerConfig.ratio = 0f;
        dividerConfig.color = unselectedColor;
        dividerConfig.thickness = AppUtils.dpToPx(context, 1);

        // Ninety-nine entries, "1" at index 0 through "99" at index 98, so a wheel index is the
        // count minus one.
        String[] wheelItems = new String[99];
        String[] cycleItems = new String[]{"day", "week", "month", "year"};

        for (int j = 1; j < 100; j++) {
            wheelItems[j - 1] = String.valueOf(j);
        }

        dayWheel = findViewById(R.id.wv_day);
        dayWheel.setLineSpaceMultiplier(2);
        dayWheel.setTextColor(unselectedColor, selectedColor);
        dayWheel.setTextSize(17);
        dayWheel.setVisibleItemCount(5);
        dayWheel.setDividerConfig(dividerConfig);
        dayWheel.setItems(wheelItems, 0);

        cycleWheel = findViewById(R.id.wv_cycle);
        cycleWheel.setLineSpaceMultiplier(2);
        cycleWheel.setTextColor(unselectedColor, selectedColor);
        cycleWheel.setTextSize(17);
        cycleWheel.setVisibleItemCount(5);
        cycleWheel.setDividerConfig(dividerConfig);
        // Unit names at indices 0–3 line up with frequencyBase/100 − 1: 100 is day, 200 week, 300
        // month and 400 year.
        cycleWheel.setItems(cycleItems, 0);

        // Listeners are attached only after both wheels have their items and starting index 0.
        dayWheel.setOnItemSelectListener(new RepeatWheelSelectListener(this));
        cycleWheel.setOnItemSelectListener(new RepeatNumberWheelListener(this));


        // init repeat show

        if (!(AppUtils.isCollectionEmpty(selectedRepeats)) && (selectedRepeats.size() > 0) && (selectedRepeats.get(0) < 10)) {
            // 星期重复
            repeatMode = 1;
            // Week mode. The adapter gets selectedRepeats itself, not a copy, so days it marks
            // change the list this popup holds. Only the first element is compared with 10; the
            // others are not inspected.
            weekAdapter.selectedDays = (ArrayList<Integer>) selectedRepeats;
            weekAdapter.setSelectable(true);
            weekAdapter.notifyDataSetChanged();
            weekSwitch.setSelected(true);
            NumberFormatter.setTextColorRes(context, R.color.clock_repeat_frequency_nosel, frequencyTitle);
            frequencySwitch.setSelected(false);
            dayWheel.setIsEnable(false);
            cycleWheel.setIsEnable(false);
            repeatDayLayout.setBackgroundResource(R.drawable.bg_f7f7f9_r8);
            NumberFormatter.setTextColorRes(context, R.color.clock_repeat_frequency_nosel, repeatDayTips);

            NumberFormatter.setTextColorRes(context, R.color.default_font_color, repeatWeekTitle);


        } else if (!(AppUtils.isCollectionEmpty(selectedRepeats)) && (selectedRepeats.size() == 1) && (selectedRepeats.get(0) > 100)) {
            // 自定义频率
            repeatMode = 2;
            // Frequency mode needs exactly one element above 100. The adapter gets a fresh empty
            // list, which leaves selectedRepeats untouched.
            weekAdapter.selectedDays = new ArrayList<>();
            weekAdapter.setSelectable(false);
            weekAdapter.notifyDataSetChanged();
            weekSwitch.setSelected(false);
            NumberFormatter.setTextColorRes(context, R.color.default_font_color, frequencyTitle);
            frequencySwitch.setSelected(true);
            // Unit from the value: up to 200 gives 1, 201–300 gives 2, 301–400 gives 3, and above
            // 400 gives 4. Example: 305 gives cycle 3 and frequencyBase 300, so targetIdx is 5.
            // dayWheel then shows index 4 ("5") and cycleWheel index 2 ("month").
            int cycle = 2;
            if (selectedRepeats.get(0) <= 200) {
                cycle = 1;
            } else if (selectedRepeats.get(0) > 300) {
                if (selectedRepeats.get(0) <= 400) {
                    cycle = 3;
                } else {
                    cycle = 4;
                }
            }
            frequencyBase = cycle * 100;

            // targetIdx is the count; the wheel index is one less because the items start at "1".
            int targetIdx = selectedRepeats.get(0) - frequencyBase;
            dayWheel.setSelectedIndex(targetIdx - 1);
            dayWheel.setIsEnable(true);
            cycleWheel.setSelectedIndex(cycle - 1);
            cycleWheel.setIsEnable(true);
            repeatDayLayout.setBackgroundResource(R.drawable.bg_f1f4f9_r8);
            NumberFormatter.setTextColorRes(context, R.color.default_font_color, repeatDayTips);


            NumberFormatter.setTextColorRes(context, R.color.clock_repeat_frequency_nosel, repeatWeekTitle);

        } else {
            // 没有重复
            repeatMode = 0;
            // Reached for an empty list, for a first element from 10 to 100, or for several
            // elements whose first is above 100. The adapter gets its own empty list.
            weekAdapter.selectedDays = new ArrayList<>();
            weekAdapter.setSelectable(false);
            weekAdapter.notifyDataSetChanged();
            weekSwitch.setSelected(false);
            NumberFormatter.setTextColorRes(context, R.color.clock_repeat_frequency_nosel, frequencyTitle);
            frequencySwitch.setSelected(false);
            dayWheel.setIsEnable(false);
            cycleWheel.setIsEnable(false);
            repeatDayLayout.setBackgroundResource(R.drawable.bg_f7f7f9_r8);
            NumberFormatter.setTextColorRes(context, R.color.clock_repeat_frequency_nosel, repeatDayTips);

            NumberFormatter.setTextColorRes(context, R.color.clock_repeat_frequency_nosel, repeatWeekTitle);
        }
    }

    /**
     * Only stores the listener; no mode or value is passed at this point.
     */
    public void setRepeatListener(RepeatSelectListener listener) {
        this.repeatListener = listener;
    }
}
