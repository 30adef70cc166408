// Stand-in for PlaylistCore's MediaPlayerApi (library not served): a player the playlist handler
// drives.
package com.devbrackets.android.playlistcore.api;

import com.devbrackets.android.playlistcore.listener.MediaStatusListener;

public interface MediaPlayerApi<I extends PlaylistItem> {
    boolean handlesOwnAudioFocus();

    void pause();

    void seekTo(long position);

    boolean isPlaying();

    void reset();

    void play();

    void setVolume(float left, float right);

    int getBufferedPercent();

    long getCurrentPosition();

    long getDuration();

    boolean handlesItem(PlaylistItem item);

    void playItem(PlaylistItem item);

    void stop();

    void release();

    void setMediaStatusListener(MediaStatusListener<I> listener);
}
