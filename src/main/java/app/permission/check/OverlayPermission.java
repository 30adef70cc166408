/*
 * Reports whether the app may draw over other apps and opens the system overlay settings screen
 * for it, under request code 10003.
 */
package app.permission.check;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.R;

import app.ui.util.AppUtils;

public class OverlayPermission {
    public boolean hasOverlayPermission() {
        // Below API 23 this returns false without calling canDrawOverlays, which that API level
        // lacks.
        return Build.VERSION.SDK_INT >= 23 && Settings.canDrawOverlays(AlarmClockApplication.getAppContext());
    }

    public void requestOverlayPermission(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(Uri.parse(activity.getString(R.string.package_schema)
                + activity.getPackageName()));
        // A failed launch is caught here, so nothing is thrown to the caller.
        try {
            activity.startActivityForResult(intent, 10003);
            // The analytics event is reported only when the launch succeeds, because the
            // ActivityNotFoundException skips it.
            AppUtils.reportEventWithSource("FloatingWindow", "TurnonAlarm");
        } catch (ActivityNotFoundException e) {
            // No overlay settings screen on this device.
        }
    }
}
