// Stand-in for PlaylistCore's api.PlaylistItem (library not served): one playable entry.
package com.devbrackets.android.playlistcore.api;

public interface PlaylistItem {
    long getId();

    String getTitle();

    String getArtist();

    String getAlbum();

    boolean getDownloaded();
}
