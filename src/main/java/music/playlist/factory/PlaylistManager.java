/*
 * A playlist handler that forwards all nine constructor arguments unchanged to
 * DefaultPlaylistHandler and adds no behaviour of its own, so it runs exactly as the default
 * handler does.
 */
package music.playlist.factory;

import android.content.Context;

import com.devbrackets.android.playlistcore.components.audiofocus.AudioFocusProvider;
import com.devbrackets.android.playlistcore.components.image.ImageProvider;
import com.devbrackets.android.playlistcore.components.mediacontrols.MediaControlsProvider;
import com.devbrackets.android.playlistcore.components.mediasession.MediaSessionProvider;
import com.devbrackets.android.playlistcore.components.notification.PlaylistNotificationProvider;
import com.devbrackets.android.playlistcore.components.playlisthandler.DefaultPlaylistHandler;
import com.devbrackets.android.playlistcore.manager.BasePlaylistManager;

public class PlaylistManager extends DefaultPlaylistHandler {
    /**
     * The argument order matches the superclass constructor; the image, session, notification,
     * controls and audio focus providers given here are the components passed to
     * DefaultPlaylistHandler.
     */
    public PlaylistManager(Context context, Class mediaServiceClass, BasePlaylistManager playlist,
                           ImageProvider imageProvider, MediaSessionProvider mediaSessionProvider,
                           PlaylistNotificationProvider remoteViewProvider, MediaControlsProvider mediaPlayerProvider,
                           AudioFocusProvider audioFocusProvider,
                           DefaultPlaylistHandler.Listener configuration) {
        // The configuration argument is passed on to the superclass.
        super(context, mediaServiceClass, playlist, imageProvider, mediaSessionProvider, remoteViewProvider, mediaPlayerProvider, audioFocusProvider, configuration);
    }
}
