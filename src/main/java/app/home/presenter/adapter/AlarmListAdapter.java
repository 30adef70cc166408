/*
 * Binds a list of alarms into a RecyclerView using two row layouts: opened alarms get an active
 * card with a countdown to their start time and a repeat description, and closed alarms get a
 * simpler card labelled as closed. getItemViewType returns 1 or 0 from isOpened, and
 * onCreateViewHolder inflates the matching binding. onBindViewHolder reads that same code back
 * from the holder to cast the binding, so all three must agree on the codes. The alarms list must
 * be set before rows are requested, because getItemViewType and onBindViewHolder index into it
 * directly. Each bind attaches fresh click and long-click listeners that carry the adapter and the
 * row's alarm, and showLongClickMenu reveals the long-press overlay and wires its icons.
 */
package app.home.presenter.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.alarm.bean.Alarm;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.analytics.AlarmAnalytics;
import app.databinding.BaseTripleIconBinding;
import app.databinding.ClockEditBaseBinding;
import app.databinding.ClockItemBaseBinding;
import app.text.format.NumberFormatter;
import app.ui.util.AppUtils;

public class AlarmListAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Backing list indexed by adapter position; a null list is treated as empty only by
     * getItemCount.
     */
    public List<Alarm> alarms;
    public AlarmActionCallback callback;
    /**
     * Unit labels read once in the constructor and appended to the numbers in each row's countdown
     * text.
     */
    public String dayText;
    public String daysText;
    public String hourText;
    public String minuteText;
    public String secondText;

    public AlarmListAdapter(Context context) {
        super();
        this.context = context;
        dayText = context.getString(R.string.alarm_time_left_day);
        daysText = context.getString(R.string.alarm_time_left_days);
        hourText = context.getString(R.string.alarm_start_time_hour_shorthand);
        minuteText = context.getString(R.string.alarm_start_time_minute_shorthand);
        secondText = context.getString(R.string.alarm_start_time_second_shorthand);
    }

    @Override /* 视图类型 */
    public int getItemViewType(int position) {
        // 1 means opened and 0 means closed; onCreateViewHolder and onBindViewHolder test these
        // same values.
        return alarms.get(position).isOpened() ? 1 : 0;
    }

    @Override /* 视图创建 */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept as the generic binding type in the holder; onBindViewHolder casts it back according
        // to the holder's view type.
        ViewDataBinding rawBinding;
        if (viewType == 1) {
            rawBinding = (ClockItemBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.item_main_clock_list_active, parent, false, null);
        } else {
            rawBinding = (ClockEditBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.item_main_clock_list_dismis, parent, false, null);
        }
        return new AlarmViewHolder(rawBinding);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlarmViewHolder itemViewHolder = (AlarmViewHolder) holder;
        // Uses the type the holder was created with, so the cast below matches the layout that was
        // actually inflated.
        int type = itemViewHolder.getItemViewType();
        Alarm alarm = alarms.get(position);

        if (type == 1) {
            ClockItemBaseBinding binding = (ClockItemBaseBinding) itemViewHolder.binding;

            binding.tvName.setText(alarm.getName());
            binding.tvTime.setText(AppUtils.padTwoDigits(alarm.getHour()) + ":" +
                    AppUtils.padTwoDigits(alarm.getMinute()));
            binding.ivSwitch.setSelected(true);
            TextView shutdownTime = binding.tvShutdownTime;
            // The countdown is computed against the clock only when the row is bound, so it
            // changes only when the row is rebound.
            long currentTime = System.currentTimeMillis();
            long startTime = alarm.getStartTime();
            String text;
            long mTimeLeftInMillis = startTime - currentTime;
            // A start time at or before now shows "0" followed by the seconds label instead of a
            // negative countdown.
            if (Long.MAX_VALUE == mTimeLeftInMillis || currentTime >= startTime) {
                text = new StringBuffer().append("0").append(secondText).toString();
            } else {
                // With at least one whole day left, only the day count is shown; for example
                // 90,000,000 ms gives 1 day (86,400,000 ms per day) and uses dayText, while 2 or
                // more days use daysText.
                long day = mTimeLeftInMillis / (24 * 3600 * 1000);
                if (day > 0L) {
                    StringBuffer format1 = new StringBuffer().append(day);
                    format1.append(day == 1L ? dayText : daysText);
                    text = format1.toString();
                } else {
                    // Under a day, hours and then minutes are peeled off and subtracted, each
                    // omitted when zero, and seconds are always appended; for example 3,725,000 ms
                    // gives 1 hour, leaving 125,000, then 2 minutes, leaving 5,000, then 5
                    // seconds.
                    StringBuffer buffer = new StringBuffer();
                    if (mTimeLeftInMillis / (60 * 60 * 1000) > 0L) {
                        long hours = mTimeLeftInMillis / (60 * 60 * 1000);
                        buffer.append(hours).append(hourText).append(" ");
                        mTimeLeftInMillis -= hours * 60 * 60 * 1000;
                    }
                    if (mTimeLeftInMillis / (60 * 1000) > 0L) {
                        long minutes = mTimeLeftInMillis / (60 * 1000);
                        buffer.append(minutes).append(minuteText).append(" ");
                        mTimeLeftInMillis -= minutes * 60 * 1000;
                    }
                    text = buffer.append(mTimeLeftInMillis / 1000L).append(secondText).toString();
                }
            }
            shutdownTime.setText(text);
            binding.ivShutdownFlag.setSelected(true);

            //是否重复--开启的闹钟显示重复信息
            if (alarm.isRepeat()) {
                //根据重复数据生成重复日期并显示出来
                if (alarm.getRepeatWeeks() != null && alarm.getRepeatWeeks().size() > 0) {
                    // A single entry between 11 and 19 is a repeat-mode code rather than a
                    // weekday; only codes 11 to 16 set text in this branch.
                    if (alarm.getRepeatWeeks().size() == 1 && alarm.getRepeatWeeks().get(0) > 10 &&
                            alarm.getRepeatWeeks().get(0) < 20) {
                        int repeatTap = alarm.getRepeatWeeks().get(0);
                        if (repeatTap == 11) {
                            binding.tvRepeatDay.setText(context.getResources().getString(R.string
                                    .clock_add_repeat_no));
                        } else if (repeatTap == 12) {
                            binding.tvRepeatDay.setText(context.getResources().getString(R.string
                                    .clock_add_repeat_everyday));
                        } else if (repeatTap == 13) {
                            List<String> weeks = Arrays.asList(context.getResources()
                                    .getStringArray(R.array.week_all_array));
                            Calendar cl = Calendar.getInstance();
                            // When a last start time is known, the weekday is taken from it;
                            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives an
                            // index from 0 to 6 into week_all_array.
                            if (alarm.getLastStartTime() > 0) {
                                cl.setTimeInMillis(alarm.getLastStartTime());
                                int day = cl.get(Calendar.DAY_OF_WEEK) - 1;
                                String text1 = context.getResources().getString(R.string
                                        .clock_add_repeat_everyweek);
                                String text2 =
                                        context.getString(R.string.repeat_every_week_tips);
                                StringBuilder builder = new StringBuilder();
                                builder.append(text1);
                                // The builder already holds the every-week label; the tips
                                // template, the weekday name and the target view are all passed to
                                // NumberFormatter to produce the row text.
                                NumberFormatter.setFormattedText(text2
                                        , new Object[]{weeks.get(day)}, builder,
                                        binding.tvRepeatDay);
                            } else {
                                binding.tvRepeatDay.setText(context.getResources()
                                        .getString(R.string.clock_add_repeat_everyweek));
                            }
                        } else if (repeatTap == 14) {
                            Calendar cl = Calendar.getInstance();
                            if (alarm.getLastStartTime() > 0) {
                                cl.setTimeInMillis(alarm.getLastStartTime());
                                // DAY_OF_MONTH runs from 1 to 31 and is passed to the monthly
                                // template as a string.
                                int day = cl.get(Calendar.DAY_OF_MONTH);
                                String text1 = context.getResources().getString(R.string
                                        .clock_add_repeat_everymonth);
                                String text2 =
                                        context.getString(R.string.repeat_every_month_tips);
                                StringBuilder builder = new StringBuilder();
                                builder.append(text1);
                                NumberFormatter.setFormattedText(text2
                                        , new Object[]{String.valueOf(day)}, builder,
                                        binding.tvRepeatDay);
                            } else {
                                binding.tvRepeatDay.setText(context.getResources()
                                        .getString(R.string.clock_add_repeat_everymonth));
                            }
                        } else if (repeatTap == 15) {
                            List<String> weeks = Arrays.asList(context.getResources()
                                    .getStringArray(R.array.month_all_array));
                            Calendar cl = Calendar.getInstance();
                            if (alarm.getLastStartTime() > 0) {
                                cl.setTimeInMillis(alarm.getLastStartTime());
                                // Calendar.MONTH is zero-based (January is 0), so it indexes
                                // month_all_array directly, and the day of the month is passed
                                // alongside it.
                                int month = cl.get(Calendar.MONTH);
                                int day = cl.get(Calendar.DAY_OF_MONTH);
                                String text1 = context.getResources().getString(R.string
                                        .clock_add_repeat_everyyear);
                                String text2 =
                                        context.getString(R.string.repeat_every_year_tips);
                                StringBuilder builder = new StringBuilder();
                                builder.append(text1);
                                NumberFormatter.setFormattedText(text2
                                        , new Object[]{weeks.get(month), String.valueOf(day)},
                                        builder,
                                        binding.tvRepeatDay);
                            } else {
                                binding.tvRepeatDay.setText(context.getResources()
                                        .getString(R.string.clock_add_repeat_everyyear));
                            }
                        } else if (repeatTap == 16) {
                            binding.tvRepeatDay.setText(context.getResources()
                                    .getString(R.string.clock_add_repeat_mondaytofriday));
                        }
                    } else if (alarm.getRepeatWeeks().size() == 1 && alarm.getRepeatWeeks().get(0) > 100) {
                        int day = alarm.getRepeatWeeks().get(0) - 100;
                        String repeatText = String.format(context.getString(R.string.repeat_frequency_every_day),
                                String.valueOf(day));
                        binding.tvRepeatDay.setText(repeatText);
                    } else {
                        // Otherwise every entry is a weekday number turned into a name by
                        // AppUtils.weekdayName and joined with commas without spaces, for example
                        // two entries give "name,name".
                        StringBuilder repeats = new StringBuilder();
                        for (int i = 0; i < alarm.getRepeatWeeks().size(); i++) {
                            repeats.append(AppUtils.weekdayName(alarm.getRepeatWeeks().get(i)));
                            if (i < alarm.getRepeatWeeks().size() - 1) {
                                repeats.append(",");
                            }
                        }
                        binding.tvRepeatDay.setText(repeats.toString());
                    }
                    // The repeat line is shown only when the alarm repeats and has at least one
                    // repeat entry.
                    binding.tvRepeatDay.setVisibility(View.VISIBLE);
                } else {
                    binding.tvRepeatDay.setVisibility(View.GONE);
                }

            } else {
                binding.tvRepeatDay.setVisibility(View.GONE);
            }

            // Listeners are rebuilt on every bind, so a recycled row always acts on the alarm it
            // currently shows.
            binding.ivSwitch.setOnClickListener(new EditAlarmListener(this, alarm));
            itemViewHolder.itemView.setOnClickListener(new ShowAlarmListener(this, alarm));

            itemViewHolder.itemView.setOnLongClickListener(new AlarmLongClickListener(this,
                    itemViewHolder,
                    binding, alarm));

        } else {
            // Closed rows show the time and a fixed closed label, with no countdown and no repeat
            // text.
            ClockEditBaseBinding binding = (ClockEditBaseBinding) itemViewHolder.binding;

            binding.labelText.setText(alarm.getName());
            binding.hintText.setText(AppUtils.padTwoDigits(alarm.getHour()) + ":" +
                    AppUtils.padTwoDigits(alarm.getMinute()));
            // The unselected state on both icons is the closed counterpart of setSelected(true) in
            // the active row.
            binding.editIcon.setSelected(false);
            binding.valueText.setText(context.getString(R.string.alarm_closed));
            binding.titleIcon.setSelected(false);

            binding.editIcon.setOnClickListener(new EditAlarmItemListener(this, alarm));
            itemViewHolder.itemView.setOnClickListener(new ShowAlarmItemListener(this, alarm));

            itemViewHolder.itemView.setOnLongClickListener(new AlarmItemLongClickListener(this,
                    itemViewHolder, binding, alarm));
        }
    }

    @Override
    public int getItemCount() {
        // A list that has not been set yet yields an empty RecyclerView rather than an exception
        // here.
        return alarms == null ? 0 : alarms.size();
    }

    /**
     * Opens the action overlay for a long-pressed row. The row stops taking clicks while the
     * overlay is up.
     */
    public static void showLongClickMenu(AlarmListAdapter adapter, AlarmViewHolder holder, FrameLayout contentLayout,
                                        BaseTripleIconBinding binding, Alarm alarm) {
        contentLayout.setVisibility(View.VISIBLE);
        holder.itemView.setClickable(false);
        AlarmAnalytics.logCardAction("longclick");

        // The listeners are created on every long press with the overlay, holder or alarm they
        // need, so they refer to the row that was actually pressed.
        binding.firstIcon.setOnClickListener(new HideLayoutClickListener(adapter, contentLayout, holder));
        binding.rootLayout.setOnClickListener(new NoOpClickListener(adapter));
        binding.thirdIcon.setOnClickListener(new DeleteAlarmListener(adapter, contentLayout, alarm));
        binding.secondIcon.setOnClickListener(new CopyAlarmListener(adapter, contentLayout, alarm));
    }

    /**
     * Holds either binding type behind ViewDataBinding; its view type decides which cast in
     * onBindViewHolder is valid.
     */
    public class AlarmViewHolder extends RecyclerView.ViewHolder {

        public ViewDataBinding binding;

        public AlarmViewHolder(ViewDataBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    public interface AlarmActionCallback {
        void onEdit(Alarm alarm);

        void onRefresh();

        void onShow(Alarm alarm);
    }


}
