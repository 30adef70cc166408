// Stand-in for Fetch2's FetchConfiguration (library not served; the code names it m.u.a.c).
package m.u.a;

import android.content.Context;

public class c {
    public final Context appContext;
    public final int concurrentLimit;
    public final boolean loggingEnabled;

    public c(Context context, int concurrentLimit, boolean loggingEnabled) {
        this.appContext = context.getApplicationContext();
        this.concurrentLimit = concurrentLimit;
        this.loggingEnabled = loggingEnabled;
    }
}
