// Stand-in for PlaylistCore's listener.PlaylistListener (library not served).
package com.devbrackets.android.playlistcore.listener;

import com.devbrackets.android.playlistcore.api.PlaylistItem;
import com.devbrackets.android.playlistcore.data.PlaybackState;

public interface PlaylistListener<I extends PlaylistItem> {
    /** Returns true when the state change was handled, which ends the dispatch. */
    boolean onPlaybackStateChanged(PlaybackState playbackState);
}
