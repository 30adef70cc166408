// Stand-in for Fetch2's Func (library not served; the code names it m.u.b.i): a one-argument callback.
package m.u.b;

public interface i<R> {
    void a(R result);
}
