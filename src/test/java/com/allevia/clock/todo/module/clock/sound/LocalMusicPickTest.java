/*
 * Tests the local-music tab of the sound picker against a stub MediaStore that holds one song
 * file. The activity asks for storage permission and shows its no-permission view when refused;
 * once permission is granted, the list loads from the stub provider. The preview is followed
 * through MediaService, which the test builds from the last started service intent, down to the
 * shadow MediaPlayer. Tapping the row ends the activity with the pick as its result.
 */
package com.allevia.clock.todo.module.clock.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.devbrackets.android.playlistcore.components.playlisthandler.DefaultPlaylistHandler;
import com.allevia.clock.todo.R;
import com.allevia.clock.todo.module.clock.sound.list.SoundMusicListFragment;
import com.allevia.music.bean.Music;
import com.allevia.music.player.server.MediaService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

import music.player.MusicPlayerWrapper;

@RunWith(RobolectricTestRunner.class)
public class LocalMusicPickTest {

    @Test
    public void localMusicNeedsPermissionThenIsPreviewedAndChosen() throws Exception {
        // local music: permission asked, no-permission state, MediaStore list, preview, soundType 1
        Application app = RuntimeEnvironment.getApplication();
        // A real file is written so its path exists; its three bytes never get decoded, because
        // the media info provider below answers for any source.
        File song = new File(app.getFilesDir(), "morning.mp3");
        Files.write(song.toPath(), new byte[]{1, 2, 3});
        // Registered under the media authority, so MediaStore queries from the app reach
        // MediaRows.
        ShadowContentResolver.registerProviderInternal("media", new MediaRows(song));
        // Every data source reports a 1000 ms duration and no preparation delay, so preview
        // players prepare and start without real media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        SoundHomeActivity activity = Robolectric.buildActivity(SoundHomeActivity.class,
                SoundHomeActivity.createIntent(app, "clock")).setup().get();
        SoundMusicListFragment local = (SoundMusicListFragment) activity.fragments.get(0);
        String[] asked = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The test reuses the request code the shadow recorded to deliver both permission answers.
        assertEquals(10005, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(10005, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(View.VISIBLE, local.binding.llSecondary.getVisibility());

        // Permission is granted at the application level before the granted answer is delivered,
        // so later permission checks in the app also pass.
        shadowOf(app).grantPermissions(asked);
        activity.onRequestPermissionsResult(10005, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        // Polls up to 300 times at 50 ms (about 15 s), idling the main looper each round so posted
        // loading results get applied.
        for (int i = 0; i < 300 && local.binding.recyclerView.getChildCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.GONE, local.binding.llSecondary.getVisibility());
        View row = local.binding.recyclerView.getChildAt(0);
        assertEquals("Morning", ((android.widget.TextView) row.findViewById(R.id.name_view)).getText().toString());

        row.findViewById(R.id.play_view).performClick();
        java.util.List<Intent> started = shadowOf(app).getAllStartedServices();
        // Robolectric does not run started services, so the last started intent is turned into a
        // created MediaService and its start command is run by hand.
        MediaService service = Robolectric.buildService(MediaService.class, started.get(started.size() - 1)).create().startCommand(0, 1).get();
        ShadowLooper.idleMainLooper();
        MediaPlayer player = ((MusicPlayerWrapper) ((DefaultPlaylistHandler) service.getPlaylistHandler()).mediaPlayers.get(0)).exoPlayer.audioPlayerImpl.mediaPlayer;
        assertEquals(DataSource.toDataSource(song.getPath()), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());

        row.performClick();
        Intent result = shadowOf(activity).getResultIntent();
        // A local file comes back as soundType 1, unlike the built-in ringtones, which return 0.
        assertEquals(1, result.getIntExtra("soundType", -1));
        assertEquals(song.getPath(), ((Music) result.getSerializableExtra("music")).filePath);
        assertTrue(activity.isFinishing());
    }

    /** The device's MediaStore with one song on it. */
    static class MediaRows extends ContentProvider {
        /**
         * The one file every query row points at.
         */
        final File song;

        MediaRows(File song) {
            this.song = song;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Any other URI gets null, so only the external audio table looks populated.
            if (!MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.equals(uri)) return null;
            // The row below has six values in order, so the caller's projection must have exactly
            // six matching columns, or MatrixCursor.addRow rejects the row.
            MatrixCursor rows = new MatrixCursor(projection);
            rows.addRow(new Object[]{7, "Morning", "morning.mp3", "Lark", 3, song.getPath()});
            return rows;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
