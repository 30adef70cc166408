/*
 * Checks the settings list in both places it appears, SettingActivity and HomeActivity's settings
 * tab, through one shared checkRows, and checks the permission row's warning icon. Rows are
 * fetched by adapter position through row(), which other setting tests reuse. Each row click is
 * followed by reading the next started activity from the host's shadow, so the five rows are
 * checked one at a time, in order.
 */
package com.allevia.clock.todo.module.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.PowerManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.module.HomeActivity;
import com.allevia.clock.todo.module.setting.faq.FaqActivity;
import com.allevia.clock.todo.module.setting.fc.ChangeFCActivity;
import com.allevia.clock.todo.module.subscribe.SubscribeActivity;
import com.allevia.clock.todo.module.weather.remind.WeatherRemindActivity;
import com.allevia.clock.todo.permission.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.util.concurrent.TimeUnit;

import app.settings.list.SettingAdapter;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    public static SettingAdapter.SettingViewHolder row(RecyclerView list, int i) {
        // Returns null for a position that is not laid out.
        return (SettingAdapter.SettingViewHolder) list.findViewHolderForAdapterPosition(i);
    }

    /** Five rows, the warning only on the permission row (nothing granted), °C shown, each row opens its screen. */
    static void checkRows(Activity host, RecyclerView list) {
        assertEquals(5, list.getAdapter().getItemCount());
        // Five children means every row is laid out, so no row() call below returns null.
        assertEquals(5, list.getChildCount());
        assertEquals(View.VISIBLE, row(list, 1).binding.warningImage.getVisibility());
        assertEquals(View.GONE, row(list, 0).binding.warningImage.getVisibility());
        assertEquals("Temperature unit (°C)", row(list, 3).binding.labelText.getText().toString());
        // The order is fixed: position i must open screens[i].
        Class<?>[] screens = {SubscribeActivity.class, PermissionActivity.class, WeatherRemindActivity.class,
                ChangeFCActivity.class, FaqActivity.class};
        for (int i = 0; i < 5; i++) {
            row(list, i).itemView.performClick();
            Intent started = shadowOf(host).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Only two rows pass FROM, with different types: a string for the subscription screen,
            // an int for the permissions screen.
            if (i == 0) assertEquals("SettingsPage", started.getStringExtra("FROM"));
            if (i == 1) assertEquals(1, started.getIntExtra("FROM", 0));
        }
    }

    @Test
    public void settingActivityRows() {
        // settings: SettingActivity lists the five rows and each opens its screen
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        checkRows(a, a.binding.recycler);
    }

    @Test
    public void settingTabRows() {
        // settings: the home screen's settings tab (SettingFragment) lists the same five rows
        ShadowChoreographer.setPaused(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.binding.contentBinding.settingTab.performClick();
        // Two 100 ms passes let work posted by the tab switch run before the list is read.
        idle();
        idle();
        // The settings fragment sits at index 2 of the home activity's fragment list.
        checkRows(home, ((SettingFragment) home.fragments.get(2)).binding.recyclerView);
    }

    public static void idle() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    @Test
    public void permissionWarning() {
        // settings: the permission row's warning hides only while every permission is granted
        Application app = RuntimeEnvironment.getApplication();
        // These two permissions, the battery-optimization exemption and overlay drawing are
        // together enough to hide the warning, as the GONE assertion below shows.
        shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE");
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
        RecyclerView list = c.get().binding.recycler;
        assertEquals(View.GONE, row(list, 1).binding.warningImage.getVisibility());
        // Revoking only the overlay permission brings the warning back, but only after pause and
        // resume, so the check is made again when the screen resumes.
        ShadowSettings.setCanDrawOverlays(false);
        c.pause().resume();
        idle();
        assertEquals(View.VISIBLE, row(list, 1).binding.warningImage.getVisibility());
    }
}
