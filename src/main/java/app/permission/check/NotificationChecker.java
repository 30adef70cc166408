/*
 * Reports whether the app may post notifications and sends the user to the system screen that
 * holds that switch. Both checks read the same NotificationManagerCompat state from the
 * application context, so they always agree.
 */
package app.permission.check;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.R;

public class NotificationChecker {
    public boolean hasNotificationPermission() {
        // areNotificationsEnabled reflects the user's app-level switch; from API 33 it is also
        // false until POST_NOTIFICATIONS is granted.
        return NotificationManagerCompat.from(AlarmClockApplication.getAppContext()).areNotificationsEnabled();
    }

    public boolean isNotificationEnabled() {
        return hasNotificationPermission();
    }

    /**
     * Opens the app's notification settings (the app details page below API 26); the result comes
     * back under request code 10004.
     */
    public void requestNotificationPermission(Activity activity) {
        Intent intent;
        // API 26 added a per-app notification settings screen addressed by a package extra. Older
        // releases only have the app details page, which is reached through a package URI.
        if (Build.VERSION.SDK_INT >= 26) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse(activity.getString(R.string.package_schema) + activity.getPackageName()));
        }
        activity.startActivityForResult(intent, 10004);
    }
}
