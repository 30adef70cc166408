package com.allevia.clock.todo.alarm.receiver;

import static com.allevia.clock.todo.alarm.AlarmTests.dismissService;
import static com.allevia.clock.todo.alarm.AlarmTests.ring;
import static com.allevia.clock.todo.alarm.AlarmTests.scheduled;
import static com.allevia.clock.todo.alarm.AlarmTests.storedAlarm;
import static com.allevia.clock.todo.alarm.AlarmTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Vibrator;

import com.allevia.clock.todo.alarm.AlarmTests;
import com.allevia.clock.todo.alarm.bean.Alarm;
import com.allevia.clock.todo.alarm.dismiss.SlideOnScreenDismissActivity;
import com.allevia.clock.todo.alarm.dismiss.service.DismissService;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import app.alarm.feature.dismiss.effects.AlarmSoundPlayer;
import app.alarm.storage.AlarmDataAccess;

@RunWith(RobolectricTestRunner.class)
public class AlarmRingTest {
    Application app;

    @Before
    public void setUp() {
        AlarmTests.freshDatabase();
        app = RuntimeEnvironment.getApplication();
        // MediaPlayer under Robolectric decodes nothing: every sound is taken as 30 s long.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
    }

    /** The service AlarmReceiver started, created and running its start command. */
    private ServiceController<DismissService> service() {
        // Drains the started-service intents, keeps the last DismissService one, then runs
        // onCreate and onStartCommand with flags 0 and startId 1.
        return Robolectric.buildService(DismissService.class, dismissService(shadowOf(app)::getNextStartedService)).create().startCommand(0, 1);
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void oneShotRingsThenStopsAfterTenMinutes() {
        // ringing: service with sound, volume ramp and vibration; slide screen; notification 50001; one-shot off; 10 min -> stops
        Alarm alarm = storedAlarm(0);
        ring("alarm");
        service();
        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(SlideOnScreenDismissActivity.class.getName(), screen.getComponent().getClassName());
        SlideOnScreenDismissActivity slide = Robolectric.buildActivity(SlideOnScreenDismissActivity.class, screen).setup().get();
        assertNotNull(shadowOf(notifications()).getNotification(50001));

        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(AlarmSoundPlayer.getInstance().mediaPlayer).getState());
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // storedAlarm sets sound volume 75, so the stream is set to 75% of its maximum; a maximum
        // of 15 gives (int) 11.25 = 11.
        assertEquals((int) (audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.75f), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The player's volume begins at 0 and the ramp raises it on the main looper, which waitFor
        // keeps idling.
        waitFor(() -> shadowOf(AlarmSoundPlayer.getInstance().mediaPlayer).getLeftVolume() > 0);
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        // The store is updated after the ring, so this is polled.
        waitFor(() -> !new AlarmDataAccess().getAlarmById(alarm.getId()).isOpened());

        // Ten minutes of main-looper time reach the ringing limit, finishing the screen and
        // stopping DismissService.
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES);
        assertTrue(slide.isFinishing());
        assertNotNull(dismissService(shadowOf(app)::getNextStoppedService));
    }

    @Test
    public void repeatingRingsAndIsArmedAgain() {
        // ringing: a repeating alarm stays on and is scheduled for its next day
        Alarm alarm = storedAlarm(0, 12);
        ring("alarm");
        service();
        // The re-armed entry must be at the daily alarm's next ring, tomorrow at the same hour and
        // minute.
        waitFor(() -> scheduled("alarm").get(0).triggerAtTime == alarm.getStartTime());
        assertTrue(new AlarmDataAccess().getAlarmById(alarm.getId()).isOpened());
    }

    @Test
    public void moreThanThreeMinutesLateIsMissed() {
        // missed: a one-shot alarm 10 min late rings not, is switched off and told; a late repeating one gets a silent service
        Alarm oneShot = storedAlarm(-10);
        // Ten minutes late is past the three-minute limit, so no service or screen starts and a
        // "Missed alarm" toast is shown instead.
        ring("alarm");
        assertNull(dismissService(shadowOf(app)::getNextStartedService));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Missed alarm"));
        waitFor(() -> !new AlarmDataAccess().getAlarmById(oneShot.getId()).isOpened());

        // The second half starts from an empty database so only the late repeating alarm is
        // stored.
        AlarmTests.freshDatabase();
        storedAlarm(-10, 12);
        ring("alarm");
        // A late repeating alarm still starts DismissService, but marked timedOut, with no player
        // and no screen.
        assertTrue(service().get().timedOut);
        assertNull(AlarmSoundPlayer.getInstance().mediaPlayer);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Rings an alarm that snoozes 1 minute by the given key (0 screen off, 1 volume) and presses that key. */
    private void snoozed(int snoozeBy, String keyAction, Integer... repeat) {
        Alarm alarm = storedAlarm(0, repeat);
        alarm.setSnooze(1);
        alarm.setSnoozeBy(snoozeBy);
        alarm.setSnoozeDuration(60000);
        // Stored again so the receiver and service read the snooze settings set after storedAlarm.
        new AlarmDataAccess().insertAlarm(alarm);
        ring("alarm");
        service();
        // The ring has stored the alarm's next time before a key is pressed.
        waitFor(() -> new AlarmDataAccess().getAlarmById(alarm.getId()).getLastStartTime() > System.currentTimeMillis());
        // A second of main-looper time lets the service's posted work run before the key broadcast
        // is sent.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        app.sendBroadcast(new Intent(keyAction));
        waitFor(() -> shadowOf(notifications()).getNotification(50002) != null);
        assertNotNull(dismissService(shadowOf(app)::getNextStoppedService));
        assertNull(shadowOf(notifications()).getNotification(50001));
        assertNotNull(shadowOf(notifications()).getNotification(50002));
        ScheduledAlarm snooze = scheduled("snooze").get(0);
        // The snooze entry must fall 60000 ms after now, within 5000 ms.
        assertEquals(System.currentTimeMillis() + 60000, snooze.triggerAtTime, 5000);
        assertTrue(shadowOf(snooze.operation).getSavedIntent().getData().toString().endsWith("/snooze/" + alarm.getId()));
    }

    @Test
    public void screenOffSnoozesAndTheSnoozeRings() throws Exception {
        // snooze by screen off: scheduled again after the snooze time at .../snooze/<id> with notification 50002; then it rings
        snoozed(0, Intent.ACTION_SCREEN_OFF, 12);
        // Cleared so the next assertion sees only the screen started by the snooze ring.
        shadowOf(app).clearNextStartedActivities();
        ring("snooze");
        // timedOut false: the snooze rings normally rather than as missed.
        assertFalse(service().get().timedOut);
        assertEquals(SlideOnScreenDismissActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // After the snooze rings its entry is gone and only the daily alarm's own entry remains.
        waitFor(() -> scheduled("snooze").isEmpty() && scheduled("alarm").size() == 1);
    }

    @Test
    public void volumeKeySnoozesAndTappingTheNotificationCancelsIt() throws Exception {
        // snooze by volume key; tapping notification 50002 cancels that snooze
        snoozed(1, "android.media.VOLUME_CHANGED_ACTION");
        // Sending the PendingIntent fires it as a tap on the notification would.
        shadowOf(notifications()).getNotification(50002).contentIntent.send();
        waitFor(() -> scheduled("snooze").isEmpty());
        assertNull(shadowOf(notifications()).getNotification(50002));
    }
}
