package support.bar;

import android.content.res.Resources;

public class StatusBarUtils {
    /** The system status bar height in pixels, 0 where the platform defines none. */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
