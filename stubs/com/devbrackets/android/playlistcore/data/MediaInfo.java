// Stand-in for PlaylistCore's data.MediaInfo (library not served): what the notification and the
// media session show.
package com.devbrackets.android.playlistcore.data;

import android.graphics.Bitmap;

public class MediaInfo {
    private final String title;
    private final String album;
    private final String artist;
    private final int appIcon;
    private final boolean playing;

    public MediaInfo(String title, String album, String artist, int appIcon, boolean playing) {
        this.title = title;
        this.album = album;
        this.artist = artist;
        this.appIcon = appIcon;
        this.playing = playing;
    }

    public String getTitle() {
        return title;
    }

    public String getAlbum() {
        return album;
    }

    public String getArtist() {
        return artist;
    }

    public int getAppIcon() {
        return appIcon;
    }

    /** No artwork is loaded by this stand-in. */
    public Bitmap getArtwork() {
        return null;
    }

    public Bitmap getLargeNotificationIcon() {
        return null;
    }

    public boolean isPlaying() {
        return playing;
    }
}
