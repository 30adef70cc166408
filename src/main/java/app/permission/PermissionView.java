package app.permission;

import android.app.Activity;

/**
 * The permission screen as PermissionPresenter drives it: each refresh clears both lists, then
 * shows every row as granted or denied.
 */
public interface PermissionView {
    Activity getActivity();

    void clearGrantedViews();

    void clearDeniedViews();

    void showLocationGranted();

    void showLocationDenied();

    void showBatteryGranted();

    void showBatteryDenied();

    void showFloatGranted();

    void showFloatDenied();

    void showNotificationGranted();

    void showNotificationDenied();

    void showStorageGranted();

    void showStorageDenied();

    void showAutoStartGranted();

    /** Called after the rows of layout mode 2, to point the user at the first denied one. */
    void showPendingGuide();
}
