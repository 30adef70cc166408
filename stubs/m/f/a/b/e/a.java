// Stand-in for PlaylistCore's MediaStatusListener (library not served; the code names it
// m.f.a.b.e.a): a player's events. e() buffering update, f() seek complete, a() error.
package m.f.a.b.e;

import m.f.a.b.b.b;

public interface a<I extends b> {
    void onPrepared(m.f.a.b.b.a<I> player);

    void e(m.f.a.b.b.a<I> player, int percent);

    void f(m.f.a.b.b.a<I> player);

    void onCompletion(m.f.a.b.b.a<I> player);

    boolean a(m.f.a.b.b.a<I> player);
}
