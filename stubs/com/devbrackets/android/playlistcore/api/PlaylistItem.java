// Stand-in for PlaylistCore's PlaylistItem (library not served): one playable entry.
package com.devbrackets.android.playlistcore.api;

public interface PlaylistItem {
    long getId();

    String getTitle();

    String getArtist();

    boolean getDownloaded();

    String getAlbum();
}
