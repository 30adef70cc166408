/*
 * Runs the VIP music features against a stub ApiServer. Before each test, the server starts,
 * ApiClient is pointed at its base URL, and a subscription is bought through SubscribeActivity and
 * LocalBillingClient so the genre and search screens open. A shadow makes Retrofit deliver its
 * callbacks on the main looper, so responses reach the screens there. Tests start screens from the
 * intents the sound home launched, choose rows, and pass each result back up with relay.
 * Downloaded files are compared byte for byte with what the server serves.
 */
package com.allevia.clock.todo.module.clock.sound;

import static com.allevia.clock.todo.Await.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.devbrackets.android.playlistcore.components.playlisthandler.DefaultPlaylistHandler;
import com.allevia.clock.todo.R;
import com.allevia.clock.todo.module.clock.sound.genres.SoundGenresHomeFragment;
import com.allevia.clock.todo.module.clock.sound.genres.SoundGenresMusicListActivity;
import com.allevia.clock.todo.module.clock.sound.search.history.SearchHistoryActivity;
import com.allevia.clock.todo.module.clock.sound.search.result.MainSearchResultActivity;
import com.allevia.clock.todo.module.clock.sound.search.result.list.SearchResultFragment;
import com.allevia.clock.todo.module.subscribe.SubscribeActivity;
import com.allevia.music.bean.Music;
import com.allevia.music.player.server.MediaService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.Executor;

import app.billing.LocalBillingClient;
import app.common.AppUtil;
import app.net.ApiClient;
import app.settings.AppSettings;
import music.player.MusicPlayerWrapper;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubs.server.ApiServer;

