/*
 * Checks that each of three dismiss methods ends a ringing alarm. Each test stores an alarm due
 * this minute with a dismissBy code (0 slide, 1 shake, 2 math) and fires its AlarmManager entry
 * through ring. It then builds the screen the receiver started from that same intent and drives it
 * with touch events, accelerometer events or keypad clicks. assertDismissed checks one shared
 * outcome for all three: the screen is finishing, DismissService is stopped, notification 50001 is
 * gone and HomeActivity is started. setUp must run before each test so the database manager is
 * rebuilt.
 */
package com.allevia.clock.todo.alarm.dismiss;

import static com.allevia.clock.todo.alarm.AlarmTests.dismissService;
import static com.allevia.clock.todo.alarm.AlarmTests.ring;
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
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.alarm.AlarmTests;
import com.allevia.clock.todo.alarm.bean.Alarm;
import com.allevia.clock.todo.alarm.dismiss.view.SlideLockView;
import com.allevia.clock.todo.module.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import app.alarm.storage.AlarmDataAccess;

@RunWith(RobolectricTestRunner.class)
public class AlarmDismissTest {
    /**
     * The application of the current Robolectric run, read again in setUp because each test gets
     * its own.
     */
    Application app;

    @Before
    public void setUp() {
        // The static manager would otherwise stay bound to the previous test's database file.
        AlarmTests.freshDatabase();
        app = RuntimeEnvironment.getApplication();
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** An alarm with this dismiss method rings: the screen AlarmReceiver opened. */
    private <T extends DismissActivity> T ringing(int dismissBy, Class<T> screen) {
        // storedAlarm has already inserted and scheduled the alarm, so the dismiss code set
        // afterwards is written by a second insertAlarm on the same object.
        Alarm alarm = storedAlarm(0);
        alarm.setDismissBy(dismissBy);
        new AlarmDataAccess().insertAlarm(alarm);
        // The alarm is due this minute, so the receiver takes the ringing path, not the missed
        // one, and must have posted notification 50001.
        ring("alarm");
        assertNotNull(shadowOf(notifications()).getNotification(50001));
        // Pops the intent the receiver started; its class must match the dismiss code, e.g. 2
        // gives SolveMathProblemDismissActivity.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Built from the started intent, so the screen receives the receiver's extras.
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Dismissed: the sound's service is stopped, notification 50001 gone, the home screen opened. */
    private void assertDismissed(DismissActivity screen) {
        assertTrue(screen.isFinishing());
        // dismissService drains every stopped-service intent and keeps the last DismissService
        // one, skipping CoreService stops.
        assertNotNull(dismissService(shadowOf(app)::getNextStoppedService));
        assertNull(shadowOf(notifications()).getNotification(50001));
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void slideToTheEndDismisses() {
        // dismiss by slide: the icon dragged to the far end dismisses
        SlideOnScreenDismissActivity slide = ringing(0, SlideOnScreenDismissActivity.class);
        SlideLockView lock = slide.slideLockView;
        // Layout runs on the main looper, so the width is 0 until waitFor has idled it.
        waitFor(() -> lock.getWidth() > 0);
        long t = SystemClock.uptimeMillis();
        float y = lock.getHeight() / 2f;
        // All three events share downTime t and are 100 ms apart: down at iconPadding, move to the
        // full width, up there.
        lock.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, lock.iconPadding, y, 0));
        lock.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, lock.getWidth(), y, 0));
        lock.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, lock.getWidth(), y, 0));
        assertDismissed(slide);
    }

    @Test
    public void shakeDismisses() {
        // dismiss by shake: a quarter second of strong accelerometer readings dismisses
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The sensor is added before ringing so the shake screen finds it when it registers during
        // setup.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        ShakingDeviceDismissActivity shake = ringing(1, ShakingDeviceDismissActivity.class);
        // Timestamps are in nanoseconds: six readings 60 ms apart span 0 to 300 ms, each with
        // magnitude about 18.2 (15, 3, 9.8), near 1.85 g.
        for (int i = 0; i < 6; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(new float[]{15f, 3f, 9.8f}).setTimestamp(i * 60_000_000L).build());
        }
        assertDismissed(shake);
    }

    /** Types the number on the math screen's keypad and presses done. */
    private static void answer(SolveMathProblemDismissActivity math, int number) {
        // Indexed by digit, so keys[d] is the view for d; for 42 the loop clicks four_view then
        // two_view.
        int[] keys = {R.id.zero_view, R.id.one_view, R.id.two_view, R.id.three_view, R.id.four_view,
                R.id.five_view, R.id.six_view, R.id.seven_view, R.id.eight_view, R.id.nine_view};
        for (char digit : String.valueOf(number).toCharArray()) {
            math.findViewById(keys[digit - '0']).performClick();
        }
        math.doneButton.performClick();
    }

    @Test
    public void mathRightAnswerDismissesWrongIsRefused() {
        // dismiss by math: a wrong answer is refused and the alarm rings on; the right one dismisses
        SolveMathProblemDismissActivity math = ringing(2, SolveMathProblemDismissActivity.class);
        // A question such as "12+7=?" becomes ["12", "7"], giving 19; "3*4=?" gives 12.
        String[] question = math.questionView.getText().toString().replace("=?", "").split("[+*]");
        int a = Integer.parseInt(question[0]);
        int b = Integer.parseInt(question[1]);
        int right = math.questionView.getText().toString().contains("+") ? a + b : a * b;
        // right + 1 is never the answer, so the screen must stay open and notification 50001
        // remain.
        answer(math, right + 1);
        assertFalse(math.isFinishing());
        assertNotNull(shadowOf(notifications()).getNotification(50001));
        // One delete per typed digit, e.g. two presses for 20, so the keypad entry is empty before
        // the right answer is typed.
        for (int i = String.valueOf(right + 1).length(); i > 0; i--) {
            math.deleteButton.performClick();
        }
        answer(math, right);
        assertDismissed(math);
    }
}
