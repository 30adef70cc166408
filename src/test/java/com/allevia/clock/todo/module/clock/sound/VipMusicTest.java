package com.allevia.clock.todo.module.clock.sound;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.module.clock.sound.genres.SoundGenresHomeFragment;
import com.allevia.clock.todo.module.clock.sound.genres.SoundGenresMusicListActivity;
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
import org.robolectric.shadows.util.DataSource;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;

import app.billing.LocalBillingClient;
import app.net.ApiClient;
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
    private Intent opened;

    /** Retrofit on a device answers on the main thread; under the JVM it would answer on OkHttp's. */
    @Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
    public static class AndroidRetrofit {
        @Implementation
        protected Executor defaultCallbackExecutor() {
            return new Handler(Looper.getMainLooper())::post;
        }
    }

    @Before
    public void start() throws Exception {
        server = ApiServer.start(0);
        ApiClient.setBaseUrl(server.baseUrl());
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        home = Robolectric.buildActivity(SoundHomeActivity.class,
                SoundHomeActivity.createIntent(RuntimeEnvironment.getApplication(), "clock")).setup().get();
        SubscribeActivity.start(home, "ClockMusic");
        SubscribeActivity subscribe = Robolectric.buildActivity(SubscribeActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        subscribe.findViewById(R.id.lay_continue).performClick();
        LocalBillingClient.reportPurchase("annually_subs_freetrial_20220125");
        ShadowLooper.idleMainLooper();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private SoundGenresMusicListActivity openGenre(int position) throws Exception {
        RecyclerView genres = ((SoundGenresHomeFragment) home.fragments.get(2)).binding.recyclerView;
        assertEquals(11, genres.getAdapter().getItemCount());
        genres.getChildAt(position).performClick();
        opened = shadowOf(home).getNextStartedActivity();
        SoundGenresMusicListActivity list = Robolectric.buildActivity(SoundGenresMusicListActivity.class, opened).setup().get();
        waitFor(() -> list.binding.recyclerView.getChildCount() > 0);
        return list;
    }

    private byte[] served(String path) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path).build()).execute().body().bytes();
    }

    /** Clicks a row's view and, when the screen ends, hands its result back to the sound home. */
    private Music choose(Activity screen, int row) throws Exception {
        RecyclerView rows = screen.findViewById(R.id.mRecyclerView);
        rows.getChildAt(row).performClick();
        waitFor(screen::isFinishing);
        shadowOf(home).receiveResult(opened, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertEquals(1, shadowOf(home).getResultIntent().getIntExtra("soundType", -1));
        return (Music) shadowOf(home).getResultIntent().getSerializableExtra("music");
    }

    @Test
    public void genreTracksArePagedPreviewedAndDownloaded() throws Exception {
        // A11 genre music: genre list, paged tracks from the server, preview, download of the pick
        SoundGenresMusicListActivity pop = openGenre(0);
        assertEquals(10, pop.adapter.getItemCount());
        pop.binding.refreshLayout.autoLoadMore();
        waitFor(() -> pop.adapter.getItemCount() == 12);

        pop.binding.recyclerView.getChildAt(0).findViewById(R.id.play_view).performClick();
        List<Intent> started = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices();
        MediaService service = Robolectric.buildService(MediaService.class, started.get(started.size() - 1)).create().startCommand(0, 1).get();
        MediaPlayer player = ((MusicPlayerWrapper) ((m.f.a.b.c.f.a) service.c()).mediaPlayers.get(0)).exoPlayer.b.mediaPlayer;
        waitFor(player::isPlaying);
        assertEquals(DataSource.toDataSource(server.baseUrl() + "api/media/g001.m3u8"), shadowOf(player).getDataSource());

        Music music = choose(pop, 1);
        assertEquals("Sugar Rush Hour", music.name);
        assertArrayEquals(served("api/media/g002.wav"), Files.readAllBytes(Paths.get(music.filePath)));
    }
}
