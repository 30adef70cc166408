/*
 * Lets the user choose how a reminder repeats and returns the choice to the caller as an integer
 * list under "REPEAT_LIST". start opens the screen for a result with the current list; initView
 * reads that list, marks the matching preset or shows a summary of a custom list, and labels the
 * weekly, monthly and yearly rows with today's date. A tap on any preset row goes through
 * selectRepeat, which rewrites the shared repeatList, sets the result and finishes. The custom row
 * opens a bottom popup on the same repeatList, or sends the user to SubscribeActivity, depending
 * on Flags.defaultFlag.
 */
package com.allevia.clock.todo.module.remind;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.base.activity.BaseActivity;
import com.allevia.clock.todo.module.remind.view.RemindRepeatBottomPop;
import com.allevia.clock.todo.module.subscribe.SubscribeActivity;

import app.databinding.RepeatOptionsBaseBinding;
import app.remind.RemindRepeatListener;
import app.ui.util.AppUtils;
import app.ui.util.PopupConfig;
import app.util.Flags;
import aspect.ViewClickAspect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class RemindRepeatActivity extends BaseActivity<RepeatOptionsBaseBinding> {
    /**
     * Shared by initView, selectRepeat and the custom popup. A single value from 12 to 16 is a
     * preset, an empty list means no repeat, values below 10 are treated as weekdays, and other
     * values are shown as the value minus 100 in the every-N-days text.
     */
    public List<Integer> repeatList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_clock_repeat;
    }

    /**
     * The cast on the list requires an ArrayList (or null); any other List implementation throws
     * ClassCastException here.
     */
    public static void start(Activity activity, List<Integer> repeatList, int requestCode,
                             int year, int month, int day) {
        Intent intent = new Intent(activity, RemindRepeatActivity.class);
        intent.putIntegerArrayListExtra("REPEAT_LIST", (ArrayList<Integer>) repeatList);
        intent.putExtra("year_param", year);
        intent.putExtra("month_param", month);
        intent.putExtra("day_param", day);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    public void initData() {
        // Each preset row maps to a selectRepeat index from 0 to 5 with isSave true, so a single
        // tap saves the choice and closes the screen.
        binding.cbRepeatNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.onViewClick(v);
                selectRepeat(0, true);

            }
        });
        binding.cbRepeatEveryday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.onViewClick(v);
                selectRepeat(1, true);

            }
        });
        binding.cbRepeatEveryweek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.onViewClick(v);
                selectRepeat(2, true);

            }
        });
        binding.cbRepeatEveryMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.onViewClick(v);
                selectRepeat(3, true);

            }
        });
        binding.cbRepeatEveryYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.onViewClick(v);
                selectRepeat(4, true);

            }
        });
        binding.cbMondayFriday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.onViewClick(v);
                selectRepeat(5, true);

            }
        });
        // When Flags.defaultFlag is "yes", the popup edits repeatList directly and reports back
        // through RemindRepeatListener. Otherwise the user is sent to SubscribeActivity with
        // "TaskCustomRepeat", and this screen stays open.
        binding.llCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.onViewClick(v);
                if (Flags.defaultFlag.equals("yes")) {
                    RemindRepeatBottomPop remindRepeatBottomPop =
                            new RemindRepeatBottomPop(RemindRepeatActivity.this, repeatList);
                    remindRepeatBottomPop.setRepeatListener(new RemindRepeatListener(RemindRepeatActivity.this));
                    new PopupConfig.Builder(RemindRepeatActivity.this).asCustom(remindRepeatBottomPop);
                    remindRepeatBottomPop.show();
                } else {
                    SubscribeActivity.start(RemindRepeatActivity.this, "TaskCustomRepeat");
                }

            }
        });
    }

    @Override
    public void initView() {
        getIntent().getIntExtra("year_param", 0);
        getIntent().getIntExtra("month_param", 0);
        getIntent().getIntExtra("day_param", 0);
        // getIntegerArrayListExtra returns null when the extra is absent, so an empty list is
        // substituted so that the later clear and add calls work.
        repeatList = getIntent().getIntegerArrayListExtra("REPEAT_LIST");
        if (repeatList == null) {
            repeatList = new ArrayList<>();
        }
        if (repeatList.size() > 0) {
            // A single code from 11 to 16 only marks its row without saving, using index = code −
            // 11; for example 13 gives index 2, the weekly row. A single 17, 18 or 19 matches no
            // branch, so no row is checked and no summary is shown.
            if (repeatList.size() == 1 && repeatList.get(0) > 10 && repeatList.get(0) < 20) {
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
                // A first value below 10 is read as a weekday list, and the names from
                // AppUtils.weekdayName are joined with commas. Any other list is read as an
                // interval: for example [107] puts "7" into the repeat_frequency_every_day text.
                if (repeatList.size() > 0 && repeatList.get(0) < 10) {
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < repeatList.size(); i++) {
                        sb.append(AppUtils.weekdayName(repeatList.get(i)));
                        if (i < repeatList.size() - 1) {
                            sb.append(",");
                        }
                    }
                    binding.ivSide.setText(sb.toString());
                } else {
                    binding.ivSide.setText(String.format(getString(R.string.repeat_frequency_every_day),
                            String.valueOf(repeatList.get(0) - 100)));

                }

            }
        } else {
            // An empty list selects "no repeat" without saving, so opening the screen never
            // finishes it.
            selectRepeat(0, false);
        }

        List<String> weekArr = Arrays.asList(getResources().getStringArray(R.array.week_all_array));
        List<String> monthArr = Arrays.asList(getResources().getStringArray(R.array.month_all_array));

        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives a 0–6 index into
        // week_all_array; a Wednesday (4) gives index 3. MONTH is already 0-based, so it indexes
        // month_all_array directly.
        int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        // The weekly row shows today's weekday, the monthly row today's day, the yearly row both.
        binding.cbRepeatEveryweek.setText(getResources().getString(R.string.clock_add_repeat_everyweek)
                + String.format(getString(R.string.repeat_every_week_tips), weekArr.get(week)));
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        binding.cbRepeatEveryMonth.setText(getResources().getString(R.string.clock_add_repeat_everymonth)
                + String.format(getString(R.string.repeat_every_month_tips), String.valueOf(dayOfMonth)));
        binding.cbRepeatEveryYear.setText(getResources().getString(R.string.clock_add_repeat_everyyear)
                + String.format(getString(R.string.repeat_every_year_tips), monthArr.get(month), String.valueOf(dayOfMonth)));
    }


    /**
     * Unchecks all six rows and resets their color first, so that after any index from 0 to 5
     * exactly one row is checked and accented. An index outside 0–5 leaves every row unchecked and
     * repeatList unchanged. Index 0 empties repeatList, and indices 1–5 replace it with 12–16.
     * With isSave, the list is returned under "REPEAT_LIST" with RESULT_OK and the activity
     * finishes; initView passes false, so restoring the state does not close the screen.
     */
    public final void selectRepeat(int index, boolean isSave) {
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

        if (index == 0) {
            binding.cbRepeatNo.setChecked(true);
            binding.cbRepeatNo.setTextColor(getResources().getColor(R.color.colorAccent));
            repeatList.clear();

        } else if (index == 1) {
            binding.cbRepeatEveryday.setChecked(true);
            binding.cbRepeatEveryday.setTextColor(getResources().getColor(R.color.colorAccent));
            repeatList.clear();
            repeatList.add(12);
        } else if (index == 2) {
            binding.cbRepeatEveryweek.setChecked(true);
            binding.cbRepeatEveryweek.setTextColor(getResources().getColor(R.color.colorAccent));
            repeatList.clear();
            repeatList.add(13);
        } else if (index == 3) {
            binding.cbRepeatEveryMonth.setChecked(true);
            binding.cbRepeatEveryMonth.setTextColor(getResources().getColor(R.color.colorAccent));
            repeatList.clear();
            repeatList.add(14);
        } else if (index == 4) {
            binding.cbRepeatEveryYear.setChecked(true);
            binding.cbRepeatEveryYear.setTextColor(getResources().getColor(R.color.colorAccent));
            repeatList.clear();
            repeatList.add(15);
        } else if (index == 5) {
            binding.cbMondayFriday.setChecked(true);
            binding.cbMondayFriday.setTextColor(getResources().getColor(R.color.colorAccent));
            repeatList.clear();
            repeatList.add(16);
        }
        if (isSave) {
            Intent intent = new Intent();
            intent.putIntegerArrayListExtra("REPEAT_LIST", (ArrayList<Integer>) repeatList);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
