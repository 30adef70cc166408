// Stand-in for PlaylistCore's AudioFocusProvider (library not served; the code names it m.f.a.b.c.a.a).
package m.f.a.b.c.a;

public interface a {
    boolean requestFocus();

    boolean abandonFocus();
}
