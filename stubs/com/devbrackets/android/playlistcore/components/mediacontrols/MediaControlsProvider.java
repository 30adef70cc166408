// Stand-in for PlaylistCore's MediaControlsProvider (library not served).
package com.devbrackets.android.playlistcore.components.mediacontrols;

import android.support.v4.media.session.MediaSessionCompat;

import com.devbrackets.android.playlistcore.data.MediaInfo;

public interface MediaControlsProvider {
    void update(MediaInfo mediaInfo, MediaSessionCompat mediaSession);
}
