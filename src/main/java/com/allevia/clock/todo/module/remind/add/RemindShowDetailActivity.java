/*
 * Read-only detail screen for one reminder, which arrives as a parcelled RemindBean under the
 * "REMIND" extra. initView fills every row from that bean. Type 108 gets a custom title in its
 * chosen colour; other types get a fixed header image. Numeric repeat codes are turned into
 * readable text, and unset sections fall back to a shared "no data" string. The edit, delete and
 * close icons hand off to listener classes that receive this activity. The delete listener is
 * paired with a CancelRemindCommand whose callback also points back here.
 */
package com.allevia.clock.todo.module.remind.add;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.base.activity.BaseActivity;
import com.allevia.clock.todo.module.remind.bean.RemindBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.databinding.BaseRemindFormBinding;
import app.notes.list.ColorAdapter;
import remind.command.CancelRemindCommand;
import remind.listener.CloseClickListener;
import remind.listener.DeleteClickListener;
import remind.listener.DeleteRemindCallback;
import remind.listener.ReEditClickListener;
import app.ui.util.AppUtils;

public class RemindShowDetailActivity extends BaseActivity<BaseRemindFormBinding> {
    public static final int NONE = 0;
    /**
     * Set once in initView from the intent extra, and read by the code after it as the single
     * source of what is shown.
     */
    public RemindBean remind;
    public CancelRemindCommand dialog;
    /**
     * Loaded from resources in initView before any row is filled, so every fallback below shows
     * the localized placeholder.
     */
    public String noDataText = "";

