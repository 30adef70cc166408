// Stand-in for EasyFloat's PermissionUtils (com.lzf.easyfloat, not served; obfuscated m.n.a.e.a).
package m.n.a.e;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class a {
    /** The overlay permission is granted. */
    public static boolean a(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
