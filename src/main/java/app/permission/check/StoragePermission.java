/*
 * Checks and requests the write external storage permission. A normal request shows the system
 * prompt under code 10005. handleRequestResult returns true on a grant; on a denial with no
 * rationale left to show, it sets the preference from
 * AlarmPreferences.getDoNotAskStoragePermissionAgain. Once that preference is set,
 * requestStoragePermission shows a dialog instead, and its confirm button opens the app's details
 * settings page.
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class StoragePermission {
    public boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(AlarmClockApplication.getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Other request codes and empty grant results return false; unlike the location handler, a
     * grant reports no event.
     */
    public boolean handleRequestResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 10005) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                // After a denial, a false rationale answer means the system will not prompt again,
                // so the preference is stored as true.
                if (permissions.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0])) {
                    new AlarmPreferences(activity).getDoNotAskStoragePermissionAgain().set(true);
                }
            }
        }
        return false;
    }

    public void requestStoragePermission(final Activity activity) {
        try {
            // The stored value is unboxed by the cast; any exception here is caught by the outer
            // handler, and then neither the dialog nor the prompt is shown.
            boolean doNotAskAgain = (boolean) new AlarmPreferences(activity).getDoNotAskStoragePermissionAgain().get();
            if (doNotAskAgain) {
                // The system no longer shows the dialog, so send the user to the app settings
                final CommonMsgDialog dialog = new CommonMsgDialog(activity, R.string.permission_storage_title
                        , R.string.permission_storage_description, false);
                dialog.callback = new CommonMsgDialog.CommonMsgDialogCallback() {
                    @Override
                    public void onConfirm() {
                        try {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.parse(activity.getString(R.string.package_schema) + activity.getPackageName());
                            intent.setData(uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        } catch (Exception e) {
                        }
                        // Here the dialog is dismissed after the launch attempt; a launch failure
                        // is swallowed, so dismiss still runs.
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                };
                dialog.show();
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10005);
            }
        } catch (Exception e) {
        }
    }
}
