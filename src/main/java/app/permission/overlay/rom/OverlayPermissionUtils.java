package app.permission.overlay.rom;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import android.app.Fragment;

public class OverlayPermissionUtils {
    /**
     * The system's own overlay permission screen for this app; the result comes back to the
     * fragment under request code 199, like the vendor page it replaces.
     */
    public static void applyCommonPermission(Fragment fragment) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(Uri.parse("package:" + fragment.getActivity().getPackageName()));
        fragment.startActivityForResult(intent, 199);
    }
}
