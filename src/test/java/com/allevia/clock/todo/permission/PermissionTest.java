/*
 * Exercises three permission screens by granting or denying through Robolectric shadows, then
 * cycling the activity so it re-reads the state. Each test opens a screen with a FROM extra and
 * clicks a row or guide button. It then reads the request code of the runtime request, or of the
 * settings screen started for a result. nothingGranted turns notifications off before each test.
 * The guide test counts PermissionsGrantedEvent posts on EventBus. autoStartByRom varies system
 * properties and the manufacturer to see which auto-start screen, if any, each device type gets.
 */
package com.allevia.clock.todo.permission;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.view.CommonMsgDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSystemProperties;

import app.alarm.base.PermissionsGrantedEvent;

@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Counts PermissionsGrantedEvent deliveries while this instance is registered. JUnit builds a
     * fresh instance per test, so the count starts at 0.
     */
    int granted;

    @Subscribe
    public void onGranted(PermissionsGrantedEvent event) {
        granted++;
    }

    @Before
    public void nothingGranted() {
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
    }

    <T extends Activity> ActivityController<T> open(Class<T> type, int from) {
        // setup runs the activity through create, start and resume, so its rows exist before the
        // caller reads them.
        return Robolectric.buildActivity(type, new Intent(app, type).putExtra("FROM", from)).setup();
    }

    /** Clicks a row's button; returns the settings screen it opened with its request code. */
    static ShadowActivity.IntentForResult opens(Activity a, View button) {
        button.performClick();
        // Returns null when the click started nothing for a result.
        return shadowOf(a).getNextStartedActivityForResult();
    }

    void grantOverlayAndBattery() {
        // Overlay and battery are settings toggles, not runtime permissions, so they are granted
        // through their own shadows rather than grantPermissions.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
    }

    @Test
    public void fivePermissions() {
        // permissions: FROM=1 lists five permissions; each button requests it (codes 10001-10005)
        ActivityController<PermissionActivity> c = open(PermissionActivity.class, 1);
        PermissionActivity a = c.get();
        // All five rows begin in the ungranted list.
        assertEquals(5, a.noPermissionLayout.getChildCount());
        assertEquals(0, a.havePermissionLayout.getChildCount());
        a.locationView.performClick();
        assertEquals(10001, shadowOf(a).getLastRequestedPermission().requestCode);
        a.storageView.performClick();
        ShadowActivity.PermissionsRequest storage = shadowOf(a).getLastRequestedPermission();
        assertEquals(10005, storage.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, storage.requestedPermissions[0]);
        // Battery, float and notification rows open a settings screen for a result instead of a
        // runtime dialog, so their codes come from the started activity.
        assertEquals(10002, opens(a, a.batteryView).requestCode);
        ShadowActivity.IntentForResult overlay = opens(a, a.floatView);
        assertEquals(10003, overlay.requestCode);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        assertEquals(10004, opens(a, a.notificationView).requestCode);
        // back from the settings screens: granted rows move to the granted list, their button hidden
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        grantOverlayAndBattery();
        // Pausing and resuming makes the screen re-check, as it would on return from settings.
        c.pause().resume();
        assertEquals(3, a.havePermissionLayout.getChildCount());
        assertEquals(2, a.noPermissionLayout.getChildCount());
        assertEquals(View.INVISIBLE, a.locationView.getVisibility());
        // A granted row hides both its button and its allow_word label.
        assertEquals(View.INVISIBLE, a.locationLayout.findViewById(R.id.allow_word).getVisibility());
        // FROM=2: battery, notification and float only
        PermissionActivity three = open(PermissionActivity.class, 2).get();
        // The grants made above persist into this screen, so the count sums both lists, checking
        // the FROM=2 total however they split.
        assertEquals(3, three.havePermissionLayout.getChildCount() + three.noPermissionLayout.getChildCount());
    }

    @Test
    public void dontAskAgainOpensAppSettings() {
        // permissions: after "don't ask again" the button opens a dialog that leads to the app's settings
        PermissionActivity a = open(PermissionActivity.class, 1).get();
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        View[] buttons = {a.locationView, a.storageView};
        for (int i = 0; i < 2; i++) {
            int code = i == 0 ? 10001 : 10005;
            // A denied result (-1) is fed in for the row's own request code. The next click on
            // that row is expected to show a dialog rather than ask again.
            a.onRequestPermissionsResult(code, new String[]{perms[i]}, new int[]{-1});
            buttons[i].performClick();
            CommonMsgDialog dialog = (CommonMsgDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // The dialog's OK opens this app's details settings, addressed by a package: URI.
            dialog.binding.okText.performClick();
            Intent settings = shadowOf(a).getNextStartedActivity();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
            assertEquals("package:" + app.getPackageName(), settings.getDataString());
        }
    }

    @Test
    public void guideWalksThroughThree() {
        // permissions: the guide asks for notification, then float window, then battery, then posts the event
        EventBus.getDefault().register(this);
        ActivityController<PermissionGuideActivity> c = Robolectric.buildActivity(PermissionGuideActivity.class).setup();
        PermissionGuideActivity a = c.get();
        assertEquals(a.getString(R.string.permission_notification_title), a.binding.tvValue.getText().toString());
        assertEquals(10004, opens(a, a.binding.tvTitle).requestCode);
        // Enabling notifications and cycling the activity moves the guide on to the float window
        // step.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(true);
        c.pause().resume();
        assertEquals(a.getString(R.string.permission_float_title), a.binding.tvValue.getText().toString());
        assertEquals(10003, opens(a, a.binding.tvTitle).requestCode);
        ShadowSettings.setCanDrawOverlays(true);
        c.pause().resume();
        assertEquals(a.getString(R.string.permission_battery_title), a.binding.tvValue.getText().toString());
        assertEquals(10002, opens(a, a.binding.tvTitle).requestCode);
        // No event yet, although notifications and the overlay are granted; it is expected only
        // once battery is granted too.
        assertEquals(0, granted);
        grantOverlayAndBattery();
        c.pause().resume();
        EventBus.getDefault().unregister(this);
        assertEquals(1, granted);
        // After posting the event, the guide finishes itself.
        assertTrue(a.isFinishing());
    }

    @Test
    public void clockGuidePopups() {
        // permissions: from the alarm banner (FROM=2) guide popups point at battery, notification, float in turn
        PermissionClockActivity a = open(PermissionClockActivity.class, 2).get();
        // For FROM=2 the first popup, kept in locationGuidePopup, is expected to point at the
        // battery row.
        assertTrue(a.locationGuidePopup.isShow());
        int[] codes = {10002, 10004, 10003};
        int[] guideButtons = {R.id.battery_view, R.id.notification_view, R.id.float_view};
        for (int i = 0; i < 3; i++) {
            // Picks the popup field for this step; its button and code come from the arrays at the
            // same index.
            com.lxj.xpopup.core.BasePopupView guide = i == 0 ? a.locationGuidePopup : i == 1 ? a.notificationGuidePopup : a.floatGuidePopup;
            assertTrue(guide.isShow());
            assertEquals(codes[i], opens(a, guide.findViewById(guideButtons[i])).requestCode);
            guide.dismiss();
            // Idling lets the dismissal complete and the next popup appear before the next round
            // checks isShow.
            shadowOf(getMainLooper()).idle();
        }
        assertNull(a.notificationGuidePopup);
    }

    /** The screen the auto-start row opens, or null when the ROM gets no such row. */
    Intent autoStart() {
        PermissionActivity a = open(PermissionActivity.class, 1).get();
        // A row with no parent means this device type gets no auto-start row.
        if (a.autoStartLayout.getParent() == null) {
            return null;
        }
        a.autoStartLayout.findViewById(R.id.auto_start_view).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void autoStartByRom() {
        // permissions: ROM detection shows the auto-start row on known ROMs and opens that ROM's screen
        assertNull(autoStart());
        // Each check changes one property or the manufacturer, and autoStart builds a fresh
        // activity, so the row is decided again each time.
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V125");
        assertEquals("miui.intent.action.OP_AUTO_START", autoStart().getAction());
        ShadowSystemProperties.override("ro.miui.ui.version.name", "");
        ShadowSystemProperties.override("ro.build.version.emui", "EmotionUI_10");
        assertEquals("com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity", autoStart().getComponent().getClassName());
        ShadowSystemProperties.override("ro.build.version.emui", "");
        ShadowSystemProperties.override("ro.vivo.os.version", "11");
        assertEquals("com.iqoo.secure/.safeguard.PurviewTabActivity", autoStart().getComponent().flattenToShortString());
        ShadowSystemProperties.override("ro.vivo.os.version", "");
        // The manufacturer checks come last. One result is checked by its component's package, the
        // other by its intent action.
        ShadowBuild.setManufacturer("samsung");
        assertEquals("com.samsung.android.sm_cn", autoStart().getComponent().getPackageName());
        ShadowBuild.setManufacturer("LeMobile");
        assertEquals("com.letv.android.permissionautoboot", autoStart().getAction());
    }
}
