/*
 * Checks the city search screen against a stub server. A matching query lists the place, picking
 * it closes the search, and the hosted weather card reloads for that city. A query with no match
 * shows the failure view. The search helper types into the field, fires the keyboard's search
 * action and idles the looper so the results are bound. Frames are paused in setUp, and the hosted
 * card is destroyed in tearDown.
 */
package com.allevia.clock.todo.module;

import static com.allevia.clock.todo.module.weather.WeatherCardTest.text;
import static com.allevia.clock.todo.module.weather.WeatherCardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.allevia.clock.todo.module.weather.WeatherCardTest;
import com.allevia.clock.todo.module.weather.WeatherFragment;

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

import java.util.concurrent.TimeUnit;

import app.databinding.BaseWeatherBinding2;
import stubs.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SearchCityTest {
    private ApiServer server;
    /**
     * Kept so tearDown can destroy the hosted card. It stays null in tests that host no card.
     */
    private ActivityController<FragmentActivity> card;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        // Prepares the weather card test state for this server before any card is hosted.
        WeatherCardTest.reset(server);
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        if (card != null) card.destroy();
        server.stop();
    }

    @Test
    public void pickingASearchedCityLoadsItsWeatherOnTheCard() throws Exception {
        // typing "lon" lists London; picking it posts its location, closes the search and the card shows London
        WeatherCardTest.allowLocation();
        WeatherFragment fragment = new WeatherFragment();
        card = WeatherCardTest.host(fragment);
        BaseWeatherBinding2 b = fragment.binding;
        // Waits for the first load to show New York, so the later change to London can only come
        // from the pick.
        waitFor(() -> text(b.homeWeatherLayout.tvLocation).equals("New York"));

        SearchCityActivity search = search("lon");
        RecyclerView list = search.binding.mRecyclerView;
        // Exactly one place matches the query.
        assertEquals(1, list.getAdapter().getItemCount());
        // Idled so the row is laid out and findViewHolderForAdapterPosition(0) does not return
        // null.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The row's first child shows the place as name plus country code.
        assertEquals("London, GB", text(((android.view.ViewGroup) row).getChildAt(0)));

        row.performClick();
        // A longer step gives the click time to post the location and finish the activity.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertTrue(search.isFinishing());
        waitFor(() -> text(b.homeWeatherLayout.tvLocation).equals("London"));
        assertEquals("London", text(b.homeWeatherLayout.tvLocation));
        // The card shows the new city's temperature text from the stub server.
        assertEquals("14~8", text(b.homeWeatherLayout.tvWeatherTemperature));
    }

    @Test
    public void aNameWithoutMatchShowsTheFailureView() {
        // a search that matches no place hides the list and shows the failure view
        SearchCityActivity search = search("zzz");
        assertEquals(View.GONE, search.binding.mRecyclerView.getVisibility());
        assertEquals(View.VISIBLE, search.binding.cityFailureView.getVisibility());
    }

    /** Opens the search screen, types the name and presses the keyboard's search key. */
    private static SearchCityActivity search(String name) {
        // The search screen is opened with 1 in its from extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchCityActivity.class).putExtra("from", 1);
        SearchCityActivity search = Robolectric.buildActivity(SearchCityActivity.class, intent).setup().get();
        search.binding.editSearch.setText(name);
        // onEditorAction with the search action stands in for pressing the keyboard's search key.
        search.binding.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return search;
    }
}
