/*
 * Lets the user choose how an alarm repeats and returns the choice as the REPEAT_LIST integer
 * list. initView reads the incoming list and either checks one of six preset rows or writes a
 * weekday or frequency summary into ivSide. It then labels the weekly, monthly and yearly rows
 * with today's weekday, day and month. Tapping a preset calls selectRepeat, which rewrites
 * repeatList and finishes with it as the result. The custom row opens a RepeatPopup on the same
 * list when Flags.defaultFlag is "yes", and SubscribeActivity otherwise.
 */
package com.allevia.clock.todo.module.clock.repeat;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.base.activity.BaseActivity;
import com.allevia.clock.todo.module.subscribe.SubscribeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.databinding.RepeatOptionsBaseBinding;
import app.clock.repeat.RepeatCallback;
import app.clock.repeat.popup.RepeatPopup;
import app.util.Flags;
import aspect.ViewClickAspect;
import app.ui.util.AppUtils;

/**
 * 自定义重复日期Activity
 */
public class ClockRepeatActivity extends BaseActivity<RepeatOptionsBaseBinding> {

    public static final int DEFAULT_REPEAT = 0;

    /**
     * Created anew on each custom-row tap that passes the flag check, and given repeatList and a
     * RepeatCallback built on this activity.
     */
    public RepeatPopup repeatPopup;

    /**
     * Repeat codes: empty means no repeat, 12 to 16 the other presets, and
     * values below 10 single weekdays. Other values are shown as a frequency after subtracting
     * 100.
     */
    public List<Integer> repeatList;

    @Override
    public int getLayoutId() {

        return R.layout.activity_clock_repeat;
    }

