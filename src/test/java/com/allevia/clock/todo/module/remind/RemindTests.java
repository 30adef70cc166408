/*
 * Shared setup and helpers for the to-do tests. setUp clears the app's singletons, runs background
 * tasks inline and starts a local API server. tearDown destroys any home activity opened through
 * openCalendar, stops the server and rebuilds the purchase manager. The remaining helpers either
 * build to-do beans and store them through the content provider, or drive the UI: they open the
 * calendar tab, expand its month grid, tap a day, and read or click the top dialog. Each UI step
 * ends with idle(), so queued main-looper work has run before the caller asserts, and scheduled()
 * reads back the alarms the app has set.
 */
package com.allevia.clock.todo.module.remind;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allevia.clock.todo.database.entity.RemindEntityDao;
import com.allevia.clock.todo.module.HomeActivity;
import com.allevia.clock.todo.module.remind.bean.RemindBean;
import com.haibin.calendarview.BaseView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import app.billing.BillingSetupListener;
import app.billing.PurchaseManager;
import app.database.DatabaseManager;
import app.net.ApiClient;
import app.provider.ProviderUris;
import app.remind.schedule.ReminderNotifier;
import app.util.SharedPrefs;
import stubs.server.ApiServer;

/** Shared steps of the to-do tests: a fresh database, stored to-dos, the calendar tab, popups. */
final class RemindTests {
    /**
     * Started in setUp and stopped in tearDown; ApiClient is pointed at its base URL.
     */
    static ApiServer server;
    /**
     * Set only by openCalendar, so it stays null in tests that never open the calendar.
     */
    static ActivityController<HomeActivity> home;

    /** A new process: its own database file and preferences; the app's tasks run at once, their results on the main looper. */
    static void setUp() throws Exception {
        // Nulling these makes the next access build them again for this test's application instead
        // of reusing an earlier test's instance.
        DatabaseManager.instance = null;
        SharedPrefs.instance = null;
        // Cleared so entries left by an earlier test don't appear in this one.
        ReminderNotifier.notifications.clear();
        // Background tasks then run synchronously on the calling thread, finishing before the call
        // that starts them returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        server = ApiServer.start(0);
        ApiClient.setBaseUrl(server.baseUrl());
        // The weather card's loading animation never ends: frames advance only with the clock.
        ShadowChoreographer.setPaused(true);
    }

    static void tearDown() {
        if (home != null) home.destroy();
        home = null;
        server.stop();
        // a new process: billing owns nothing; the app's own query (as on every start) turns VIP off
        PurchaseManager.instance = new PurchaseManager();
        // The listener reports to the new manager; idle() then runs its posted callbacks before
        // the next test starts.
        PurchaseManager.instance.billingClient.startConnection(new BillingSetupListener(PurchaseManager.instance));
        idle();
    }

    static void idle() {
        // Three 100 ms passes advance the main-looper clock 300 ms in all and also run work that
        // earlier work posts.
        for (int i = 0; i < 3; i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    static RemindBean remind(String title, int dayOffset, String... times) {
        Calendar date = Calendar.getInstance();
        // Calendar.add rolls month and year over, so an offset of -1 on the 1st gives the last day
        // of the previous month.
        date.add(Calendar.DAY_OF_MONTH, dayOffset);
        RemindBean bean = new RemindBean();
        bean.remindKey = title;
        bean.timestamp = date.getTimeInMillis();
        bean.type = 101;
        bean.title = title;
        bean.year = date.get(Calendar.YEAR);
        // Calendar months count from 0, so January is stored as 1.
        bean.month = date.get(Calendar.MONTH) + 1;
        bean.day = date.get(Calendar.DAY_OF_MONTH);
        // Times are turned on only when at least one time string is given.
        bean.timeEnabled = times.length > 0 ? 1 : 0;
        // Arrays.asList is fixed-size; copying into ArrayList lets tests add to these lists later,
        // as they do with repeatDays.
        bean.times = new ArrayList<>(Arrays.asList(times));
        bean.repeatDays = new ArrayList<>();
        bean.popupType = 3;
        return bean;
    }

    /** A to-do stored through the app's provider (not scheduled), dayOffset days from today. */
    static RemindBean store(String title, int dayOffset, String... times) {
        RemindBean bean = remind(title, dayOffset, times);
        ContentValues values = new ContentValues();
        // The remindKey, equal to the title, is used as the row id.
        values.put(RemindEntityDao.Properties.Id.columnName, bean.remindKey);
        values.put(RemindEntityDao.Properties.Remind.columnName, bean.toJson());
        RuntimeEnvironment.getApplication().getContentResolver().insert(ProviderUris.remindInsertUri, values);
        return bean;
    }

    static RemindHomeFragment openCalendar() {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().binding.contentBinding.remindTab.performClick();
        idle();
        // After idle() lets the tab switch finish, the calendar fragment is taken from index 1 of
        // the activity's fragment list.
        return (RemindHomeFragment) home.get().fragments.get(1);
    }

    /** The calendar's month grid (expanded). */
    static BaseView month(RemindHomeFragment fragment) {
        // The title click toggles the layout, so it is clicked only when the layout is collapsed;
        // otherwise it would collapse the grid.
        if (!fragment.binding.calendarLayout.isExpand()) fragment.binding.monthTitle.performClick();
        idle();
        // Child 1 of the calendar view is taken as the month grid.
        return (BaseView) fragment.binding.calendar.getChildAt(1);
    }

    static void tapDay(BaseView month, int day) {
        for (int i = 0; i < month.mItems.size(); i++) {
            if (month.mItems.get(i).isCurrentMonth() && month.mItems.get(i).getDay() == day) {
                // Cells run seven to a row: index 9 is column 2, row 1, so the touch lands 2.5
                // widths across and 1.5 heights down, the cell's centre.
                float x = (i % 7) * month.mItemWidth + month.mItemWidth / 2f, y = (i / 7) * month.mItemHeight + month.mItemHeight / 2f;
                // A lone ACTION_UP is sent, and only to cells of the shown month, so a
                // neighbouring month's day with the same number is skipped.
                month.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        idle();
    }

    /** The data of every to-do alarm set. */
    static List<String> scheduled() {
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // Each alarm's PendingIntent is unwrapped to its saved intent; only data containing
        // /remind/ is kept, in the alarm manager's order.
        return shadowOf(alarms).getScheduledAlarms().stream().map(a -> shadowOf(a.operation).getSavedIntent().getDataString())
                .filter(d -> d != null && d.contains("/remind/")).collect(Collectors.toList());
    }

    /** The top popup or dialog still showing. */
    static View popup() {
        // Dismissed dialogs stay in the shown list, hence the isShowing filter; the last one still
        // showing counts as the top.
        List<Dialog> shown = ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).collect(Collectors.toList());
        return shown.get(shown.size() - 1).getWindow().getDecorView();
    }

    /** Clicks the view showing text (or its nearest clickable parent) in the top popup. */
    static void clickText(String text) {
        // The matching text view may have no click listener itself, so the loop climbs to the
        // nearest ancestor that has one.
        View view = find(popup(), text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    private static View find(View view, String text) {
        // contentEquals compares against the CharSequence, so styled text matches its plain
        // string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        // A depth-first search in child order, returning the first match; a view that is not a
        // ViewGroup never enters the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
