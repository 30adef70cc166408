/*
 * Shows the home alarm list with a weather panel above it and a banner that flags missing
 * permissions. initView builds the child WeatherFragment, the AlarmHomePresenter and the list
 * adapter. initData then wires clicks and the adapter callback to them, so initView must run first
 * or initData fails on a null adapter. Row toggles go to the presenter's open and close tasks.
 * updateAlarmList refills the list and sets the banner from hasRequiredPermissions, which onEvent
 * also checks before it opens the permission guide for an ExpiredAlarmEvent.
 */
package com.allevia.clock.todo.module.clock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.R;
import com.allevia.clock.todo.alarm.bean.Alarm;
import com.allevia.clock.todo.base.fragment.BaseFragment;
import com.allevia.clock.todo.module.clock.add.ClockAddActivity;
import com.allevia.clock.todo.module.weather.WeatherFragment;
import com.allevia.clock.todo.permission.PermissionClockActivity;
import com.allevia.clock.todo.permission.PermissionGuideActivity;
import com.allevia.clock.todo.util.TimeUtil;
import com.allevia.clock.todo.view.FloatPermissionDialog;

import java.util.Date;
import java.util.List;

import androidx.core.app.NotificationManagerCompat;

import app.alarm.feature.DismissFeature;
import app.alarm.base.ExpiredAlarmEvent;
import app.databinding.RecyclerPageBinding;
import app.home.presenter.AlarmHomePresenter;
import app.home.presenter.FloatPermissionCallback;
import app.home.presenter.adapter.AlarmListAdapter;
import app.util.TimeUtils;
import app.common.AppUtil;
import app.settings.AppSettings;
import aspect.ViewClickAspect;
import app.ui.util.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页Fragment
 */
public class ClockHomeFragment extends BaseFragment<RecyclerPageBinding> implements DismissFeature {

    public static final int DEFAULT_FLAG = 0;

    public AlarmListAdapter alarmAdapter;

    public WeatherFragment weatherFragment;

