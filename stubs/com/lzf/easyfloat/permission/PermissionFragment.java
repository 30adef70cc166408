// Stand-in for EasyFloat's PermissionFragment (com.lzf.easyfloat, not served): asks for the overlay
// permission, then shows the pending window or reports the refusal.
package com.lzf.easyfloat.permission;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.lzf.easyfloat.EasyFloat;

public class PermissionFragment extends Fragment {
    public static EasyFloat.Builder pendingBuilder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + getActivity().getPackageName())), 199);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (pendingBuilder != null) {
            if (PermissionUtils.checkPermission(getActivity())) {
                pendingBuilder.createAppFloat();
            } else {
                pendingBuilder.callbackCreateFailed("No permission exception. You need to turn on overlay permissions.");
            }
            pendingBuilder = null;
        }
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
