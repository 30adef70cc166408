// Stands in for the DataRangers analytics SDK's log switch (not served): lines go to logcat while
// b is set, or to logger a when one is given.
package m.d.b;

import android.util.Log;

public final class o2 {
    public static m.d.a.d a;
    public static boolean b;

    public static void a(String message, Throwable error) {
        if (a != null) {
            a.a(message, error);
        } else if (b) {
            Log.d("DataRangers", message, error);
        }
    }
}
