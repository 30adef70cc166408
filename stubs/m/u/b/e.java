// Stand-in for Fetch2's FetchObserver (library not served; the code names it m.u.b.e): a() is told
// of each change of a download.
package m.u.b;

import com.tonyodev.fetch2core.Reason;

public interface e<T> {
    void a(T data, Reason reason);
}
