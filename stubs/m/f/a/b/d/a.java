// Stand-in for PlaylistCore's MediaInfo (library not served; the code names it m.f.a.b.d.a): what
// the notification and the media session show. c() title, a() album, b() artist; d app icon,
// c artwork, b large notification icon (no images are loaded: null), e.a playing.
package m.f.a.b.d;

import android.graphics.Bitmap;

public class a {
    public static class State {
        public final boolean a;

        State(boolean playing) {
            a = playing;
        }
    }

    private final String title;
    private final String album;
    private final String artist;
    public final int d;
    public Bitmap c;
    public Bitmap b;
    public final State e;

    public a(String title, String album, String artist, int appIcon, boolean playing) {
        this.title = title;
        this.album = album;
        this.artist = artist;
        this.d = appIcon;
        this.e = new State(playing);
    }

    public String c() {
        return title;
    }

    public String a() {
        return album;
    }

    public String b() {
        return artist;
    }
}
