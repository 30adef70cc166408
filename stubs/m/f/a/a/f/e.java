// Stand-in for ExoMedia's OnErrorListener (library not served; the code names it m.f.a.a.f.e).
package m.f.a.a.f;

public interface e {
    boolean onError(Exception e);
}
