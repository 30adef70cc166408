// Stand-in for ExoMedia's OnSeekCompletionListener (library not served; the code names it m.f.a.a.f.b).
package m.f.a.a.f;

public interface b {
    void w();
}
