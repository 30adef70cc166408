// Stand-in for PlaylistCore's MediaPlayerApi (library not served; the code names it m.f.a.b.b.a):
// a player the playlist handler drives. j() handlesOwnAudioFocus, a() pause, b() seekTo,
// c() isPlaying, d() reset, f() play, g() setVolume, h() setMediaStatusListener, k() handlesItem,
// l() playItem.
package m.f.a.b.b;

public interface a<I extends b> {
    boolean j();

    void a();

    void b(long position);

    boolean c();

    void d();

    void f();

    void g(float left, float right);

    int getBufferedPercent();

    long getCurrentPosition();

    long getDuration();

    boolean k(b item);

    void l(b item);

    void stop();

    void release();

    void h(m.f.a.b.e.a<I> listener);
}
