// Stand-in for PlaylistCore's DefaultMediaControlsProvider (library not served): publishes the
// playing/paused state on the media session.
package com.devbrackets.android.playlistcore.components.mediacontrols;

import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

public class DefaultMediaControlsProvider implements m.f.a.b.c.c.a {
    @Override
    public void update(m.f.a.b.d.a mediaInfo, MediaSessionCompat mediaSession) {
        int state = mediaInfo.e.a ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
        mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_STOP)
                .setState(state, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1f)
                .build());
    }
}
