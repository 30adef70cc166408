// Stand-in for EasyFloat's PermissionUtils (com.lzf.easyfloat, not served).
package com.lzf.easyfloat.permission;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class PermissionUtils {
    /** The overlay permission is granted. */
    public static boolean checkPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
