/*
 * Sits between a PermissionView and the permission checkers, creating one checker per permission
 * in the constructor. It refreshes the view's granted and denied indicators from each checker's
 * current state and forwards permission request results to the location and storage handlers. It
 * also turns view clicks into permission requests or into a launch of the device-specific auto
 * start settings screen. layoutMode selects which indicators are refreshed: 2 shows battery,
 * notification and float plus the pending guide, and any other value adds location and storage.
 */
package app.permission.flow;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.allevia.clock.todo.R;

import java.util.Locale;

import app.permission.PermissionView;
import app.permission.check.BatteryOptimizationPermission;
import app.permission.check.LocationPermission;
import app.permission.check.NotificationChecker;
import app.permission.check.OverlayPermission;
import app.permission.check.StoragePermission;
import app.permission.rom.RomDetector;
import app.ui.util.AppUtils;

public class PermissionPresenter {
    /**
     * Defaults to 1, the five-permission layout; only the value 2 changes what
     * refreshPermissionStates shows.
     */
    public int layoutMode = 1;

    public PermissionView view;
    public LocationPermission locationPermission;
    public BatteryOptimizationPermission batteryPermission;
    public OverlayPermission overlayPermission;
    public NotificationChecker notificationPermission;
    public StoragePermission storagePermission;

    public PermissionPresenter(PermissionView view) {
        this.view = view;

        this.locationPermission = new LocationPermission();
        this.batteryPermission = new BatteryOptimizationPermission();
        this.overlayPermission = new OverlayPermission();
        this.notificationPermission = new NotificationChecker();
        this.storagePermission = new StoragePermission();
    }

    /**
     * Both handlers see every result and each ignores codes other than its own (10001 for
     * location, 10005 for storage); their boolean returns are dropped, and codes such as 10002 or
     * 10003 get no handling here.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        locationPermission.handleRequestResult(view.getActivity(), requestCode, permissions, grantResults);
        storagePermission.handleRequestResult(view.getActivity(), requestCode, permissions, grantResults);
    }

    /**
     * Both indicator groups are cleared first so nothing from an earlier refresh remains; then
     * exactly one of the granted or denied calls is made for each permission in the chosen layout.
     */
    public void refreshPermissionStates() {
        view.clearDeniedViews();
        view.clearGrantedViews();

        if (this.layoutMode == 2) {
            if (batteryPermission.isBatteryOptimizationDisabled()) {
                view.showBatteryGranted();
            } else {
                view.showBatteryDenied();
            }

            if (notificationPermission.hasNotificationPermission()) {
                view.showNotificationGranted();
            } else {
                view.showNotificationDenied();
            }

            if (overlayPermission.hasOverlayPermission()) {
                view.showFloatGranted();
            } else {
                view.showFloatDenied();
            }

            // Only the layout 2 branch asks the view for its pending guide, after all three
            // indicators are set.
            view.showPendingGuide();
        } else {
            if (locationPermission.hasLocationPermission()) {
                view.showLocationGranted();
            } else {
                view.showLocationDenied();
            }

            if (batteryPermission.isBatteryOptimizationDisabled()) {
                view.showBatteryGranted();
            } else {
                view.showBatteryDenied();
            }

            if (notificationPermission.hasNotificationPermission()) {
                view.showNotificationGranted();
            } else {
                view.showNotificationDenied();
            }

            if (overlayPermission.hasOverlayPermission()) {
                view.showFloatGranted();
            } else {
                view.showFloatDenied();
            }

            if (storagePermission.hasStoragePermission()) {
                view.showStorageGranted();
            } else {
                view.showStorageDenied();
            }
        }

        // No auto start state is queried. The indicator is marked granted whenever the device
        // matches one of these ROM tests, and otherwise it stays cleared.
        if (RomDetector.isRom("MIUI") || RomDetector.isSamsung()
                || RomDetector.isRom("EMUI") || RomDetector.isRom("VIVO") || RomDetector.isRom("FLYME")
                || RomDetector.isRom("OPPO") || RomDetector.isCoolpad() || RomDetector.isRom("SMARTISAN")
                || RomDetector.isLetv()) {
            view.showAutoStartGranted();
        }

    }

