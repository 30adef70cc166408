package com.allevia.clock.todo.module.remind;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.allevia.clock.todo.module.HomeActivity;
import com.allevia.clock.todo.database.entity.RemindEntityDao;
import com.allevia.clock.todo.module.remind.bean.RemindBean;
import com.haibin.calendarview.BaseView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import app.database.DatabaseManager;
import app.net.ApiClient;
import app.provider.ProviderUris;
import app.remind.schedule.ReminderCanceller;
import stubs.server.ApiServer;

/** To-do calendar (R1) and day change (R9) on HomeActivity's to-do tab. */
@RunWith(RobolectricTestRunner.class)
public class RemindCalendarTest {

    static ApiServer server;
    static ActivityController<HomeActivity> home;

    @Before
    public void setUp() throws Exception {
        // Each test has its own database file; the app's tasks run at once, their results on the main looper.
        DatabaseManager.instance = null;
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        server = ApiServer.start(0);
        ApiClient.setBaseUrl(server.baseUrl());
        // The weather card's loading animation never ends: frames advance only with the clock.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        if (home != null) home.destroy();
        home = null;
        server.stop();
    }

    static void idle() {
        for (int i = 0; i < 3; i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** A to-do stored through the app's provider (not scheduled), dayOffset days from today. */
    static RemindBean store(String title, int dayOffset, String... times) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, dayOffset);
        RemindBean bean = new RemindBean();
        bean.remindKey = title;
        bean.timestamp = date.getTimeInMillis();
        bean.type = 101;
        bean.title = title;
        bean.year = date.get(Calendar.YEAR);
        bean.month = date.get(Calendar.MONTH) + 1;
        bean.day = date.get(Calendar.DAY_OF_MONTH);
        bean.timeEnabled = times.length > 0 ? 1 : 0;
        bean.times = new ArrayList<>(Arrays.asList(times));
        bean.repeatDays = new ArrayList<>();
        bean.popupType = 3;
        ContentValues values = new ContentValues();
        values.put(RemindEntityDao.Properties.Id.columnName, bean.remindKey);
        values.put(RemindEntityDao.Properties.Remind.columnName, bean.toJson());
        RuntimeEnvironment.getApplication().getContentResolver().insert(ProviderUris.remindInsertUri, values);
        return bean;
    }

    static RemindHomeFragment openCalendar() {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = home.get();
        activity.binding.contentBinding.remindTab.performClick();
        idle();
        return (RemindHomeFragment) activity.fragments.get(1);
    }

    static void tapDay(BaseView month, int day) {
        for (int i = 0; i < month.p.size(); i++) {
            if (month.p.get(i).q() && month.p.get(i).c() == day) {
                float x = (i % 7) * month.r + month.r / 2f, y = (i / 7) * month.q + month.q / 2f;
                month.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        idle();
    }

    @Test
    public void marksDaysListsTheChosenDayAndShowsEmptyState() {
        // R1 calendar: markers, the chosen day's list, another day's list, empty state
        int offset = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) > 15 ? -3 : 3;
        store("today", 0, "23:59");
        RemindBean other = store("other", offset, "08:00");
        RemindHomeFragment fragment = openCalendar();
        fragment.binding.monthTitle.performClick();
        idle();
        BaseView month = (BaseView) fragment.binding.calendar.getChildAt(1);
        assertEquals(View.VISIBLE, month.getVisibility());
        assertEquals(2, month.p.stream().filter(d -> d.getSchemeColor() != 0).count());
        assertEquals("today", fragment.adapter.beans.get(0).title);
        assertEquals(View.VISIBLE, fragment.binding.monthList.getVisibility());

        tapDay(month, other.day);
        assertEquals(1, fragment.adapter.beans.size());
        assertEquals("other", fragment.adapter.beans.get(0).title);

        tapDay(month, other.day + offset);
        assertEquals(0, fragment.adapter.beans.size());
        assertEquals(View.GONE, fragment.binding.monthList.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.yearList.getVisibility());
    }

    @Test
    public void dayChangeCancelsYesterdaysAndSchedulesTodays() {
        // R9 day change: HomeActivity's receiver posts DateTime, the fragment re-arms the to-dos
        RemindBean yesterday = store("yesterday", -1, "23:59");
        store("today", 0, "23:59");
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        alarms.set(AlarmManager.RTC_WAKEUP, yesterday.timestamp, new ReminderCanceller().createPendingIntent(yesterday));
        openCalendar();
        home.get().lastTimeMillis -= 24 * 3600 * 1000L;
        home.get().sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        idle();
        assertEquals(Arrays.asList("content://com.allevia.clock.todo/remind/today"), scheduled());
    }

    /** The data of every to-do alarm set. */
    static List<String> scheduled() {
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        return shadowOf(alarms).getScheduledAlarms().stream().map(a -> shadowOf(a.operation).getSavedIntent().getDataString())
                .filter(d -> d != null && d.contains("/remind/")).collect(Collectors.toList());
    }
}
