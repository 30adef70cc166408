/*
 * Checks and requests the coarse location permission and records the user's answer. A request
 * either shows the system prompt under code 10001 or, once a stored flag says not to ask again,
 * shows a dialog that leads to the app's details settings page. handleRequestResult must receive
 * the matching permission result. On a grant it reports an event and returns true. On a denial
 * with no rationale left to show, it sets that stored flag, so later requests take the dialog
 * path.
 */
package app.permission.check;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.R;
import com.allevia.clock.todo.view.CommonMsgDialog;

import app.AlarmPreferences;
import app.ui.util.AppUtils;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import prefs.store.shared.values.PrefsBooleanValue;

public class LocationPermission {
    public boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(AlarmClockApplication.getAppContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns false for any other request code, so it can be handed every result; an empty
     * grantResults counts as not granted.
     */
    public boolean handleRequestResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 10001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AppUtils.reportEmptyEvent("AllowLocationPermissions");
                return true;
            } else {
                // After a denial, a false rationale answer means the system will not prompt again,
                // so the flag is stored as true.
                if (permissions.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0])) {
                    new PrefsBooleanValue(new AlarmPreferences(activity).sharedPreferences, "doNotAskLocationPermissionAgain", false).set(true);
                }
            }
        }
        return false;
    }

    public void requestLocationPermission(final Activity activity) {
        try {
            // The flag defaults to false, so until a permanent denial is recorded the request goes
            // to the system prompt.
            boolean doNotAskAgain = (boolean) new PrefsBooleanValue(new AlarmPreferences(activity).sharedPreferences
                    , "doNotAskLocationPermissionAgain", false).get();
            if (doNotAskAgain) {
                // The system no longer shows the dialog, so send the user to the app settings
                final CommonMsgDialog dialog = new CommonMsgDialog(activity, R.string.permission_location_title
                        , R.string.permission_location_description);
                dialog.callback = new CommonMsgDialog.CommonMsgDialogCallback() {
                    @Override
                    public void onConfirm() {
                        // The dialog is dismissed before the settings launch is attempted, so it
                        // closes even if the launch fails.
                        dialog.dismiss();
                        try {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.parse(activity.getString(R.string.package_schema) + activity.getPackageName());
                            intent.setData(uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                };
                dialog.show();
            } else {
                // The answer arrives in the activity's permission callback under code 10001, which
                // handleRequestResult matches.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 10001);
            }
        } catch (Exception e) {
        }
    }
}
