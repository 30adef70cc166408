// Stand-in for PlaylistCore's MediaInfo (library not served): what the notification and the media
// session show; artwork and the large notification icon stay null (no images are loaded).
package com.devbrackets.android.playlistcore.data;

import android.graphics.Bitmap;

public class MediaInfo {
    public static class MediaState {
        public final boolean isPlaying;

        MediaState(boolean playing) {
            isPlaying = playing;
        }
    }

    private final String title;
    private final String album;
    private final String artist;
    public final int appIcon;
    public Bitmap artwork;
    public Bitmap largeNotificationIcon;
    public final MediaState mediaState;

    public MediaInfo(String title, String album, String artist, int appIcon, boolean playing) {
        this.title = title;
        this.album = album;
        this.artist = artist;
        this.appIcon = appIcon;
        this.mediaState = new MediaState(playing);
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
}