    public ColorAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_remind_show_detail;
    }

    /**
     * Starts the screen with the bean parcelled under "REMIND". That key must match the one
     * initView reads back.
     */
    public static void start(Context context, RemindBean item) {
        Intent intent = new Intent(context, RemindShowDetailActivity.class);
        // NEW_TASK lets a Context that is not an Activity, such as a service or receiver, start
        // this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("REMIND", item);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // The rest of initView reads remind's fields directly, so the activity needs this extra to
        // be present. Starting it through start() provides it.
        remind = getIntent().getParcelableExtra("REMIND");

        noDataText = getResources().getString(R.string.remind_no_data);

        // The command is built here with its delete callback bound to this activity, so it is
        // ready before the delete icon can be tapped.
        dialog = new CancelRemindCommand();
        dialog.callback = new DeleteRemindCallback(this);

        binding.layRemindTop.ivEnd1.setBackgroundResource(R.drawable.ic_remind_top_edit);
        binding.layRemindTop.ivEnd2.setBackgroundResource(R.drawable.ic_remind_top_del);

        binding.layRemindTop.ivEnd1.setOnClickListener(new ReEditClickListener(this));
        binding.layRemindTop.ivEnd2.setOnClickListener(new DeleteClickListener(this));
        binding.layRemindTop.baseStartIv.setOnClickListener(new CloseClickListener(this));

        // Type 108 hides the header image and normal title and shows an editable title plus a
        // horizontal colour picker. Every other type takes the else branch.
        if (remind.type == 108) {
            //自定义
            binding.ivTopImage.setVisibility(View.GONE);
            binding.layNormalTitle.setVisibility(View.GONE);
            binding.layCustomTitle.setVisibility(View.VISIBLE);
            adapter = new ColorAdapter(this);
            LinearLayoutManager mRecyclerViewLayoutManager = new LinearLayoutManager(this);
            mRecyclerViewLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.rvCustomColor.setLayoutManager(mRecyclerViewLayoutManager);
            binding.rvCustomColor.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            // The saved colour index both marks the selected swatch and picks the text colour
            // below. It must lie within ColorAdapter.colors, or the array lookup throws.
            adapter.selectedIndex = remind.colorIndex;
            adapter.notifyDataSetChanged();

            binding.editCustomTitle.setText(remind.title);
            binding.editCustomTitle.setTextColor(ContextCompat.getColor(this, ColorAdapter.colors[remind.colorIndex]));
            binding.editContent.setTextColor(ContextCompat.getColor(this, ColorAdapter.colors[remind.colorIndex]));
            binding.editContent.setText(remind.content);
        } else {
            //普通
            binding.ivTopImage.setVisibility(View.VISIBLE);
            binding.layNormalTitle.setVisibility(View.VISIBLE);
            binding.layCustomTitle.setVisibility(View.GONE);
            // Only non-108 types reach this switch, so its 108 case is never taken here. Any type
            // not listed, for example 101, falls to the default header image.
            int image = 0;
            switch (remind.type) {
                case 102:
                    image = R.drawable.bg_remind_top_sleep;
                    break;
                case 103:
                    image = R.drawable.bg_remind_top_eat;
                    break;
                case 104:
                    image = R.drawable.bg_remind_top_drug;
                    break;
                case 105:
                    image = R.drawable.bg_remind_top_exercise;
                    break;
                case 106:
                    image = R.drawable.bg_remind_top_read;
                    break;
                case 107:
                    image = R.drawable.bg_remind_top_mark;
                    break;
                case 108:
                    image = 0;
                    break;
                default:
                    image = R.drawable.bg_remind_top_water;
                    break;
            }
            binding.ivTopImage.setBackgroundResource(image);
            binding.editTitle.setText(remind.title);
            binding.tvRepeatLab.setText(remind.content);
        }

        //日期
        binding.tvRemindDate.setText(remind.year + "/" + remind.month + "/" + remind.day);

        // Overwrites the title and content rows only when the values are non-empty, so blank
        // fields keep whatever the branch above or the layout set.
        String title = remind.title;
        if (!TextUtils.isEmpty(title)) {
            binding.tvRingtoneTitle.setText(title);
        }

        String content = remind.content;
        if (!TextUtils.isEmpty(content)) {
            binding.tvRepeatLab.setText(content);
        }

        // When time is enabled, the time, ringtone and ring-duration rows are filled from the
        // bean. Otherwise all three show the placeholder.
        if (remind.timeEnabled == 1) {
            StringBuilder times = new StringBuilder();
            if (remind.times != null && remind.times.size() > 0) {
                for (String s : remind.times) {
                    times.append(s).append(" ");
                }
            }
            // Entries are joined with spaces and trimmed, so ["08:00", "12:30"] shows as "08:00
            // 12:30". An empty list, or a lone entry equal to the "no time" string, shows the
            // placeholder instead.
            String strTimes = times.toString().trim();
            if (TextUtils.isEmpty(strTimes) || strTimes.equals(getResources().getString(R.string.remind_pop_no_time))) {
                strTimes = noDataText;
            }
            binding.tvTime.setText(strTimes);
            if (remind.ringtoneOn == 1) {
                binding.tvRingtone.setText(remind.ringtoneName);
            } else {
                binding.tvRingtone.setText(noDataText);
            }
            // Duration is shown in seconds with an "s" suffix, so 30 shows as "30s". Zero or a
            // negative value shows the placeholder.
            if (remind.duration > 0) {
                binding.tvRingTime.setText(remind.duration + "s");
            } else {
                binding.tvRingTime.setText(noDataText);
            }
        } else {
            binding.tvTime.setText(noDataText);
            binding.tvRingtone.setText(noDataText);
            binding.tvRingTime.setText(noDataText);
        }

        // The first element of repeatDays picks how the repeat is described. 11–16 are fixed
        // labels, values below 10 are weekday numbers, and 101–200, 201–300 and 301–400 are
        // frequencies with the base subtracted. Anything else is treated as the 400 base.
        if (remind.repeatEnabled == 1) {
            ArrayList<Integer> repeatDays = remind.repeatDays;
            if (repeatDays != null) {
                // An empty list sets no text, so the repeat row keeps its layout default.
                if (repeatDays.size() == 0) {

                } else if (repeatDays.size() == 1 && repeatDays.get(0).intValue() > 10 && repeatDays.get(0).intValue() < 20) {
                    if (repeatDays.get(0).intValue() == 11) {
                        binding.tvRepeatTips.setText(getResources().getString(R.string.clock_add_repeat_no));

                    } else if (repeatDays.get(0).intValue() == 12) {
                        binding.tvRepeatTips.setText(getResources().getString(R.string.clock_add_repeat_everyday));

                    } else if (repeatDays.get(0).intValue() == 13) {

                        List<String> weeks = Arrays.asList(getResources().getStringArray(R.array.week_all_array));

                        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives a 0-based
                        // index into the week names array with Sunday at 0. A Wednesday gives
                        // index 3.
                        int dateValue = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
                        StringBuilder builder = new StringBuilder().append(getResources().getString(R.string.clock_add_repeat_everyweek));
                        builder.append(String.format(getString(R.string.repeat_every_week_tips), new Object[]{weeks.get(dateValue)}));
                        binding.tvRepeatTips.setText(builder.toString());

                    } else if (repeatDays.get(0).intValue() == 14) {

                        // The month tip uses today's day of month, for example "15" on the 15th.
                        int dateValue = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

                        StringBuilder builder = new StringBuilder().append(getResources().getString(R.string.clock_add_repeat_everymonth));
                        builder.append(String.format(getString(R.string.repeat_every_month_tips), new Object[]{String.valueOf(dateValue)}));
                        binding.tvRepeatTips.setText(builder.toString());

                    } else if (repeatDays.get(0).intValue() == 15) {

                        List<String> monthNames = Arrays.asList(getResources().getStringArray(R.array.month_all_array));
                        Calendar calendar = Calendar.getInstance();
                        int month = calendar.get(Calendar.MONTH); // 0~11
                        int day = calendar.get(Calendar.DAY_OF_MONTH); // 1~31
                        StringBuilder builder = new StringBuilder().append(getResources().getString(R.string.clock_add_repeat_everyyear));
                        builder.append(String.format(getString(R.string.repeat_every_year_tips), new Object[]{monthNames.get(month), String.valueOf(day)}));
                        binding.tvRepeatTips.setText(builder.toString());

                    } else if (repeatDays.get(0).intValue() == 16) {
                        binding.tvRepeatTips.setText(getResources().getString(R.string.clock_add_repeat_mondaytofriday));
                    }
                } else if (repeatDays.size() > 0 && repeatDays.get(0).intValue() < 10) {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < repeatDays.size(); i++) {
                        stringBuffer.append(AppUtils.weekdayName(repeatDays.get(i).intValue()));
                        if (i < (repeatDays.size() - 1)) {
                            stringBuffer.append(",");
                        }
                    }
                    binding.tvRepeatTips.setText(stringBuffer.toString());
                } else if (repeatDays.get(0).intValue() > 100 && repeatDays.get(0).intValue() <= 200) {
                    String value = String.valueOf(repeatDays.get(0).intValue() - 100);
                    binding.tvRepeatTips.setText(String.format(getString(R.string.remind_repeat_frequency_every_day), value));
                } else if (repeatDays.get(0).intValue() > 200 && repeatDays.get(0).intValue() <= 300) {
                    String value = String.valueOf(repeatDays.get(0).intValue() - 200);
                    binding.tvRepeatTips.setText(String.format(getString(R.string.remind_repeat_frequency_every_week), value));
                } else if (repeatDays.get(0).intValue() > 300 && repeatDays.get(0).intValue() <= 400) {
                    String value = String.valueOf(repeatDays.get(0).intValue() - 300);
                    binding.tvRepeatTips.setText(String.format(getString(R.string.remind_repeat_frequency_every_month), value));
                } else {
                    String value = String.valueOf(repeatDays.get(0).intValue() - 400);
                    binding.tvRepeatTips.setText(String.format(getString(R.string.remind_repeat_frequency_every_year), value));
                }

            } else {
                binding.tvRepeatTips.setText(noDataText);
            }
        } else {
            binding.tvRepeatTips.setText(noDataText);
        }

        // 1, 2 and 3 select the popup label, and any other value leaves the row as the layout set
        // it.
        int popupType = remind.popupType;
        if (1 == popupType) {
            binding.tvNotificationType.setText(R.string.full_screen_popup);
        } else if (2 == popupType) {
            binding.tvNotificationType.setText(R.string.top_banner_popup);
        } else if (3 == popupType) {
            binding.tvNotificationType.setText(R.string.notification_popup);
            // The notification style clears the ring-time row, overriding the duration written
            // earlier in initView.
            binding.tvRingTime.setText(noDataText);
        }
    }
}
