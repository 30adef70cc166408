/*
 * Checks the five-day detail screen reached from the weather card. The card fragment is hosted
 * through WeatherCardTest against a stub server, and its click produces the intent that starts
 * WeatherMoreActivity. The test reads the header views before and after picking a day, using the
 * activity's binding, adapter and weathers fields. Finally it checks that the reminder entry opens
 * the remind screen.
 */
package com.allevia.clock.todo.module.weather.detail;

import static com.allevia.clock.todo.module.weather.WeatherCardTest.text;
import static com.allevia.clock.todo.module.weather.WeatherCardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.allevia.clock.todo.module.weather.WeatherCardTest;
import com.allevia.clock.todo.module.weather.WeatherFragment;
import com.allevia.clock.todo.module.weather.remind.WeatherRemindActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.util.TimeUtils;
import stubs.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherMoreTest {
    private ApiServer server;
    /**
     * Kept in a field so tearDown can destroy the hosting activity. tearDown also stops server, so
     * each test must assign both.
     */
    private ActivityController<FragmentActivity> card;

    @After
    public void tearDown() {
        card.destroy();
        server.stop();
    }

    @Test
    public void showsFiveDaysAndPickingOneUpdatesTheHeader() throws Exception {
        // the card opens the details with New York's five days; picking the second day puts it in the header
        server = ApiServer.start(0);
        WeatherCardTest.reset(server);
        ShadowChoreographer.setPaused(true);
        WeatherCardTest.allowLocation();
        WeatherFragment fragment = new WeatherFragment();
        card = WeatherCardTest.host(fragment);
        // Waits until the card shows the stub location before clicking, so the click acts on a
        // loaded card.
        waitFor(() -> text(fragment.binding.homeWeatherLayout.tvLocation).equals("New York"));
        fragment.binding.homeWeatherLayout.rootLayout.performClick();
        // The captured intent, not a fresh one, launches the detail screen, so any extras the card
        // adds reach it.
        Intent intent = shadowOf(card.get()).getNextStartedActivity();

        WeatherMoreActivity more = Robolectric.buildActivity(WeatherMoreActivity.class, intent).setup().get();
        // Idling for 100 ms lets posted work run, so the list lays out its rows before they are
        // counted.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        RecyclerView days = more.binding.recyclerView;
        // Five attached children means all five days are laid out. The header starts on the first
        // day.
        assertEquals(5, days.getChildCount());
        assertEquals("22~14", text(more.binding.tvTemperature));
        assertEquals("\u00b0C", text(more.binding.tvUnit));
        assertEquals("Clear", text(more.binding.tvWeather));

        // Clicking the row at adapter position 1 is expected to refresh every header field and
        // move selectedPosition to 1.
        days.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("26~18", text(more.binding.tvTemperature));
        assertEquals("Thunderstorm", text(more.binding.tvWeather));
        // The expected date is built with the same TimeUtils formatting from the second day's own
        // date, so the check holds on any run date.
        assertEquals(TimeUtils.formatDate(more.weathers.get(1).getDate()), text(more.binding.tvDayTime));
        assertEquals(1, more.adapter.selectedPosition);

        more.reminderLayout.performClick();
        assertEquals(WeatherRemindActivity.class.getName(),
                shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }
}
