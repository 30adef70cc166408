// Stand-in for PlaylistCore's MediaStatusListener (library not served): a player's events.
package com.devbrackets.android.playlistcore.listener;

import com.devbrackets.android.playlistcore.api.MediaPlayerApi;
import com.devbrackets.android.playlistcore.api.PlaylistItem;

public interface MediaStatusListener<I extends PlaylistItem> {
    void onPrepared(MediaPlayerApi<I> player);

    void onBufferingUpdate(MediaPlayerApi<I> player, int percent);

    void onSeekComplete(MediaPlayerApi<I> player);

    void onCompletion(MediaPlayerApi<I> player);

    boolean onError(MediaPlayerApi<I> player);
}
