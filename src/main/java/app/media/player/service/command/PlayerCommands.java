/*
 * Aliases the playlist library's start-service action and its seek-position and start-paused
 * extras, so MediaService intents carry the library's own keys.
 */
package app.media.player.service.command;

import com.devbrackets.android.playlistcore.data.RemoteActions;

/**
 * The commands MediaService takes in its start intent.
 */
public final class PlayerCommands {
    public static final String ACTION_PLAY = RemoteActions.ACTION_START_SERVICE;
    public static final String EXTRA_POSITION = RemoteActions.EXTRA_SEEK_POSITION;
    public static final String EXTRA_PAUSED = RemoteActions.EXTRA_START_PAUSED;
}
