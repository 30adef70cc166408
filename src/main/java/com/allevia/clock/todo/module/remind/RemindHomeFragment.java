/*
 * Reminder calendar page. A load command fetches reminders into the reminds list. For the month
 * being shown, refreshScheme groups those reminders by day into remindsByDate and puts a mark on
 * each such day. refreshReminds reads the selected day's entry and fills the list adapter, sorted
 * by time. Date selection reaches refreshReminds through a Handler message, so quick repeated
 * selections lead to one refresh. Event bus date events scroll the calendar, cancel alarms for the
 * previous day, schedule alarms for the new day and reload. With no reminders, updateEmptyState
 * picks the add grid or the week header.
 */
package com.allevia.clock.todo.module.remind;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.haibin.calendarview.BaseMonthView;
import com.haibin.calendarview.BaseWeekView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.allevia.clock.todo.R;
import com.allevia.clock.todo.base.fragment.BaseFragment;
import com.allevia.clock.todo.module.remind.add.RemindSelectActivity;
import com.allevia.clock.todo.module.remind.bean.RemindBean;
import com.allevia.clock.todo.module.remind.bean.RemindDateBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import aspect.ViewClickAspect;
import app.databinding.CalendarPageBaseBinding;
import app.remind.CalendarExpandListener;
import app.remind.RemindAddListener;
import app.remind.RemindDeleteListener;
import app.remind.RemindLoadListener;
import app.remind.adapter.RemindHomeAdapter;
import app.remind.adapter.RemindTimeComparator;
import app.remind.adapter.RemindTypeAdapter;
import remind.command.CancelRemindCommand;
import remind.command.LoadRemindListCommand;
import app.date.model.DateTime;
import app.date.model.SimpleDate;
import app.remind.query.RemindQuery;
import app.remind.schedule.ReminderCanceller;
import app.remind.schedule.ReminderScheduler;
import app.ui.util.AppUtils;
import app.util.SharedPrefs;
import app.util.TimeUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemindHomeFragment extends BaseFragment<CalendarPageBaseBinding> implements
        View.OnClickListener, CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener,
        CalendarView.OnYearChangeListener {

    /**
     * Zero serves three purposes: the load command argument, the lower bound that marks a date
     * part as unset, and zeroed time fields.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * The selected date; month is 1-based, as the calendar view reports it, so refreshScheme
     * subtracts 1 before using java.util.Calendar.
     */
    public int year;
    public int month;
    public int day;


    public LoadRemindListCommand loadTask;

    public CancelRemindCommand remindLoader;

    public RemindHomeAdapter adapter;

    public RemindTypeAdapter addAdapter;

    /**
     * Every loaded reminder; when it is empty, refreshScheme and refreshReminds go straight to
     * updateEmptyState.
     */
    public List<RemindBean> reminds = new ArrayList<>();

    /**
     * Keys join year, month and day with hyphens and no zero padding, so month 3, day 7 ends in
     * "-3-7". Only the month last passed to refreshScheme is held.
     */
    public Map<String, List<RemindBean>> remindsByDate = new ArrayMap<>();

    public boolean pendingRefresh = false;
    /**
     * Message 1 triggers refreshReminds on this handler's thread; returning false also lets the
     * handler's default handleMessage run.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                refreshReminds();
            }
            return false;
        }
    });

    @Override
    public void initData() {
        // The adapter is created in initView, so initView must already have run or this line
        // throws a NullPointerException.
        this.adapter.listener = new AdapterListener(this);

        binding.calendar.setOnCalendarSelectListener(this);
        binding.calendar.setOnYearChangeListener(this);
        binding.calendar.setOnMonthChangeListener(this);
        binding.monthTitle.setOnClickListener(this);

        binding.previousArrow.setOnClickListener(this);
        binding.nextArrow.setOnClickListener(this);
        binding.todayButton.setOnClickListener(this);
    }

    /** The row listeners reach the fragment through this listener. */
    public static class AdapterListener implements RemindHomeAdapter.OnItemActionListener {
        public final RemindHomeFragment fragment;

        public AdapterListener(RemindHomeFragment fragment) {
            this.fragment = fragment;
        }
    }

    @Override
    public void initView() {
        // The page starts on today's date as the calendar view reports it.
        this.year = binding.calendar.getCurYear();
        this.month = binding.calendar.getCurMonth();
        this.day = binding.calendar.getCurDay();
        setTitleText(this.year, this.month, this.day);
        loadTask = new LoadRemindListCommand();
        loadTask.callback = new RemindLoadListener(this);
        remindLoader = new CancelRemindCommand();
        remindLoader.callback = new RemindDeleteListener(this);
        // Results come back through RemindLoadListener.
        this.loadTask.execute(new Integer[]{DEFAULT_VALUE});
        adapter = new RemindHomeAdapter(getActivity());
        binding.monthList.setAdapter(adapter);
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        addAdapter = new RemindTypeAdapter(getActivity(), R.mipmap.ic_circle_add);
        binding.yearList.setAdapter(addAdapter);
        addAdapter.notifyDataSetChanged();
        addAdapter.listener = new RemindAddListener(this);

        // The calendar starts collapsed before the view-change listener is attached.
        binding.calendarLayout.shrink(DEFAULT_VALUE);
        binding.calendar.setOnViewChangeListener(CalendarExpandListener.INSTANCE);
    }


    /**
     * 比较两个日期的大小
     *
     * @param startYear  起始年
     * @param startMonth 起始月
     * @param startDay   起始日
     * @param endYear    待比较的年
     * @param endMonth   待比较的月
     * @param endDay     待比较的日
     * @return 相等返回0 大于0 前者大  小于0 后者大
     */
    public final int compareDate(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        Calendar startCalendar = new Calendar();
        startCalendar.setYear(startYear);
        startCalendar.setMonth(startMonth);
        startCalendar.setDay(startDay);
        Calendar endCalendar = new Calendar();
        endCalendar.setYear(endYear);
        endCalendar.setMonth(endMonth);
        endCalendar.setDay(endDay);
        return startCalendar.compareTo(endCalendar);
    }

    /**
     * refreshScheme gives every marked day the same color and empty text.
     */
    public final Calendar buildScheme(int year, int month, int day, int color, String des) {
        Calendar scheme = new Calendar();
        scheme.setYear(year);
        scheme.setMonth(month);
        scheme.setDay(day);
        scheme.setSchemeColor(color);
        scheme.setScheme(des);
        return scheme;
    }

    public final void refreshScheme(int year, int month) {
        // With no reminders this returns before the old marks or remindsByDate are cleared.
        if (reminds.size() == 0) {
            updateEmptyState();
            return;
        }
        binding.calendar.clearSchemeDate();
        CalendarView calendarView = binding.calendar;
        ArrayList<RemindDateBean> list = new ArrayList<>();
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        // month - 1 converts to java.util.Calendar's 0-based month; the actual maximum is the
        // month's day count, for example 29 for February in a leap year.
        calendar.set(year, month - 1, 1, 1, DEFAULT_VALUE, DEFAULT_VALUE);
        int days = calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        // 计算出指定月份 天数日历列表
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // When parsing, "MM" also accepts one-digit months, so unpadded strings like "-3-01"
            // parse. On a ParseException the list stays empty and no day gets a mark.
            Date start = simpleDateFormat.parse(year + "-" + month + "-" + "01");
            Date end = simpleDateFormat.parse(year + "-" + month + "-" + days);
            calendar.setTime(start);
            // The loop includes the last day, adding one RemindDateBean per day: 31 for a 31-day
            // month.
            while (calendar.getTime().compareTo(end) <= 0) {
                int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);
                RemindDateBean dateBean = new RemindDateBean(year, month, day);
                list.add(dateBean);
                // 日期计数器+1
                calendar.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        java.util.Calendar currentCalendar = java.util.Calendar.getInstance();
        // This repeats the day count above, so currentDate is the last day of the shown month, not
        // today.
        currentCalendar.set(year, month - 1, 1, DEFAULT_VALUE, DEFAULT_VALUE);
        int currentDays = currentCalendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        // 当前月
        RemindDateBean currentDate = new RemindDateBean(year, month, currentDays);
        // A scheme is added only when its day's key first enters remindsByDate, so each marked day
        // has one entry.
        Map<String, Calendar> calendars = new HashMap<>();
        remindsByDate.clear();
        for (RemindDateBean dateBean : list) {
            for (int index = 0; index < reminds.size(); index++) {
                RemindBean remind = reminds.get(index);
                // Reminders with a zero or negative year, month or day are never marked.
                if (remind.year <= DEFAULT_VALUE || remind.month <= DEFAULT_VALUE || remind.day <= DEFAULT_VALUE) {
                    continue;
                }
                // Keeps reminders whose start date is on or before the month's last day; later
                // ones cannot fall in this month.
                if (compareDate(currentDate.year, currentDate.month, currentDate.day,
                        remind.year, remind.month, remind.day) >= 0) {
                    // For a reminder starting on day 10, days 1 to 9 give a negative result and
                    // are skipped, day 10 gives 0, and days 11 onward give a positive result.
                    int result = compareDate(dateBean.year, dateBean.month, dateBean.day,
                            remind.year, remind.month, remind.day);
                    if (result == 0) {
                        // Built from the method's year and month, in the same format
                        // refreshReminds builds from the fields, so a lookup for a day of this
                        // month finds this entry.
                        String key = year + "-" + month + "-" + dateBean.day;
                        List<RemindBean> dateReminds = remindsByDate.get(key);
                        if (dateReminds == null) {
                            Calendar scheme = buildScheme(year, month, dateBean.day, 0XFF40db25, "");
                            calendars.put(scheme.toString(), scheme);
                            List<RemindBean> value = new ArrayList<>();
                            value.add(remind);
                            remindsByDate.put(key, value);
                        } else {
                            // Days form the outer loop, so each day's list follows the order of
                            // reminds; refreshReminds sorts it later.
                            dateReminds.add(remind);
                        }
                    } else if (result > 0 &&
                            remind.repeatEnabled == 1 && remind.repeatDays.size() > 0) {
                        if (AppUtils.matchesRepeatRule(dateBean.year, dateBean.month, dateBean.day,
                                remind.year, remind.month, remind.day, remind.repeatDays)) {
                            String key = year + "-" + month + "-" + dateBean.day;
                            List<RemindBean> dateReminds = remindsByDate.get(key);
                            if (dateReminds == null) {
                                Calendar scheme = buildScheme(year, month, dateBean.day, 0XFF40db25, "");
                                calendars.put(scheme.toString(), scheme);
                                List<RemindBean> value = new ArrayList<>();
                                value.add(remind);
                                remindsByDate.put(key, value);
                            } else {
                                dateReminds.add(remind);
                            }
                        }
                    }
                }
            }
        }
        // Replaces all marks with the set built for this month.
        calendarView.setSchemeDate(calendars);
    }

    public final void updateEmptyState() {
        // getInstance is called before the static preferences field is read; a null field counts
        // as false.
        SharedPrefs.getInstance();
        SharedPreferences preferences = SharedPrefs.preferences;
        boolean isHasAdd = preferences != null ? preferences.getBoolean("is_has_add_remind", false) : false;
        // When the flag is set, the add grid is hidden and the week header and today button are
        // shown; otherwise only the add grid is shown. The reminder list is hidden in both cases.
        if (isHasAdd) {
            binding.yearList.setVisibility(View.GONE);
            binding.weekHeader.setVisibility(View.VISIBLE);
            binding.todayButton.setVisibility(View.VISIBLE);
        } else {
            binding.yearList.setVisibility(View.VISIBLE);
            binding.weekHeader.setVisibility(View.GONE);
            binding.todayButton.setVisibility(View.GONE);
        }
        binding.monthList.setVisibility(View.GONE);
    }

    @Override
    public void onYearChange(int year) {
        // Only the year is updated and the title shows it alone; month and day keep their values.
        this.year = year;
        binding.monthTitle.setText(String.valueOf(year));
    }

    @SuppressLint("SetTextI18n")
    public final void setTitleText(int year, int month, int day) {
        // monthTitle reads "Month year" and yearTitle reads "Month day, year".
        String monthName = TimeUtils.getMonthName(month);
        binding.monthTitle.setText(monthName + " " + year);
        binding.yearTitle.setText(monthName + " " + day + ", " + year);
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        this.year = calendar.getYear();
        this.month = calendar.getMonth();
        this.day = calendar.getDay();
        setTitleText(this.year, this.month, this.day);
        // Removing the pending message first means a burst of selections leaves one refresh queued
        // on the handler.
        handler.removeMessages(1);
        handler.sendEmptyMessage(1);
    }

    private void refreshReminds() {
        if (this.reminds.size() == 0) {
            updateEmptyState();
            return;
        }
        // The same key format as refreshScheme, so a day outside the last refreshed month finds no
        // entry and shows the empty state.
        String key = this.year + "-" + this.month + "-" + this.day;
        List<RemindBean> remindList = remindsByDate.get(key);
        if (remindList != null && remindList.size() > 0) {
            binding.yearList.setVisibility(View.GONE);
            binding.weekHeader.setVisibility(View.GONE);
            binding.monthList.setVisibility(View.VISIBLE);
            binding.todayButton.setVisibility(View.VISIBLE);
            // The adapter's filterMode is set to the result of comparing the selected day with
            // today, and the comparator is built from the adapter.
            int dateCompare = AppUtils.compareDateToToday(this.year, this.month, this.day);
            // The adapter's own list is refilled rather than replaced, so the adapter keeps the
            // same list object.
            this.adapter.beans.clear();
            this.adapter.beans.addAll(remindList);
            this.adapter.filterMode = dateCompare;
            Collections.sort(this.adapter.beans, new RemindTimeComparator(this.adapter));
            this.adapter.notifyDataSetChanged();
        } else {
            this.adapter.beans.clear();
            this.adapter.beans.addAll(new ArrayList<>());
            this.adapter.notifyDataSetChanged();
            updateEmptyState();
        }
    }

    /** RemindLoadListener refreshes the list through this. */
    public static void refreshReminds(RemindHomeFragment fragment) {
        fragment.refreshReminds();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onMonthChange(int year, int month) {
        // Only the year field changes here; refreshScheme takes the month from the argument.
        this.year = year;
        binding.monthTitle.setText(TimeUtils.getMonthName(month) + " " + year);
        refreshScheme(this.year, month);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_remind;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        ViewClickAspect.trackClick(view);
        switch (view.getId()) {
            case R.id.tv_year_month: {
                // The first tap expands the calendar; a tap while it is expanded opens the year
                // picker and shows the year alone as the title.
                if (!this.binding.calendarLayout.isExpand()) {
                    this.binding.calendarLayout.expand();
                    return;
                }
                CalendarView calendarView = binding.calendar;
                int year = this.year;
                calendarView.showYearSelectLayout(year);
                binding.monthTitle.setText(String.valueOf(this.year));
                break;
            }
            case R.id.btn_left:
                // The arrows do nothing while the year picker is open.
                if (binding.calendar.isYearSelectLayoutVisible()) {
                    return;
                }
                CalendarView calendarView = binding.calendar;
                calendarView.scrollToPre(false);
                break;
            case R.id.btn_right:
                if (binding.calendar.isYearSelectLayoutVisible()) {
                    return;
                }
                calendarView = binding.calendar;
                calendarView.scrollToNext(false);
                break;
            case R.id.ivAdd: {
                Context activity = getActivity();
                // The selected date goes to the add screen as three int extras.
                Intent intent = new Intent(activity, RemindSelectActivity.class);
                intent.putExtra("REMIND_YEAR", this.year);
                intent.putExtra("REMIND_MONTH", this.month);
                intent.putExtra("REMIND_DAY", this.day);
                activity.startActivity(intent);
            }
            break;
            default:
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Dropping queued messages keeps refreshReminds from running after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SimpleDate event) {
        if (event != null) {
            int year = event.year;
            int month = event.month;
            int day = event.day;
            // The calendar scrolls only when all three parts are positive; the reload below runs
            // either way.
            if (year > DEFAULT_VALUE && month > DEFAULT_VALUE && day > DEFAULT_VALUE) {
                this.binding.calendar.scrollToCalendar(year, month, day);
            }
        }
        this.loadTask.execute(new Integer[]{DEFAULT_VALUE});
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DateTime event) {
        if (event != null) {
            // Order matters: alarms for the previous day's reminders are cancelled first, then the
            // new day's reminders are scheduled, then the list reloads.
            ReminderScheduler scheduler = new ReminderScheduler();
            RemindQuery query = new RemindQuery();
            // HomeActivity posts the previous date in the hour, minute and second slots.
            ArrayList<RemindBean> prewviousRemindList = (ArrayList<RemindBean>) query.getRemindersOnDate(event.hour, event.minute, event.second);
            if (prewviousRemindList.size() > 0) {
                for (RemindBean remindBean : prewviousRemindList) {
                    if (remindBean != null) {
                        ReminderCanceller canceller = new ReminderCanceller();
                        canceller.cancelRemind(remindBean);
                    }
                }
            }
            int year = event.year;
            int month = event.month;
            int day = event.day;
            // A new date with any part zero or negative skips the reset and scheduling, but the
            // reload below still runs.
            if (year > DEFAULT_VALUE && month > DEFAULT_VALUE && day > DEFAULT_VALUE) {
                // clear the selected day on every month and week page
                CalendarView calendarView = binding.calendar;
                calendarView.clearSingleSelect();
                // move the current-day mark when the day has changed
                CalendarView currentView = binding.calendar;
                currentView.updateCurrentDate();
                binding.calendar.scrollToCalendar(year, month, day);
                query = new RemindQuery();
                // Each reminder found for the new date is passed to the scheduler.
                ArrayList<RemindBean> remindList = (ArrayList<RemindBean>) query.getRemindersOnDate(year, month, day);
                if (remindList.size() > 0) {
                    for (RemindBean remindBean : remindList) {
                        scheduler.scheduleRemind(remindBean);
                    }
                }
            }
            // Runs after the cancellations and scheduling above, so the reloaded list comes after
            // both.
            this.loadTask.execute(new Integer[]{DEFAULT_VALUE});
        }
    }
}
