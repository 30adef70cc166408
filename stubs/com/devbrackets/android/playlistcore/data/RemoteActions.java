// Stand-in for PlaylistCore's data.RemoteActions (library not served): the service's intent actions.
package com.devbrackets.android.playlistcore.data;

/**
 * Holds fewer actions than PlaylistCore's class, which also has previous, next and seek actions.
 */
public final class RemoteActions {
    public static final String ACTION_START_SERVICE = "com.devbrackets.android.playlistcore.start_service";
    public static final String ACTION_PLAY_PAUSE = "com.devbrackets.android.playlistcore.play_pause";
    public static final String ACTION_STOP = "com.devbrackets.android.playlistcore.stop";
    public static final String EXTRA_SEEK_POSITION = "com.devbrackets.android.playlistcore.seek_position";
    public static final String EXTRA_START_PAUSED = "com.devbrackets.android.playlistcore.start_paused";
}