    @Override
    public void initData() {

        // The preset rows pass indexes 0 to 5 to selectRepeat in this order: no repeat, every day,
        // every week, every month, every year, Monday to Friday. finish is true, so the pick is
        // returned at once.
        binding.cbRepeatNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ViewClickAspect.trackClick(v);
                selectRepeat(0, true);
            }
        });

        binding.cbRepeatEveryday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ViewClickAspect.trackClick(v);
                selectRepeat(1, true);
            }
        });

        binding.cbRepeatEveryweek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ViewClickAspect.trackClick(v);
                selectRepeat(2, true);
            }
        });


        binding.cbRepeatEveryMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ViewClickAspect.trackClick(v);
                selectRepeat(3, true);
            }
        });

        binding.cbRepeatEveryYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.trackClick(v);
                selectRepeat(4, true);
            }
        });

        binding.cbMondayFriday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.trackClick(v);
                selectRepeat(5, true);
            }
        });

        binding.llCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ViewClickAspect.trackClick(v);

                // With any value other than "yes" the popup is never built, and SubscribeActivity
                // starts with the string ClockCustomRepeat.
                if (Flags.defaultFlag.equals("yes")) {

                    repeatPopup = new RepeatPopup(ClockRepeatActivity.this, repeatList, new RepeatCallback(ClockRepeatActivity.this));

                    // The popup is anchored to llCustom and shown at the bottom centre of the
                    // window with no offset.
                    repeatPopup.showAtLocation(binding.llCustom, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                    return;

                }

                SubscribeActivity.start(ClockRepeatActivity.this, "ClockCustomRepeat");
            }
        });

    }

    @Override
    public void initView() {
        // getIntegerArrayListExtra returns an ArrayList, and selectRepeat relies on that when it
        // casts the list back for the result.
        repeatList = getIntent().getIntegerArrayListExtra("REPEAT_LIST");

        // A missing extra becomes an empty list, which selects the no-repeat option below.
        if (repeatList == null) {
            repeatList = new ArrayList<>();
        }
        if (repeatList.size() > 0) {

            // values 11..16 stand for the preset options, values below 10 for single weekdays
            if ((repeatList.size() == 1) && (repeatList.get(0) > 10) && (repeatList.get(0) < 20)) {

                // Code 11 also maps to no repeat, though selecting no repeat saves an empty list
                // rather than 11. Codes 17 to 19 pass the range test but match no branch, which
                // leaves every row unchecked.
                if (repeatList.get(0) == 11) {
                    selectRepeat(0, false);
                } else if (repeatList.get(0) == 12) {
                    selectRepeat(1, false);
                } else if (repeatList.get(0) == 13) {
                    selectRepeat(2, false);
                } else if (repeatList.get(0) == 14) {
                    selectRepeat(3, false);
                } else if (repeatList.get(0) == 15) {
                    selectRepeat(4, false);
                } else if (repeatList.get(0) == 16) {
                    selectRepeat(5, false);
                }
            } else {

                // Only the first element is tested, so a list such as [1, 3, 5] is treated as
                // weekdays and shown as their names joined by commas, with no comma after the
                // last. No preset row is checked in this branch.
                if ((repeatList.size() > 0) && (repeatList.get(0) < 10)) {

                    StringBuffer weekBuffer = new StringBuffer();

                    for (int i = 0; i < repeatList.size(); i++) {

                        int day = repeatList.get(i);

                        weekBuffer.append(AppUtils.weekdayName(day));

                        if (i < repeatList.size() - 1) {
                            weekBuffer.append(",");
                        }

                    }

                    binding.ivSide.setText(weekBuffer.toString());

                } else {

                    // Any other first value is read as 100 plus a count: 103 gives the frequency
                    // text with 3.
                    binding.ivSide.setText(String.format(getString(R.string.repeat_frequency_every_day),String.valueOf(repeatList.get(0)-100)));
                }

            }

        } else {

            selectRepeat(0 ,false);
        }

        List<String> weeks = Arrays.asList(getResources().getStringArray((R.array.week_all_array)));
        List<String> months = Arrays.asList(getResources().getStringArray(R.array.month_all_array));

        Calendar calendar = Calendar.getInstance();

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so week_all_array is indexed 0 to
        // 6 starting at Sunday; on a Wednesday mWeek is 4 and weeks.get(3) is used.
        int mWeek = calendar.get(Calendar.DAY_OF_WEEK);

        binding.cbRepeatEveryweek.setText(getResources().getString(R.string.clock_add_repeat_everyweek) + String.format(getString(R.string.repeat_every_week_tips), weeks.get(mWeek - 1)));

        // MONTH is zero-based, so month_all_array index 0 is January; mDay is the plain 1-based
        // day of the month used in both the monthly and yearly labels.
        int mMonth = calendar.get(Calendar.MONTH);

        int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        binding.cbRepeatEveryMonth.setText(getResources().getString(R.string.clock_add_repeat_everymonth) + String.format(getString(R.string.repeat_every_month_tips), String.valueOf(mDay)));

        binding.cbRepeatEveryYear.setText(getResources().getString(R.string.clock_add_repeat_everyyear) + String.format(getString(R.string.repeat_every_year_tips), months.get(mMonth), String.valueOf(mDay)));
    }

    /**
     * Clears every check and colour, then checks the row for repeat and rewrites repeatList. Index
     * 0 empties the list, and indexes 1 to 5 store the single code index plus 11, so 3 stores
     * [14]. An index outside 0 to 5 checks nothing and leaves the list as it was.
     */
    public final void selectRepeat(int repeat, boolean finish) {

        binding.cbRepeatNo.setChecked(false);
        binding.cbRepeatEveryday.setChecked(false);
        binding.cbRepeatEveryweek.setChecked(false);
        binding.cbRepeatEveryMonth.setChecked(false);
        binding.cbRepeatEveryYear.setChecked(false);
        binding.cbMondayFriday.setChecked(false);

        binding.cbRepeatNo.setTextColor(getResources().getColor(R.color.default_font_color));
        binding.cbRepeatEveryday.setTextColor(getResources().getColor(R.color.default_font_color));
        binding.cbRepeatEveryweek.setTextColor(getResources().getColor(R.color.default_font_color));
        binding.cbRepeatEveryMonth.setTextColor(getResources().getColor(R.color.default_font_color));
        binding.cbRepeatEveryYear.setTextColor(getResources().getColor(R.color.default_font_color));
        binding.cbMondayFriday.setTextColor(getResources().getColor(R.color.default_font_color));

        if (repeat == 0) {
            binding.cbRepeatNo.setChecked(true);
            binding.cbRepeatNo.setTextColor(getResources().getColor(R.color.colorAccent));

            repeatList.clear();
        } else if (repeat == 1) {
            binding.cbRepeatEveryday.setChecked(true);
            binding.cbRepeatEveryday.setTextColor(getResources().getColor(R.color.colorAccent));

            repeatList.clear();
            repeatList.add(12);
        } else if (repeat == 2) {
            binding.cbRepeatEveryweek.setChecked(true);
            binding.cbRepeatEveryweek.setTextColor(getResources().getColor(R.color.colorAccent));

            repeatList.clear();
            repeatList.add(13);
        } else if (repeat == 3) {
            binding.cbRepeatEveryMonth.setChecked(true);
            binding.cbRepeatEveryMonth.setTextColor(getResources().getColor(R.color.colorAccent));

            repeatList.clear();
            repeatList.add(14);
        } else if (repeat == 4) {
            binding.cbRepeatEveryYear.setChecked(true);
            binding.cbRepeatEveryYear.setTextColor(getResources().getColor(R.color.colorAccent));

            repeatList.clear();
            repeatList.add(15);
        } else if (repeat == 5) {
            binding.cbMondayFriday.setChecked(true);
            binding.cbMondayFriday.setTextColor(getResources().getColor(R.color.colorAccent));

            repeatList.clear();
            repeatList.add(16);
        }

        if (finish) {
            Intent intent = new Intent();

            // The cast needs repeatList to still be an ArrayList, as it is when it came from the
            // extra or from initView; any other List type would throw ClassCastException.
            intent.putIntegerArrayListExtra("REPEAT_LIST", (ArrayList<Integer>) repeatList);

            setResult(RESULT_OK, intent);

            finish();
        }

    }

}
