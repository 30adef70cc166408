// Stand-in for PlaylistCore's MediaSessionProvider (library not served; the code names it
// m.f.a.b.c.e.a): i() the session, k() shows the media info in it.
package m.f.a.b.c.e;

import android.support.v4.media.session.MediaSessionCompat;

public interface a {
    MediaSessionCompat i();

    void k(m.f.a.b.d.a mediaInfo);
}
