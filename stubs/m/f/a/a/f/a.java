// Stand-in for ExoMedia's OnBufferUpdateListener (library not served; the code names it m.f.a.a.f.a).
package m.f.a.a.f;

public interface a {
    void i(int percent);
}
