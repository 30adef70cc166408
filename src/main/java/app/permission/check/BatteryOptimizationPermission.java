/*
 * Checks whether the app is exempt from battery optimizations and opens the system screen that
 * asks for that exemption, with the result returned under request code 10002.
 */
package app.permission.check;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.R;

public class BatteryOptimizationPermission {
    public boolean isBatteryOptimizationDisabled() {
        PowerManager pm = (PowerManager) AlarmClockApplication.getAppContext().getSystemService(Context.POWER_SERVICE);
        // Below API 23 the short circuit returns false without calling
        // isIgnoringBatteryOptimizations, which that API level lacks.
        return Build.VERSION.SDK_INT >= 23 && pm.isIgnoringBatteryOptimizations(AlarmClockApplication.getAppContext().getPackageName());
    }

    public void requestBatteryOptimizationWhitelist(Activity activity) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            // The data URI is the package_schema string followed by this app's package name, which
            // names the app the request is for.
            intent.setData(Uri.parse(activity.getString(R.string.package_schema)
                    + activity.getPackageName()));
            activity.startActivityForResult(intent, 10002);
        } catch (Exception e) {
        }
    }
}
