/*
 * Playback service on the PlaylistCore library: it reuses the playlist manager held statically in
 * AppUtil.playerManager, and it builds a handler that ties together notification image loading,
 * media session, notification, media controls, audio focus and MusicPlayerWrapper as the player.
 */
package com.allevia.music.player.server;

import com.devbrackets.android.playlistcore.components.playlisthandler.DefaultPlaylistHandler;
import com.devbrackets.android.playlistcore.manager.BasePlaylistManager;
import com.devbrackets.android.playlistcore.components.audiofocus.DefaultAudioFocusProvider;
import com.devbrackets.android.playlistcore.components.mediacontrols.DefaultMediaControlsProvider;
import com.devbrackets.android.playlistcore.service.BasePlaylistService;

import app.common.AppUtil;
import music.notification.MusicMediaSessionProvider;
import music.notification.MusicNotificationProvider;
import music.notification.NotificationImageLoader;
import music.player.MusicPlayerWrapper;
import music.playlist.factory.PlaylistManager;

/**
 * Plays the preview queued in AppUtil.playerManager through MusicPlayerWrapper.
 */
public class MediaService extends BasePlaylistService {

    @Override
    public BasePlaylistManager getPlaylistManager() {
        // Returns the shared static manager, so code that queues items there and this service act
        // on the same instance.
        return AppUtil.playerManager;
    }

    @Override
    protected DefaultPlaylistHandler newPlaylistHandler() {
        // The service and its class go to the image loader's callback, the session provider and
        // the handler, so each can reach back to this service.
        PlaylistManager handler = new PlaylistManager(this, MediaService.class, getPlaylistManager(),
                new NotificationImageLoader(this, new ImageCallback()), new MusicMediaSessionProvider(this, MediaService.class),
                new MusicNotificationProvider(this), new DefaultMediaControlsProvider(), new DefaultAudioFocusProvider(this), null);
        // The wrapper is added to the handler's player list before the handler is returned, so it
        // is there before any playback.
        handler.mediaPlayers.add(new MusicPlayerWrapper(this));
        return handler;
    }

    /**
     * Lets the image loader refresh this service's notification.
     */
    public class ImageCallback implements NotificationImageLoader.Callback {
        /**
         * The class is inner rather than static so that it can return the enclosing service.
         */
        public BasePlaylistService getService() {
            return MediaService.this;
        }
    }
}
