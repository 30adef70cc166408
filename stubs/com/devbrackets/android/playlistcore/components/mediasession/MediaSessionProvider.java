// Stand-in for PlaylistCore's MediaSessionProvider (library not served): get() the session,
// update() shows the media info in it.
package com.devbrackets.android.playlistcore.components.mediasession;

import android.support.v4.media.session.MediaSessionCompat;

import com.devbrackets.android.playlistcore.data.MediaInfo;

public interface MediaSessionProvider {
    MediaSessionCompat get();

    void update(MediaInfo mediaInfo);
}
