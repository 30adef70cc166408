// Stand-in for ExoMedia's OnPreparedListener (library not served; the code names it m.f.a.a.f.c).
package m.f.a.a.f;

public interface c {
    void onPrepared();
}
