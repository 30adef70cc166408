// Stand-in for PlaylistCore's DefaultMediaSessionProvider (library not served): one
// MediaSessionCompat (get()) whose metadata follows the item (update()) and whose buttons reach
// the service.
package com.devbrackets.android.playlistcore.components.mediasession;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;

import com.devbrackets.android.playlistcore.data.MediaInfo;
import com.devbrackets.android.playlistcore.data.RemoteActions;

public class DefaultMediaSessionProvider extends MediaSessionCompat.Callback implements MediaSessionProvider {
    protected final Context context;
    protected final Class<? extends Service> serviceClass;
    private MediaSessionCompat mediaSession;

    public DefaultMediaSessionProvider(Context context, Class<? extends Service> serviceClass) {
        this.context = context;
        this.serviceClass = serviceClass;
    }

    @Override
    public MediaSessionCompat get() {
        if (mediaSession == null) {
            mediaSession = new MediaSessionCompat(context, "PlaylistCore");
            mediaSession.setCallback(this);
        }
        return mediaSession;
    }

    /**
     * Artwork from the media info is not put into the metadata in this stub, unlike PlaylistCore's
     * provider.
     */
    @Override
    public void update(MediaInfo mediaInfo) {
        get().setMetadata(new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, mediaInfo.getTitle())
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, mediaInfo.getAlbum())
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, mediaInfo.getArtist())
                .build());
        get().setActive(true);
    }

    @Override
    public void onPlay() {
        send(RemoteActions.ACTION_PLAY_PAUSE);
    }

    @Override
    public void onPause() {
        send(RemoteActions.ACTION_PLAY_PAUSE);
    }

    /**
     * Only play, pause and stop reach the service in this stub; PlaylistCore's callback also
     * forwards skip and seek requests.
     */
    @Override
    public void onStop() {
        send(RemoteActions.ACTION_STOP);
    }

    private void send(String action) {
        context.startService(new Intent(context, serviceClass).setAction(action));
    }
}
