// Stand-in for PlaylistCore's DefaultMediaControlsProvider (library not served): publishes the
// playing/paused state on the media session.
package com.devbrackets.android.playlistcore.components.mediacontrols;

import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.devbrackets.android.playlistcore.data.MediaInfo;

public class DefaultMediaControlsProvider implements MediaControlsProvider {
    @Override
    public void update(MediaInfo mediaInfo, MediaSessionCompat mediaSession) {
        int state = mediaInfo.mediaState.isPlaying ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
        // Only play/pause and stop are offered here; PlaylistCore's provider also offers previous
        // and next when the playlist allows them.
        mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_STOP)
                .setState(state, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1f)
                .build());
    }
}
