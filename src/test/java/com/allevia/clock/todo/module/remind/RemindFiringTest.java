/*
 * Tests of what happens when a to-do's time comes and how its full-screen reminder is dismissed.
 * due() stores and arms a to-do for today with ringtone, vibration and a chosen popup type. fire()
 * removes the armed alarm, sends its PendingIntent, runs posted work, then builds
 * RemindDismissService from the start intent the receiver asked for and runs its start command.
 * dismissService reads started or stopped service intents from the application's queue. The tests
 * check sound, vibration, notifications, the float window, re-arming, and the slide screen's
 * dismiss.
 */
package com.allevia.clock.todo.module.remind;

import static com.allevia.clock.todo.module.remind.RemindDetailTest.save;
import static com.allevia.clock.todo.module.remind.RemindTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.widget.TextView;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.module.HomeActivity;
import com.allevia.clock.todo.module.remind.bean.RemindBean;
import com.allevia.clock.todo.module.remind.notification.RemindDismissService;
import com.lzf.easyfloat.core.FloatingWindowManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.alarm.feature.dismiss.effects.AlarmSoundPlayer;
import app.remind.schedule.ReminderCanceller;
import app.ui.util.AppUtils;

/** A to-do's time comes (R7) and its full-screen reminder is dismissed (R8). */
@RunWith(RobolectricTestRunner.class)
public class RemindFiringTest {
    Application app;
    NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        RemindTests.setUp();
        // Each media source gets a 1000ms duration with no preparation delay, so the ringtone
        // player can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @After
    public void tearDown() {
        RemindTests.tearDown();
    }

    /** A to-do due today with a built-in ringtone and vibration, stored and armed as the editor's Done does. */
    static RemindBean due(int popupType) {
        // The two times 00:00 and 23:59 give the to-do a time left today, so it can be scheduled
        // again after it fires.
        RemindBean bean = remind("Drink", 0, "00:00", "23:59");
        bean.popupType = popupType;
        bean.ringtoneOn = 1;
        bean.snoozeMinutes = 1;
        bean.snoozeCount = 75;
        // A 3-second duration matches the 3-second idles after firing that check what happens when
        // it ends.
        bean.duration = 3;
        return save(bean);
    }

    /** The alarm goes off (it leaves the AlarmManager) and its broadcast reaches RemindBeanReceiver; the service it starts is run. */
    RemindDismissService fire(RemindBean bean) throws Exception {
        PendingIntent alarm = new ReminderCanceller().createPendingIntent(bean);
        ((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).cancel(alarm);
        alarm.send();
        idle();
        // startCommand(0, 1) passes no flags and start id 1.
        return Robolectric.buildService(RemindDismissService.class, dismissService(false)).create().startCommand(0, 1).get();
    }

    /** The last start (or stop) of RemindDismissService asked of the system; other services are passed over. */
    Intent dismissService(boolean stopped) {
        // Each call takes service intents from the queue until it finds one for
        // RemindDismissService. Any intent it passes over is used up, and it returns null once the
        // queue is empty.
        for (Intent i; (i = stopped ? shadowOf(app).getNextStoppedService() : shadowOf(app).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(RemindDismissService.class.getName())) return i;
        }
        return null;
    }

    @Test
    public void firingRingsVibratesNotifiesAndReArms() throws Exception {
        // firing, full screen: the slide screen and the service (sound, vibration, notification); re-armed
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);
        RemindBean bean = due(1);
        fire(bean);
        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(RemindSlideOnScreenDismissActivity.class.getName(), screen.getComponent().getClassName());
        assertTrue(AlarmSoundPlayer.getInstance().mediaPlayer.isPlaying());
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertTrue(shadowOf(notifications).getNotification(60001).extras.getString("android.title").endsWith("Drink"));
        // After firing, the same to-do is scheduled again and no other alarm is left.
        assertEquals(Arrays.asList("content://com.allevia.clock.todo/remind/Drink"), scheduled());
        // after its duration the to-do's own notification stays and the service stops
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Once the duration is over, two notifications are left showing.
        assertEquals(2, shadowOf(notifications).size());
        assertNotNull(dismissService(true));
    }

    @Test
    public void floatWindowNeedsOverlayPermission() throws Exception {
        // firing, top banner: the float window only with the overlay permission; notification type shows its notification
        RemindBean bean = due(2);
        fire(bean);
        // Without overlay permission, firing creates no "notify" float window.
        assertNull(FloatingWindowManager.windowMap.get("notify"));
        ShadowSettings.setCanDrawOverlays(true);
        fire(bean);
        TextView title = FloatingWindowManager.windowMap.get("notify").frameLayout.findViewById(R.id.tv_title);
        assertTrue(title.getText().toString().endsWith("Drink"));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // The float window is gone after the to-do's 3-second duration.
        assertNull(FloatingWindowManager.windowMap.get("notify"));

        fire(due(3));
        // The notification-type to-do shows nothing at first and has one notification only after 3
        // seconds.
        assertEquals(0, shadowOf(notifications).size());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(1, shadowOf(notifications).size());
    }

    @Test
    public void slidingTheLockDismisses() throws Exception {
        // dismiss: the time ticks; sliding the lock finishes the screen, stops the service, opens home
        RemindBean bean = due(1);
        RemindSlideOnScreenDismissActivity screen = Robolectric.buildActivity(RemindSlideOnScreenDismissActivity.class,
                new Intent(app, RemindSlideOnScreenDismissActivity.class).putExtra("REMIND", bean)).setup().get();
        assertEquals("Drink", screen.nameView.getText().toString());
        screen.timeView.setText("");
        // The time text is cleared, then the test waits up to 300 × 100ms, 30 seconds in real
        // time, running posted work each turn until the clock writes the time again.
        for (int i = 0; i < 300 && screen.timeView.getText().length() == 0; i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals(AppUtils.formatCurrentTime(), screen.timeView.getText().toString());

        // The swipe runs from the icon padding to the full width of the lock view, at half its
        // height.
        int start = screen.slideLockView.iconPadding, end = screen.slideLockView.getWidth(), y = screen.slideLockView.getHeight() / 2;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            screen.slideLockView.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action,
                    action == MotionEvent.ACTION_DOWN ? start : end, y, 0));
        }
        assertTrue(screen.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Dismissing also asks the system to stop RemindDismissService.
        assertNotNull(dismissService(true));
    }
}
