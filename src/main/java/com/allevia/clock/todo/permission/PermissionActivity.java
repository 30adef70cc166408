/*
 * Shows a permission checklist split into a granted list and a denied list, with a
 * PermissionPresenter deciding where each row goes. Each permission row is inflated once in
 * onCreate and then moved between the two containers by the PermissionView callbacks. The activity
 * passes itself to the presenter as that view and asks it to refresh permission states on every
 * resume. All allow buttons share one click listener that hands the clicked view id to the
 * presenter, and system permission results are forwarded to it as well. A view can have only one
 * parent, so a row must be detached, by clearing the container that holds it, before a show call
 * adds it again.
 */
package com.allevia.clock.todo.permission;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.base.activity.BaseActivity;

import app.permission.PermissionView;
import app.permission.flow.PermissionPresenter;
import app.ui.util.AppUtils;
import aspect.ViewClickAspect;

public class PermissionActivity extends BaseActivity implements PermissionView {

    public static final int NONE = 0;

    public LinearLayout havePermissionLayout, noPermissionLayout;
    public LinearLayout locationLayout, batteryLayout, floatLayout, notificationLayout, storageLayout, autoStartLayout;
    public ImageView locationView, batteryView, floatView, notificationView, storageView;

    public PermissionPresenter presenter;

    /**
     * Shared by every allow button; the presenter tells the buttons apart by view id, e.g. a tap
     * on the float button arrives as handleViewClick(R.id.float_view). The click is tracked
     * through ViewClickAspect first.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ViewClickAspect.trackClick(view);
            presenter.handleViewClick(view.getId());
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);

        noPermissionLayout = findViewById(R.id.no_permission_layout);
        havePermissionLayout = findViewById(R.id.have_permission_layout);

        // Rows are inflated with no parent and attachToRoot false, so they stay detached until a
        // show method adds them to one of the two containers.
        locationLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.permission_location, null, false);
        locationView = locationLayout.findViewById(R.id.location_view);
        locationView.setOnClickListener(clickListener);

        batteryLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.permission_battery, null, false);
        batteryView = batteryLayout.findViewById(R.id.battery_view);
        batteryView.setOnClickListener(clickListener);

        floatLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.permission_float, null, false);
        floatView = floatLayout.findViewById(R.id.float_view);
        floatView.setOnClickListener(clickListener);

        notificationLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.permission_notification, null, false);
        notificationView = notificationLayout.findViewById(R.id.notification_view);
        notificationView.setOnClickListener(clickListener);

        storageLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.permission_storage, null, false);
        storageView = storageLayout.findViewById(R.id.storage_view);
        storageView.setOnClickListener(clickListener);

        autoStartLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.permission_auto_start, null, false);
        autoStartLayout.findViewById(R.id.auto_start_view).setOnClickListener(clickListener);

        // The presenter is created after all listeners are set; taps are dispatched on the main
        // thread after onCreate returns, by which time presenter is assigned.
        presenter = new PermissionPresenter(this);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing FROM extra gives layoutMode 1.
            presenter.layoutMode = intent.getIntExtra("FROM", 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Permission states are checked again on each return to the foreground, so a change made
        // in another screen shows up here.
        presenter.refreshPermissionStates();
    }


    @Override
    public void clearGrantedViews() {
        havePermissionLayout.removeAllViews();
    }

    @Override
    public void showLocationGranted() {
        // INVISIBLE hides the button but keeps its space in the row.
        havePermissionLayout.addView(locationLayout);
        locationView.setVisibility(View.INVISIBLE);
        // The word over the button hides and shows with it.
        locationLayout.findViewById(R.id.allow_word).setVisibility(View.INVISIBLE);

    }

    @Override
    public void showBatteryGranted() {
        havePermissionLayout.addView(batteryLayout);
        batteryView.setVisibility(View.INVISIBLE);
        batteryLayout.findViewById(R.id.allow_word).setVisibility(View.INVISIBLE);
        // The event is reported every time this method runs, with the fixed source SettingsPage.
        AppUtils.reportEventWithSource("BatteryOptimization", "SettingsPage");
    }

    @Override
    public void showFloatGranted() {
        havePermissionLayout.addView(floatLayout);
        floatView.setVisibility(View.INVISIBLE);
        floatLayout.findViewById(R.id.allow_word).setVisibility(View.INVISIBLE);
        AppUtils.reportEventWithSource("FloatingWindow", "SettingsPage");
    }

    @Override
    public void showNotificationGranted() {
        havePermissionLayout.addView(notificationLayout);
        notificationView.setVisibility(View.INVISIBLE);
        notificationLayout.findViewById(R.id.allow_word).setVisibility(View.INVISIBLE);
        AppUtils.reportEventWithSource("NotificationPermission", "SettingsPage");
    }

    @Override
    public void showAutoStartGranted() {
        // The auto-start row has no button field here, so only the row is moved; its button keeps
        // whatever visibility the layout gives it.
        havePermissionLayout.addView(autoStartLayout);
    }

    @Override
    public void showStorageGranted() {
        havePermissionLayout.addView(storageLayout);
        storageView.setVisibility(View.INVISIBLE);
        storageLayout.findViewById(R.id.allow_word).setVisibility(View.INVISIBLE);
    }

    @Override
    public void clearDeniedViews() {
        noPermissionLayout.removeAllViews();
    }

    @Override
    public void showLocationDenied() {
        noPermissionLayout.addView(locationLayout);
        // Visibility is set back to VISIBLE because the same row instance may have been hidden by
        // a granted call earlier.
        locationView.setVisibility(View.VISIBLE);
        locationLayout.findViewById(R.id.allow_word).setVisibility(View.VISIBLE);
    }

    @Override
    public void showBatteryDenied() {
        noPermissionLayout.addView(batteryLayout);
        batteryView.setVisibility(View.VISIBLE);
        batteryLayout.findViewById(R.id.allow_word).setVisibility(View.VISIBLE);
    }

    @Override
    public void showFloatDenied() {
        noPermissionLayout.addView(floatLayout);
        floatView.setVisibility(View.VISIBLE);
        floatLayout.findViewById(R.id.allow_word).setVisibility(View.VISIBLE);
    }

    @Override
    public void showNotificationDenied() {
        noPermissionLayout.addView(notificationLayout);
        notificationView.setVisibility(View.VISIBLE);
        notificationLayout.findViewById(R.id.allow_word).setVisibility(View.VISIBLE);
    }

    @Override
    public void showStorageDenied() {
        noPermissionLayout.addView(storageLayout);
        storageView.setVisibility(View.VISIBLE);
        storageLayout.findViewById(R.id.allow_word).setVisibility(View.VISIBLE);
    }

    /**
     * Left empty: this activity shows no guide popup.
     */
    @Override
    public void showPendingGuide() {
    }



    /**
     * Returns this activity to callers that only see the PermissionView interface.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

}