    /**
     * viewId is matched against R.id values; an id outside these cases does nothing.
     */
    public void handleViewClick(int viewId) {
        switch (viewId) {
            case R.id.location_view:
                locationPermission.requestLocationPermission(view.getActivity());
                break;
            case R.id.battery_view:
                batteryPermission.requestBatteryOptimizationWhitelist(view.getActivity());
                break;
            case R.id.float_view:
                overlayPermission.requestOverlayPermission(view.getActivity());
                break;
            case R.id.auto_start_view:
                Context context= view.getActivity();
                // Becomes true only when startActivity returns without throwing; while false, it
                // triggers the failure toast below.
                boolean result = false;
                Intent intent2 = new Intent();
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ComponentName componentName = null;
                // Open the ROM specific auto start settings screen
                try {
                    // The first matching test wins. MIUI, SMARTISAN and Letv set an intent action;
                    // the other branches set an explicit component.
                    if (RomDetector.isRom("MIUI")) {
                        intent2.setAction("miui.intent.action.OP_AUTO_START");
                        intent2.addCategory("android.intent.category.DEFAULT");
                    } else if (RomDetector.isSamsung()) {
                        componentName = new ComponentName("com.samsung.android.sm_cn", "com.samsung.android.sm.ui.cstyleboard.SmartManagerDashBoardActivity");
                    } else if (TextUtils.equals(Build.BRAND.toLowerCase(Locale.getDefault()), "oneplus")) {
                        componentName = new ComponentName("com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity");
                    } else if (RomDetector.isRom("EMUI")) {
                        // If AppUtils returns null here and no action is set, nothing is launched
                        // and the failure toast appears.
                        componentName = AppUtils.getHuaweiStartupComponent();
                    } else if (RomDetector.isRom("VIVO")) {
                        // On API 23 and above a different screen of the same security package is
                        // chosen.
                        if (Build.VERSION.SDK_INT >= 23) {
                            componentName = ComponentName.unflattenFromString("com.iqoo.secure/.safeguard.PurviewTabActivity");
                        } else {
                            componentName = new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.SoftwareManagerActivity");
                        }
                    } else if (RomDetector.isRom("FLYME")) {
                        componentName = ComponentName.unflattenFromString("com.meizu.safe/.permission.PermissionMainActivity");
                    } else if (RomDetector.isRom("OPPO")) {
                        componentName = new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity");
                    } else if (RomDetector.isCoolpad()) {
                        componentName = new ComponentName("com.yulong.android.coolsafe", "com.yulong.android.coolsafe.ui.activity.autorun.AutoRunListActivity");
                    } else if (RomDetector.isRom("SMARTISAN")) {
                        intent2.setAction("android.settings.SETTINGS");
                    } else if (RomDetector.isLetv()) {
                        intent2.setAction("com.letv.android.permissionautoboot");
                    }
                    // On a device that matches no branch, both the component and the action are
                    // null, so result stays false. For MIUI, the component is null and an action
                    // is set, so setComponent(null) leaves an implicit intent resolved by that
                    // action.
                    if (componentName != null || intent2.getAction() != null) {
                        intent2.setComponent(componentName);
                        context.startActivity(intent2);
                        result = true;
                    }
                } catch (Exception e) {
                }
                // Reached both when no ROM matched and when startActivity threw, for example
                // because the vendor screen does not exist on the device.
                if (!result) {
                    Toast.makeText(view.getActivity(), R.string.permission_auto_start_failure, Toast.LENGTH_SHORT).show();

                }
                break;
            case R.id.notification_view:
                notificationPermission.requestNotificationPermission(view.getActivity());
                break;
            case R.id.storage_view:
                storagePermission.requestStoragePermission(view.getActivity());
                break;
        }
    }
}
