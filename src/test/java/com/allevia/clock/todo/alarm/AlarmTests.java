package com.allevia.clock.todo.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allevia.clock.todo.R;

import com.allevia.clock.todo.alarm.bean.Alarm;
import com.allevia.clock.todo.alarm.dismiss.service.DismissService;
import com.allevia.clock.todo.module.HomeActivity;
import com.allevia.clock.todo.module.clock.ClockHomeFragment;
import com.allevia.clock.todo.module.subscribe.SubscribeActivity;

import java.io.IOException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.alarm.scheduler.AlarmScheduler;
import app.billing.BillingSetupListener;
import app.billing.LocalBillingClient;
import app.billing.PurchaseManager;
import app.alarm.storage.AlarmDataAccess;
import app.database.DatabaseManager;
import app.net.ApiClient;
import app.util.Flags;
import stubs.server.ApiServer;

/** Shared steps of the alarm tests: a fresh database, a stored alarm, waiting for the app's tasks. */
public final class AlarmTests {

    /** Each test has its own database file: drop the manager bound to the last one. */
    public static void freshDatabase() {
        DatabaseManager.instance = null;
    }

    /**
     * A fresh install's billing (the store's purchases live in the app's PurchaseManager for the
     * whole run): nothing bought, and the app's own purchase query turns VIP off.
     */
    public static void freshBilling() {
        PurchaseManager.instance = new PurchaseManager();
        PurchaseManager.instance.billingClient.startConnection(new BillingSetupListener(PurchaseManager.instance));
        waitFor(() -> "no".equals(Flags.defaultFlag));
    }

    /** Buys VIP as a user does on the subscribe screen the app opened: Continue, then the store's purchase. */
    public static void buyVip(Intent subscribe) {
        assertEquals(SubscribeActivity.class.getName(), subscribe.getComponent().getClassName());
        SubscribeActivity shop = Robolectric.buildActivity(SubscribeActivity.class, subscribe).setup().get();
        waitFor(() -> shop.selectedSku != null);
        shop.binding.layContinue.performClick();
        try {
            LocalBillingClient.reportPurchase(shop.selectedSku.getSku());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        waitFor(() -> "yes".equals(Flags.defaultFlag));
    }

    /** The API server stand-in for the weather card, and frames that advance only with the clock. */
    public static ApiServer server() throws IOException {
        ApiServer server = ApiServer.start(0);
        ApiClient.setBaseUrl(server.baseUrl());
        ShadowChoreographer.setPaused(true);
        return server;
    }

    /** Opens the home screen (alarm tab) and waits for the list to show rows alarms. */
    public static ActivityController<HomeActivity> home(int rows) {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> list(home).getChildCount() == rows);
        return home;
    }

    public static ClockHomeFragment clockHome(ActivityController<HomeActivity> home) {
        return (ClockHomeFragment) home.get().fragments.get(0);
    }

    public static RecyclerView list(ActivityController<HomeActivity> home) {
        return clockHome(home).binding.recyclerView;
    }

    public static String time(Alarm alarm) {
        return String.format(Locale.US, "%02d:%02d", alarm.getHour(), alarm.getMinute());
    }

    /** The list row showing the time. */
    public static View row(RecyclerView list, String time) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.tvTime).equals(time)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + time);
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Runs the main looper (background tasks post their results to it) until cond holds. */
    public static void waitFor(BooleanSupplier cond) {
        for (int i = 0; i < 750 && !cond.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue("condition not reached", cond.getAsBoolean());
    }

    private static AlarmManager alarmManager() {
        return (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
    }

    /** The AlarmManager entries of AlarmReceiver at content://com.allevia.clock.todo/<kind>/... */
    public static List<ScheduledAlarm> scheduled(String kind) {
        return shadowOf(alarmManager()).getScheduledAlarms().stream()
                .filter(a -> String.valueOf(shadowOf(a.operation).getSavedIntent().getData())
                        .startsWith("content://com.allevia.clock.todo/" + kind + "/"))
                .collect(Collectors.toList());
    }

    /**
     * AlarmManager delivers the first entry of that kind now; waits until its receiver started a
     * service or told a miss (with a screen open, the broadcast may run only once the clock moves).
     */
    public static void ring(String kind) {
        int services = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().size();
        int toasts = ShadowToast.shownToastCount();
        shadowOf(alarmManager()).fireAlarm(scheduled(kind).get(0));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().size() > services
                || ShadowToast.shownToastCount() > toasts);
    }

    /** The last DismissService intent next() gives (the app starts and stops CoreService too), or null. */
    public static Intent dismissService(Supplier<Intent> next) {
        Intent found = null;
        for (Intent i = next.get(); i != null; i = next.get()) {
            if (i.getComponent().getClassName().equals(DismissService.class.getName())) {
                found = i;
            }
        }
        return found;
    }

    /**
     * A switched-on alarm due minutesAhead from now (0: due this minute, just passed), repeat codes
     * as the repeat screen writes them, stored and scheduled for that time.
     */
    public static Alarm storedAlarm(int minutesAhead, Integer... repeat) {
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, minutesAhead);
        Alarm alarm = new Alarm();
        alarm.setYear(at.get(Calendar.YEAR));
        alarm.setMonth(at.get(Calendar.MONTH));
        alarm.setDay(at.get(Calendar.DAY_OF_MONTH));
        alarm.setHour(at.get(Calendar.HOUR_OF_DAY));
        alarm.setMinute(at.get(Calendar.MINUTE));
        alarm.setName("Wake");
        alarm.setRepeat(repeat.length > 0 ? 1 : 0);
        alarm.setRepeatWeeks(new ArrayList<>(Arrays.asList(repeat)));
        alarm.setSound(1);
        alarm.setSoundVolume(75);
        alarm.setVibrate(1);
        alarm.setOpened(1);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        alarm.setLastStartTime(at.getTimeInMillis());
        new AlarmDataAccess().insertAlarm(alarm);
        new AlarmScheduler().setAlarm(alarm.getLastStartTime(), alarm);
        return alarm;
    }
}
