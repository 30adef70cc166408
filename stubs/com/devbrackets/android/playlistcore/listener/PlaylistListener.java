// Stand-in for PlaylistCore's PlaylistListener (library not served).
package com.devbrackets.android.playlistcore.listener;

import com.devbrackets.android.playlistcore.data.PlaybackState;

public interface PlaylistListener {
    /** True when handled, which ends the dispatch. */
    boolean onPlaybackStateChanged(PlaybackState playbackState);
}
