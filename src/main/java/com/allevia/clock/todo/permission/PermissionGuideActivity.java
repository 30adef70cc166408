/*
 * Walks the user through three permissions one screen at a time: each resume checks notifications,
 * then overlay, then battery optimization, and shows the first one still missing with a slide-in
 * animation. Once all three pass it posts a PermissionsGrantedEvent and finishes. The title click
 * is handled by PermissionNextClickListener, and results returned under three request codes are
 * reported as analytics events.
 */
package com.allevia.clock.todo.permission;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.base.activity.BaseActivity;

import app.alarm.base.PermissionsGrantedEvent;
import app.databinding.DetailBindingBase;
import app.permission.PermissionNextClickListener;
import app.permission.check.BatteryOptimizationPermission;
import app.permission.check.NotificationChecker;
import app.permission.check.OverlayPermission;
import app.ui.util.AppUtils;

public class PermissionGuideActivity extends BaseActivity<DetailBindingBase> {

    public static final int NONE = Activity.RESULT_CANCELED;

    public NotificationChecker notificationChecker;
    public OverlayPermission floatChecker;
    public BatteryOptimizationPermission batteryChecker;

    @Override
    public void initView() {
        // Checkers are created once and queried again on every resume.
        notificationChecker = new NotificationChecker();
        floatChecker = new OverlayPermission();
        batteryChecker = new BatteryOptimizationPermission();
        binding.tvTitle.setOnClickListener(new PermissionNextClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_permission_guide;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code maps to one event with source NewAlarmPermission; resultCode is not
        // checked, so the event is sent whether or not anything was granted, and other codes
        // report nothing.
        if (requestCode == 10004) {
            AppUtils.reportEventWithSource("NotificationPermission", "NewAlarmPermission");
        } else if (requestCode == 10003) {
            AppUtils.reportEventWithSource("FloatingWindow", "NewAlarmPermission");
        } else if (requestCode == 10002) {
            AppUtils.reportEventWithSource("BatteryOptimization", "NewAlarmPermission");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks run in a fixed order and only the first failing one is shown; the next resume
        // re-checks from the top, so once notifications pass the overlay step is shown.
        if (!notificationChecker.isNotificationEnabled()) {
            binding.ivIcon.setImageResource(R.mipmap.ic_notification_permission);
            binding.tvValue.setText(R.string.permission_notification_title);
            binding.tvSubtitle.setText(R.string.notification_permission_tip);
            // The container slides in from its own width to 0 over 1000 ms; before the first
            // layout pass getWidth returns 0, so the first display does not slide.
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.llContainer, "translationX", binding.llContainer.getWidth(), 0.0F);
            animator.setDuration(1000);
            animator.start();
        } else if (!floatChecker.hasOverlayPermission()) {
            binding.ivIcon.setImageResource(R.mipmap.ic_float_permission);
            binding.tvValue.setText(R.string.permission_float_title);
            binding.tvSubtitle.setText(R.string.float_permission_tip);
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.llContainer, "translationX", binding.llContainer.getWidth(), 0.0F);
            animator.setDuration(1000);
            animator.start();
        } else if (!batteryChecker.isBatteryOptimizationDisabled()) {
            binding.ivIcon.setImageResource(R.mipmap.ic_battery_permission);
            binding.tvValue.setText(R.string.permission_battery_title);
            binding.tvSubtitle.setText(R.string.battery_permission_tip);
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.llContainer, "translationX", binding.llContainer.getWidth(), 0.0F);
            animator.setDuration(1000);
            animator.start();
        } else {
            // All three checks passed: listeners of the event are told and the guide closes.
            AppUtils.postEvent(new PermissionsGrantedEvent());
            finish();
        }
    }
}
