// Stand-in for PlaylistCore's DefaultMediaSessionProvider (library not served): one
// MediaSessionCompat (i()) whose metadata follows the item (k()) and whose buttons reach the
// service. f_3 is the context.
package com.devbrackets.android.playlistcore.components.mediasession;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;

import com.devbrackets.android.playlistcore.data.RemoteActions;

public class DefaultMediaSessionProvider extends MediaSessionCompat.Callback implements m.f.a.b.c.e.a {
    protected final Context f_3;
    protected final Class<? extends Service> serviceClass;
    private MediaSessionCompat mediaSession;

    public DefaultMediaSessionProvider(Context context, Class<? extends Service> serviceClass) {
        this.f_3 = context;
        this.serviceClass = serviceClass;
    }

    @Override
    public MediaSessionCompat i() {
        if (mediaSession == null) {
            mediaSession = new MediaSessionCompat(f_3, "PlaylistCore");
            mediaSession.setCallback(this);
        }
        return mediaSession;
    }

    @Override
    public void k(m.f.a.b.d.a mediaInfo) {
        i().setMetadata(new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, mediaInfo.c())
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, mediaInfo.a())
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, mediaInfo.b())
                .build());
        i().setActive(true);
    }

    @Override
    public void onPlay() {
        send(RemoteActions.ACTION_PLAY_PAUSE);
    }

    @Override
    public void onPause() {
        send(RemoteActions.ACTION_PLAY_PAUSE);
    }

    @Override
    public void onStop() {
        send(RemoteActions.ACTION_STOP);
    }

    private void send(String action) {
        f_3.startService(new Intent(f_3, serviceClass).setAction(action));
    }
}
