// Stand-in for PlaylistCore's data.PlaybackState (library not served).
package com.devbrackets.android.playlistcore.data;

public enum PlaybackState {
    PREPARING, PLAYING, PAUSED, STOPPED, ERROR
}
