// Stand-in for PlaylistCore's MediaControlsProvider (library not served; the code names it
// m.f.a.b.c.c.a).
package m.f.a.b.c.c;

import android.support.v4.media.session.MediaSessionCompat;

public interface a {
    void update(m.f.a.b.d.a mediaInfo, MediaSessionCompat mediaSession);
}
