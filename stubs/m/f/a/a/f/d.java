// Stand-in for ExoMedia's OnCompletionListener (library not served; the code names it m.f.a.a.f.d).
package m.f.a.a.f;

public interface d {
    void onCompletion();
}
