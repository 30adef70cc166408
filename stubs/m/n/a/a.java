// Stand-in for EasyFloat's entry object (com.lzf.easyfloat, not served; the callers use its
// obfuscated name m.n.a.a): a = debug logging, b = initialised by the Application; a_2 = the builder.
package m.n.a;

import android.content.Context;
import android.util.Log;

public class a {
    public static boolean a;
    public static boolean b;

    /** Builder of one float window: a = its config, b = the context it is built from. */
    public static class a_2 {
        public final m.n.a.c.a a = new m.n.a.c.a();
        public final Context b;

        public a_2(Context context) {
            b = context;
        }

        /** The window could not be shown: tells the config's callbacks why. */
        public void b(String reason) {
            if (m.n.a.a.a) {
                Log.w("EasyFloat", reason);
            }
            if (a.q != null) {
                a.q.d(false, reason, null);
            }
        }

        /** Creates the window over every app; the overlay permission was checked by the caller. */
        public void c() {
            new m.n.a.g.b.a(b, a).a();
        }
    }
}
