/*
 * Drives the home activity through Robolectric to check bottom-tab switching, the VIP icon's
 * launch of the subscribe screen, the date event posted when the day changes, and Remote Config
 * defaults. The static helpers open and idle are also used by the notification routing tests. They
 * build the activity with frames paused and advance the main looper in fixed 100 ms steps, so
 * every assertion runs after the work queued by the last action. The date test registers the
 * instance itself as an EventBus subscriber and collects the posted dates in a list.
 */
package com.allevia.clock.todo.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.module.clock.ClockHomeFragment;
import com.allevia.clock.todo.module.remind.RemindHomeFragment;
import com.allevia.clock.todo.module.setting.SettingFragment;
import com.allevia.clock.todo.module.subscribe.SubscribeActivity;
import com.allevia.clock.todo.module.weather.WeatherFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.databinding.NavigationBarBinding;
import app.date.model.DateTime;
import app.settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /** Opens the home screen as a launcher or a notification would; the weather spinner never ends. */
    static HomeActivity open(Intent intent) {
        // Paused before the build, so setup does not run frame callbacks without end. Frames then
        // move only when idle advances the clock.
        ShadowChoreographer.setPaused(true);
        // setup runs the activity through create, start, resume and first layout before the first
        // idle.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        idle();
        return home;
    }

    /** Runs what is due; frames (and the layout barrier they lift) advance only with the clock. */
    static void idle() {
        // Advances the main looper clock by 100 ms and runs every task due inside that window,
        // including paused frames.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private static void click(android.view.View view) {
        // Idling after the click lets the fragment switch and any posted UI work finish before the
        // caller asserts.
        view.performClick();
        idle();
    }

    @Test
    public void tabsSwitchContentIconAndTitle() {
        // home screen: alarm tab with the weather card, to-do/settings tabs, plan no-op, VIP icon
        HomeActivity home = open(null);
        NavigationBarBinding nav = home.binding.contentBinding;
        assertTrue(home.currentFragment instanceof ClockHomeFragment);
        // The weather card is a child fragment of the alarm tab, held in the flWeather container.
        assertTrue(home.currentFragment.getChildFragmentManager().findFragmentById(R.id.flWeather) instanceof WeatherFragment);
        assertTrue(nav.clockIcon.isSelected());
        // The alarm tab shows the app name as the start title, while the other tabs set the center
        // title.
        assertEquals(home.getString(R.string.app_name), home.binding.topView.getStartTv().getText().toString());

        click(nav.remindTab);
        assertTrue(home.currentFragment instanceof RemindHomeFragment && home.currentFragment.isVisible());
        assertTrue(nav.remindIcon.isSelected());
        assertFalse(nav.clockIcon.isSelected());
        assertEquals(home.getString(R.string.remind_title), home.binding.topView.getCenterTitle().getText().toString());

        click(nav.settingTab);
        assertTrue(home.currentFragment instanceof SettingFragment && home.currentFragment.isVisible());
        assertTrue(nav.settingIcon.isSelected() && !nav.remindIcon.isSelected());
        assertEquals(home.getString(R.string.setting_title), home.binding.topView.getCenterTitle().getText().toString());

        // Tapping the plan tab changes nothing: settings stays current and selected, and the plan
        // icon is never selected.
        click(nav.planTab);
        assertTrue(home.currentFragment instanceof SettingFragment && nav.settingIcon.isSelected());
        assertFalse(nav.planIcon.isSelected());

        click(nav.clockTab);
        assertTrue(home.currentFragment instanceof ClockHomeFragment && home.currentFragment.isVisible());
        // Clears the activities recorded so far, so the next one read below is the one started by
        // the tap.
        shadowOf(home).clearNextStartedActivities();
        // the VIP icon carries its word; a tap where the word is drawn reaches the icon
        TextView word = home.findViewById(R.id.tvEndWord);
        assertEquals(home.getString(R.string.word_vip), word.getText().toString());
        // The word's position in the window plus half its size gives the center point the touch
        // events aim at.
        int[] at = new int[2];
        word.getLocationInWindow(at);
        // A down and an up at the same point are sent through the decor view, so the tap passes
        // through normal touch dispatch rather than a direct performClick.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            home.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action,
                    at[0] + word.getWidth() / 2f, at[1] + word.getHeight() / 2f, 0));
        }
        idle();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(SubscribeActivity.class.getName(), started.getComponent().getClassName());
        // The subscribe screen learns where it was opened from through the FROM extra.
        assertEquals("VipIcon", started.getStringExtra("FROM"));
    }

    /**
     * Filled by onDate only while this test instance is registered with the default EventBus.
     */
    private final List<DateTime> dates = new ArrayList<>();

    @Subscribe
    public void onDate(DateTime date) {
        dates.add(date);
    }

    @Test
    public void timeChangePostsPreviousDate() {
        // day change: the time receiver posts today and the previous date as a DateTime event
        HomeActivity home = open(null);
        // Registered after open, so any event posted during startup is not collected.
        EventBus.getDefault().register(this);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        // Moving the stored last time back one day makes the time-change broadcast see a new day.
        home.lastTimeMillis = yesterday.getTimeInMillis();
        home.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        idle();
        Calendar today = Calendar.getInstance();
        // The DateTime fields are reused: day holds today's date, and hour, minute and second hold
        // the previous year, month and day. Calendar.MONTH counts from 0, so a January date gives
        // minute 1.
        DateTime date = dates.get(0);
        assertEquals(today.get(Calendar.DATE), date.day);
        assertEquals(yesterday.get(Calendar.YEAR), date.hour);
        assertEquals(yesterday.get(Calendar.MONTH) + 1, date.minute);
        assertEquals(yesterday.get(Calendar.DATE), date.second);

        // a tick within the same day and five minutes posts nothing
        dates.clear();
        home.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle();
        // Unregistered before the assertion, so a failure does not leave this instance subscribed
        // on the shared default bus.
        EventBus.getDefault().unregister(this);
        assertTrue(dates.isEmpty());
    }

    @Test
    public void remoteConfigAnswersFromDefaults() {
        // Remote Config set up by IntentHandler: the heartbeat interval comes from remote_config_defaults
        AppSettings.instance = null;
        open(null);
        AppSettings.getInstance();
        // The -1 default tells a missing key apart from a stored value.
        assertEquals(60L, AppSettings.preferences.getLong("HEARTBEAT_INTERVAL", -1L));
    }
}