/** The VIP music jobs: genre music (A11) and music search (A12), reached through a bought subscription. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VipMusicTest.AndroidRetrofit.class)
public class VipMusicTest {
    private ApiServer server;
    private SoundHomeActivity home;
    /**
     * The intent the home screen started for the genre list, kept so relay can match the genre
     * screen's result to it.
     */
    private Intent opened;

    /** Retrofit on a device answers on the main thread; under the JVM it would answer on OkHttp's. */
    @Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
    public static class AndroidRetrofit {
        @Implementation
        protected Executor defaultCallbackExecutor() {
            // Each callback is posted to the main looper, so it runs when the test idles that
            // looper.
            return new Handler(Looper.getMainLooper())::post;
        }
    }

    @Before
    public void start() throws Exception {
        server = ApiServer.start(0);
        // All app API calls in the test go to the stub server started just above.
        ApiClient.setBaseUrl(server.baseUrl());
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        home = Robolectric.buildActivity(SoundHomeActivity.class,
                SoundHomeActivity.createIntent(RuntimeEnvironment.getApplication(), "clock")).setup().get();
        SubscribeActivity.start(home, "ClockMusic");
        SubscribeActivity subscribe = Robolectric.buildActivity(SubscribeActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Runs the subscribe screen's posted work before its continue button is pressed.
        ShadowLooper.idleMainLooper();
        subscribe.findViewById(R.id.lay_continue).performClick();
        // Completes the purchase the continue click started, then idles so the purchase result is
        // delivered.
        LocalBillingClient.reportPurchase("annually_subs_freetrial_20220125");
        ShadowLooper.idleMainLooper();
    }

    @After
    public void stop() {
        server.stop();
    }


    private SoundGenresMusicListActivity openGenre(int position) throws Exception {
        RecyclerView genres = ((SoundGenresHomeFragment) home.fragments.get(2)).binding.recyclerView;
        // The genre tab is the fragment at index 2 and must list 11 genres before a row is opened.
        assertEquals(11, genres.getAdapter().getItemCount());
        genres.getChildAt(position).performClick();
        opened = shadowOf(home).getNextStartedActivity();
        SoundGenresMusicListActivity list = Robolectric.buildActivity(SoundGenresMusicListActivity.class, opened).setup().get();
        // Tracks come from the server asynchronously, so the screen is handed back only once rows
        // are laid out.
        await(() -> list.binding.recyclerView.getChildCount() > 0);
        return list;
    }

    private byte[] served(String path) throws Exception {
        // Fetches the same path straight from the server with a separate synchronous OkHttp call,
        // to get the bytes a download should match.
        return new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path).build()).execute().body().bytes();
    }

    /** Picks a row of the screen's list and waits until the screen ends with its result. */
    private static Intent choose(Activity screen, int row) throws Exception {
        // The genre list screen and the search results screen both use the mRecyclerView id, so
        // one helper serves both.
        RecyclerView rows = screen.findViewById(R.id.mRecyclerView);
        rows.getChildAt(row).performClick();
        await(screen::isFinishing);
        return shadowOf(screen).getResultIntent();
    }

    /** Hands a screen's result to the caller that opened it; returns the caller's own result. */
    private static Intent relay(Activity caller, Intent opened, Intent result) {
        // Always delivers RESULT_OK; the caller must then finish with its own result, which
        // becomes the input for the next relay up the chain.
        shadowOf(caller).receiveResult(opened, Activity.RESULT_OK, result);
        assertTrue(caller.isFinishing());
        return shadowOf(caller).getResultIntent();
    }

    @Test
    public void genreTracksArePagedPreviewedAndDownloaded() throws Exception {
        // genre music: genre list, paged tracks from the server, preview, download of the pick
        SoundGenresMusicListActivity pop = openGenre(0);
        assertEquals(10, pop.adapter.getItemCount());
        assertTrue(ReflectionHelpers.getField(pop.binding.refreshLayout, "mEnableAutoLoadMore"));
        // The second page brings the count from 10 to 12, and auto load-more is switched off after
        // it.
        pop.binding.refreshLayout.autoLoadMore();
        await(() -> pop.adapter.getItemCount() == 12);
        assertFalse(ReflectionHelpers.getField(pop.binding.refreshLayout, "mEnableAutoLoadMore"));

        pop.binding.recyclerView.getChildAt(0).findViewById(R.id.play_view).performClick();
        List<Intent> started = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices();
        MediaService service = Robolectric.buildService(MediaService.class, started.get(started.size() - 1)).create().startCommand(0, 1).get();
        MediaPlayer player = ((MusicPlayerWrapper) ((DefaultPlaylistHandler) service.getPlaylistHandler()).mediaPlayers.get(0)).exoPlayer.audioPlayerImpl.mediaPlayer;
        await(player::isPlaying);
        // The preview streams the first track's m3u8, while the pick below is a different row
        // whose wav is downloaded.
        assertEquals(DataSource.toDataSource(server.baseUrl() + "api/media/g001.m3u8"), shadowOf(player).getDataSource());

        Intent result = relay(home, opened, choose(pop, 1));
        assertEquals(1, result.getIntExtra("soundType", -1));
        Music music = (Music) result.getSerializableExtra("music");
        assertEquals("Sugar Rush Hour", music.name);
        assertArrayEquals(served("api/media/g002.wav"), Files.readAllBytes(Paths.get(music.filePath)));
    }

    @Test
    public void searchKeepsHistoryAndReturnsTheDownloadedPick() throws Exception {
        // music search: history in SEARCH_HISTORY, server results, an sq pick merged from its m3u8 segments in order, its dialog closed
        assertEquals(View.VISIBLE, home.binding.topView.getEndImage().getVisibility());
        home.binding.topView.getEndImage().performClick();
        Intent searching = shadowOf(home).getNextStartedActivity();
        SearchHistoryActivity history = Robolectric.buildActivity(SearchHistoryActivity.class, searching).setup().get();
        history.binding.searchEdit.setText("mila");
        history.binding.searchIcon.performClick();
        // History is saved as a JSON array string, and a new history screen reads it back as a
        // tag, which shows the entry outlives the screen that wrote it.
        assertEquals("[\"mila\"]", AppSettings.preferences.getString("SEARCH_HISTORY", ""));
        assertEquals(List.of("mila"), Robolectric.buildActivity(SearchHistoryActivity.class).setup().get().binding.tagContainer.mTags);

        Intent searched = shadowOf(history).getNextStartedActivity();
        MainSearchResultActivity results = Robolectric.buildActivity(MainSearchResultActivity.class, searched).setup().get();
        RecyclerView found = results.findViewById(R.id.mRecyclerView);
        await(() -> found.getChildCount() == 3);
        // The result travels from the results screen to the history screen and then to the home
        // screen, each relay matching the intent that started the screen below it.
        Intent result = relay(home, searching, relay(history, searched, choose(results, 0)));
        assertEquals(1, result.getIntExtra("soundType", -1));
        Music music = (Music) result.getSerializableExtra("music");
        assertEquals("Paper Lanterns", music.name);
        assertArrayEquals(served("api/media/g001.wav"), Files.readAllBytes(Paths.get(music.filePath)));
        assertFalse(((SearchResultFragment) results.fragments.get(0)).musicAdapter.sqDownloadTask.progressDialog.isShowing());
    }

    @Test
    public void searchWithoutResultsShowsRecommendations() throws Exception {
        // music search: no match shows the empty state with the server's recommendations
        Intent search = new Intent(home, MainSearchResultActivity.class).putExtra("keyWord", "zzz");
        MainSearchResultActivity results = Robolectric.buildActivity(MainSearchResultActivity.class, search).setup().get();
        SearchResultFragment fragment = (SearchResultFragment) results.fragments.get(0);
        // With no match, the recommendations adapter fills with 11 items while the music adapter
        // stays empty.
        await(() -> fragment.recentAdapter.getItemCount() == 11);
        assertEquals(View.VISIBLE, fragment.binding.scrollView.getVisibility());
        assertEquals(0, fragment.musicAdapter.getItemCount());
    }

    @Test
    public void failedDownloadKeepsTheScreenAndSaysSo() throws Exception {
        // genre music: a download that fails leaves no file, tells the user and returns nothing
        SoundGenresMusicListActivity pop = openGenre(0);
        // The server stops after the track list has loaded, so only the download that follows
        // fails.
        server.stop();
        pop.binding.recyclerView.getChildAt(1).performClick();
        String failed = pop.getString(R.string.download_failed);
        await(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pop.isFinishing());
        // The download directory must stay empty, so a failed download leaves no partial file.
        assertEquals(0, new File(AppUtil.getDownloadDir()).list().length);
    }
}
