// Stands in for the DataRangers analytics SDK's entry point (AppLog, not served): the state the
// Application's onCreate sets up field by field.
package m.d.a;

import android.app.Application;

import com.bytedance.bdtracker.w;

import m.d.b.k0;
import m.d.b.n0;
import m.d.b.o1;

public final class a {
    public static Application e;
    public static k0 a;
    public static n0 b;
    public static w g;
    public static o1 d;
    /** 1 once initialised. */
    public static int c;
    public static boolean f;
}
