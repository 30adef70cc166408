// Stand-in for PlaylistCore's DefaultPlaylistHandler (library not served): plays the manager's
// current item on the first media player that handles it, and keeps the notification, media
// session and audio focus in step with the playback state. No member of Listener is called.
package com.devbrackets.android.playlistcore.components.playlisthandler;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;

import com.devbrackets.android.playlistcore.api.MediaPlayerApi;
import com.devbrackets.android.playlistcore.api.PlaylistItem;
import com.devbrackets.android.playlistcore.components.audiofocus.AudioFocusProvider;
import com.devbrackets.android.playlistcore.components.image.ImageProvider;
import com.devbrackets.android.playlistcore.components.mediacontrols.MediaControlsProvider;
import com.devbrackets.android.playlistcore.components.mediasession.MediaSessionProvider;
import com.devbrackets.android.playlistcore.components.notification.PlaylistNotificationProvider;
import com.devbrackets.android.playlistcore.data.MediaInfo;
import com.devbrackets.android.playlistcore.data.PlaybackState;
import com.devbrackets.android.playlistcore.listener.MediaStatusListener;
import com.devbrackets.android.playlistcore.manager.BasePlaylistManager;

import java.util.ArrayList;
import java.util.List;


public class DefaultPlaylistHandler implements MediaStatusListener {
    public interface Listener {
    }

    public static final int NOTIFICATION_ID = 1564;

    protected final Context context;
    protected final Class<? extends Service> serviceClass;
    protected final BasePlaylistManager playlistManager;
    /**
     * Never read in this stub; PlaylistCore's handler loads notification and artwork images
     * through it.
     */
    protected final ImageProvider imageProvider;
    protected final MediaSessionProvider mediaSessionProvider;
    protected final PlaylistNotificationProvider notificationProvider;
    protected final MediaControlsProvider mediaControlsProvider;
    protected final AudioFocusProvider audioFocusProvider;
    protected final Listener listener;
    /** The players to choose from, in order. */
    public final List<MediaPlayerApi> mediaPlayers = new ArrayList<>();
    protected Service service;
    protected MediaPlayerApi currentMediaPlayer;
    public PlaybackState currentState = PlaybackState.STOPPED;
    private long seekPosition;
    private boolean startPaused;

    public DefaultPlaylistHandler(Context context, Class<? extends Service> serviceClass, BasePlaylistManager playlistManager,
             ImageProvider imageProvider, MediaSessionProvider mediaSessionProvider, PlaylistNotificationProvider notificationProvider,
             MediaControlsProvider mediaControlsProvider, AudioFocusProvider audioFocusProvider, Listener listener) {
        this.context = context;
        this.serviceClass = serviceClass;
        this.playlistManager = playlistManager;
        this.imageProvider = imageProvider;
        this.mediaSessionProvider = mediaSessionProvider;
        this.notificationProvider = notificationProvider;
        this.mediaControlsProvider = mediaControlsProvider;
        this.audioFocusProvider = audioFocusProvider;
        this.listener = listener;
    }

    public void setup(Service service) {
        this.service = service;
    }

    /** Starts the manager's current item; it begins once its player reports it prepared. */
    public void startItemPlayback(long position, boolean paused) {
        PlaylistItem item = playlistManager.getCurrentItem();
        if (currentMediaPlayer != null) {
            currentMediaPlayer.stop();
        }
        currentMediaPlayer = null;
        for (MediaPlayerApi player : mediaPlayers) {
            if (item != null && player.handlesItem(item)) {
                currentMediaPlayer = player;
                break;
            }
        }
        if (currentMediaPlayer == null) {
            setState(PlaybackState.ERROR);
            return;
        }
        seekPosition = position;
        startPaused = paused;
        currentMediaPlayer.setMediaStatusListener(this);
        setState(PlaybackState.PREPARING);
        currentMediaPlayer.playItem(item);
    }

    public void play() {
        if (currentMediaPlayer == null) return;
        if (!currentMediaPlayer.handlesOwnAudioFocus()) audioFocusProvider.requestFocus();
        currentMediaPlayer.play();
        setState(PlaybackState.PLAYING);
    }

    public void pause() {
        if (currentMediaPlayer == null) return;
        currentMediaPlayer.pause();
        audioFocusProvider.abandonFocus();
        setState(PlaybackState.PAUSED);
    }

    public void togglePlayback() {
        if (currentMediaPlayer != null && currentMediaPlayer.isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    public void stop() {
        if (currentMediaPlayer != null) {
            currentMediaPlayer.stop();
        }
        audioFocusProvider.abandonFocus();
        setState(PlaybackState.STOPPED);
    }

    public void tearDown() {
        stop();
        for (MediaPlayerApi player : mediaPlayers) {
            player.release();
        }
        mediaPlayers.clear();
        currentMediaPlayer = null;
        mediaSessionProvider.get().release();
    }

    /** The current item and state in the media session and the notification. */
    public void updateMediaControls() {
        PlaylistItem item = playlistManager.getCurrentItem();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (item == null || currentState == PlaybackState.STOPPED || currentState == PlaybackState.ERROR) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        MediaInfo info = new MediaInfo(item.getTitle(), item.getAlbum(), item.getArtist(),
                context.getApplicationInfo().icon, currentState == PlaybackState.PLAYING);
        mediaSessionProvider.update(info);
        mediaControlsProvider.update(info, mediaSessionProvider.get());
        // The notification is only posted here and never made the service's foreground
        // notification, unlike in PlaylistCore's handler.
        manager.notify(NOTIFICATION_ID, notificationProvider.buildNotification(info, mediaSessionProvider.get(), serviceClass));
    }

    protected void setState(PlaybackState state) {
        currentState = state;
        playlistManager.onPlaybackStateChanged(state);
        updateMediaControls();
    }

    @Override
    public void onPrepared(MediaPlayerApi player) {
        if (seekPosition > 0) {
            player.seekTo(seekPosition);
        }
        if (startPaused) {
            setState(PlaybackState.PAUSED);
        } else {
            play();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayerApi player, int percent) {
    }

    @Override
    public void onSeekComplete(MediaPlayerApi player) {
    }

    /**
     * Completion stops playback in this stub; PlaylistCore's handler goes on to the next item when
     * the playlist has one.
     */
    @Override
    public void onCompletion(MediaPlayerApi player) {
        stop();
    }

    @Override
    public boolean onError(MediaPlayerApi player) {
        stop();
        setState(PlaybackState.ERROR);
        return true;
    }
}
