// Stand-in for PlaylistCore's PlaylistItem (library not served; the code names it m.f.a.b.b.b):
// one playable entry; i() artist, h() downloaded, j() album.
package m.f.a.b.b;

public interface b {
    long getId();

    String getTitle();

    String i();

    boolean h();

    String j();
}
