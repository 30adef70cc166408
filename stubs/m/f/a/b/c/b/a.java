// Stand-in for PlaylistCore's ImageProvider (library not served; the code names it m.f.a.b.c.b.a):
// the images the notification may show; this stand-in reads none of them.
package m.f.a.b.c.b;

public interface a<I extends m.f.a.b.b.b> {
}