    /**
     * Built with this fragment in initView; the callbacks below use its overlay check, its open
     * and close tasks and its throttle timer.
     */
    public AlarmHomePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_clock;
    }

    @Override
    public void initData() {

        // The add icon opens ClockAddActivity with no alarm extra, unlike onShow, which passes the
        // tapped alarm.
        binding.iconView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ViewClickAspect.trackClick(v);

                Intent addIntent = new Intent(getActivity(), ClockAddActivity.class);

                startActivity(addIntent);
            }

        });

        alarmAdapter.callback = new AlarmItemCallback() {


            @Override
            public void onEdit(Alarm alarm) {

                // isClockOpen keeps the state from before the toggle, so every check below reads
                // it inverted: false here means the user is switching the alarm on.
                boolean isClockOpen = alarm.isOpened();

                alarm.setOpened(!isClockOpen);

                // Only switching on without overlay permission can prompt, and the alarm still
                // opens below whether or not the dialog appears.
                if (!isClockOpen && !presenter.overlayPermission.hasOverlayPermission()) {

                    // The returned instance is discarded, and the preferences are then read from
                    // the static field; if that field is null, savedDate stays empty.
                    AppSettings.getInstance();
                    SharedPreferences preferences = AppSettings.sharedPreferences;

                    String savedDate = "";

                    if (preferences != null) {
                        savedDate = preferences.getString("SP_FLOAT_PERMISSION_DATE", "");
                    }

                    // Example: if savedDate already holds today's string the dialog is skipped,
                    // while a value from any earlier day, or an empty one, lets it show.
                    String today = AppUtils.formatDate(TimeUtil.TimePattern.YEAR_RAIL.getValue(), new Date());

                    // the dialog is shown at most once a day
                    if (TextUtils.isEmpty(savedDate) || !savedDate.equals(today)) {

                        AppSettings.getInstance();
                        SharedPreferences editPreferences = AppSettings.sharedPreferences;

                        // The date is saved with a synchronous commit before the dialog appears,
                        // so closing the dialog does not undo the daily check. With null
                        // preferences nothing is saved, and the prompt can return on each
                        // switch-on.
                        if (editPreferences != null) {
                            editPreferences.edit().putString("SP_FLOAT_PERMISSION_DATE", today).commit();
                        }

                        FloatPermissionDialog floatPermissionDialog = new FloatPermissionDialog(getActivity(), false);

                        floatPermissionDialog.callback = new FloatPermissionCallback(ClockHomeFragment.this, floatPermissionDialog);
                        floatPermissionDialog.show();
                    }
                }

                if (!isClockOpen) {

                    // The alarm passed here already carries the new opened state set above. The
                    // toast fills alarm_open_toast with the time left until alarm.getStartTime().
                    presenter.openAlarmTask.execute(new Alarm[]{alarm});

                    AppUtil.showToast(String.format(AlarmClockApplication.getAppContext().getString(R.string.alarm_open_toast),
                            TimeUtils.getTimeLeftText(AlarmClockApplication.getAppContext(), alarm.getStartTime())));
                } else {

                    presenter.closeAlarmTask.execute(new Alarm[]{alarm});
                }

            }

            @Override
            public void onRefresh() {

                presenter.throttleTimer.start();
            }


            @Override
            public void onShow(Alarm alarm) {

                Intent intent = new Intent(getActivity(), ClockAddActivity.class);

                intent.putExtra("alarm", alarm);

                startActivity(intent);

            }

        };

        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ViewClickAspect.trackClick(v);

                Context activity = getActivity();

                Intent intent = new Intent(activity, PermissionClockActivity.class);

                intent.putExtra("FROM", 2);

                intent.putExtra("FROM_TYPE", "Banner");

                activity.startActivity(intent);

            }
        });

    }

    /**
     * Returns the hosting activity, which is null once the fragment is detached.
     */
    public Activity getHostActivity() {
        return super.getActivity();
    }

    /** The list adapter's callback; its row listeners reach this fragment through it. */
    public abstract class AlarmItemCallback implements AlarmListAdapter.AlarmActionCallback {
        public final ClockHomeFragment fragment = ClockHomeFragment.this;
    }

    @Override
    public void initView() {
        weatherFragment = new WeatherFragment();
        // commit only schedules the transaction, so the weather fragment is attached later, not by
        // the time this line returns.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        transaction.add(R.id.flWeather, weatherFragment);
        transaction.commit();

        presenter = new AlarmHomePresenter(this);

        alarmAdapter = new AlarmListAdapter(getActivity());
        binding.recyclerView.setAdapter(alarmAdapter);

        // Paired with the unregister in onDestroy; EventBus throws if the same object registers
        // twice, so initView must not run again before onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Called on every resume, not only on the first start.
        presenter.initDefaultAlarm();
    }

    /**
     * Replaces the adapter's list with the given one and restarts the countdown ticker. alarms
     * must not be null because the loop below dereferences it. The permission banner shows only
     * when at least one alarm is on and a permission is missing, so an empty list always hides it.
     */
    public void updateAlarmList(List<Alarm> alarms) {


        alarmAdapter.alarms = alarms;
        alarmAdapter.notifyDataSetChanged();

        presenter.throttleTimer.start();

        boolean alarmOpened = false;

        // Stops at the first opened alarm: for [off, on, off] the loop ends at the second item
        // with alarmOpened true.
        for (Alarm alarm : alarms) {

            if (alarm.isOpened()) {

                alarmOpened = true;

                break;
            }
        }

        // The permission check runs only when an alarm is on, because && stops at a false
        // alarmOpened.
        if (alarmOpened && !hasRequiredPermissions()) {

            binding.rootLayout.setVisibility(View.VISIBLE);

            return;
        }

        binding.rootLayout.setVisibility(View.GONE);

    }

    /**
     * True only when all three checks pass: battery optimisation ignored, notifications enabled, and
     * drawing over other apps allowed. Below API 23 (M) the first flag stays false, so this always
     * returns false there. On those devices the banner shows whenever an alarm is on.
     */
    public final boolean hasRequiredPermissions() {

        PowerManager pm = (PowerManager) AlarmClockApplication.getAppContext().getSystemService(Context.POWER_SERVICE);

        boolean mIgnoreBatteryOpt = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            mIgnoreBatteryOpt = pm.isIgnoringBatteryOptimizations(AlarmClockApplication.getAppContext().getPackageName());
        }

        // The checks run in order and return at the first failure, so with battery optimisation
        // still on the method returns false without querying notifications.
        if (!mIgnoreBatteryOpt) {
            return false;
        }

        if (!NotificationManagerCompat.from(AlarmClockApplication.getAppContext()).areNotificationsEnabled()) {
            return false;
        }

        boolean canDrawOverApps = false;

        // Reached only on M or later, because earlier versions have already returned false at the
        // battery check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            canDrawOverApps = Settings.canDrawOverlays(AlarmClockApplication.getAppContext());

        }

        return canDrawOverApps;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers the event on the main thread, so the activity start below runs on
     * the UI thread. Events arrive only between the register in initView and the unregister in
     * onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExpiredAlarmEvent event) {

        // When every permission is granted the guide is skipped; any one missing permission opens
        // PermissionGuideActivity.
        if (hasRequiredPermissions()) {

            return;
        }

        Intent intent = new Intent(getActivity(), PermissionGuideActivity.class);

        startActivity(intent);

    }
}
