// Stand-in for ExoMedia's AudioPlayer (library not served; the code names it m.f.a.a.a and
// reaches its parts as fields): a is the listener mux, b the player, c a duration set by the
// caller (below 0: the media's own).
package m.f.a.a;

import android.content.Context;

public class a {
    public final m.f.a.a.e.c a = new m.f.a.a.e.c();
    public final m.f.a.a.e.a b;
    public long c = -1L;

    public a(Context context) {
        b = new m.f.a.a.e.a(context, a);
    }
}
