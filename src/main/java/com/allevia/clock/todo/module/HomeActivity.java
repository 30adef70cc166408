/*
 * Runs the app's main screen, where three tab fragments share one container and the top bar and
 * tab icons are restyled for whichever tab is chosen. initView builds the fragments and shows the
 * first one. It passes the launch intent to an IntentHandler, starts a load of notes, and
 * registers a receiver for clock ticks and time changes, which onDestroy unregisters. That
 * receiver compares the date of each broadcast with the one it stored last, and posts a DateTime
 * event when the day changed or the clock jumped. On each resume the billing client connects
 * again.
 */
package com.allevia.clock.todo.module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.R;
import com.allevia.clock.todo.base.activity.BaseActivity;
import com.allevia.clock.todo.module.clock.ClockHomeFragment;
import com.allevia.clock.todo.module.remind.RemindHomeFragment;
import com.allevia.clock.todo.module.setting.SettingFragment;
import com.allevia.clock.todo.module.subscribe.SubscribeActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import aspect.ViewClickAspect;
import com.allevia.clock.todo.AppConstants;
import app.task.BackgroundTask;
import app.databinding.AbstractTopBinding;
import app.home.listeners.ActivityHost;
import app.home.listeners.ClockMenuClickListener;
import app.home.listeners.HomeNoopClickListener;
import app.home.listeners.IntentHandler;
import app.home.listeners.NoopClickListener;
import app.home.listeners.RemindListLoadCallback;
import app.home.listeners.RemindPageLoadCallback;
import app.home.listeners.ReminderMenuClickListener;
import app.home.listeners.SettingsMenuClickListener;
import remind.command.SaveRemindCommand;
import app.date.model.DateTime;
import app.billing.BillingSetupListener;
import app.billing.PurchaseManager;
import app.home.weather.alert.task.WeatherAlertTask;
import app.reminder.task.NotesQueryTask;
import app.reminder.task.ReminderCancelTask;
import app.lifecycle.ServiceUpdater;
import app.util.SharedPrefs;
import app.ui.util.AppUtils;
import app.event.signal.TokenErrorSignal;

public class HomeActivity extends BaseActivity<AbstractTopBinding>
        implements ActivityHost {

    /**
     * Index into fragments of the tab shown first; 0 is the clock fragment.
     */
    public final static int DEFAULT_TAB = 0;
    public Fragment currentFragment;

    /**
     * Tab fragments by index as added in initView, 0 clock, 1 remind, 2 settings, the same indices
     * selectTab uses.
     */
    public List<Fragment> fragments = new ArrayList<>();

    public IntentHandler presenter;

    public TimeChangeReceiver timeChangeReceiver;
    /**
     * Time of the last handled time broadcast in ms; 0 means none has been recorded yet.
     */
    public long lastTimeMillis = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        fragments.add(new ClockHomeFragment());
        fragments.add(new RemindHomeFragment());
        fragments.add(new SettingFragment());

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Only the default tab is added here; the other fragments are added on first visit by
        // switchFragment.
        currentFragment = fragments.get(DEFAULT_TAB);
        fragmentTransaction.add(R.id.flContent, currentFragment);
        fragmentTransaction.commit();
        selectTab(DEFAULT_TAB);

        // The handler must exist before handleIntent here and before onNewIntent and
        // onRequestPermissionsResult use it.
        presenter = new IntentHandler(this);
        new ServiceUpdater().updateServices();
        presenter.handleIntent(getIntent());

        SaveRemindCommand saveRemindCommand = new SaveRemindCommand();
        ReminderCancelTask reminderCancelTask = new ReminderCancelTask();
        BackgroundTask notesQueryTask = new NotesQueryTask();
        // The page-load and list-load callbacks share one SaveRemindCommand; the notes query
        // starts with arguments 0 and 50.
        saveRemindCommand.callback = new RemindPageLoadCallback(presenter, saveRemindCommand, reminderCancelTask);
        notesQueryTask.callback = new RemindListLoadCallback(presenter, saveRemindCommand);
        notesQueryTask.execute(new Integer[]{0, 50});

        // Seeding the time now gives the first broadcast a starting point to compare with.
        lastTimeMillis = System.currentTimeMillis();
        timeChangeReceiver = new TimeChangeReceiver();
        IntentFilter f = new IntentFilter();
        f.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        f.addAction(Intent.ACTION_TIME_CHANGED);
        f.addAction(Intent.ACTION_TIME_TICK);
        // ACTION_TIME_TICK comes once a minute and reaches only receivers registered in code, so
        // the receiver is registered here and released in onDestroy.
        registerReceiver(timeChangeReceiver, f);

        AppUtils.reportClickAction("Openhomepage", "enterhomepage");

        SharedPrefs.getInstance();
        SharedPreferences preferences = SharedPrefs.preferences;
        // A missing preferences object is treated as not the first run, so the weather alert setup
        // is skipped.
        boolean isFirstWeatherAlert = preferences != null ? preferences.getBoolean("is_first_weather_remind", true) : false;
        if (isFirstWeatherAlert) {
            SharedPrefs.getInstance();
            SharedPreferences editPreferences = SharedPrefs.preferences;
            if (editPreferences != null) {
                // The flag is cleared with commit before the alert is switched on, so the 8 PM
                // weather alert and its task start only on the run that finds the flag unset or
                // true.
                editPreferences.edit().putBoolean("is_first_weather_remind", false).commit();
            }
            AlarmClockApplication.getPreferences().getWeatherAlert8Pm().set(Boolean.TRUE);
            WeatherAlertTask weatherAlertTask = new WeatherAlertTask();
            weatherAlertTask.start(1);
        }
    }

    public final void switchFragment(Fragment fragment) {
        // Does nothing if the fragment is already current. A fragment not yet added is added and
        // shown over the hidden current one; one added earlier is only shown, so each tab keeps
        // its view instead of being rebuilt.
        if (currentFragment != fragment) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (!fragment.isAdded()) {
                fragmentTransaction.hide(currentFragment);
                fragmentTransaction.add(R.id.flContent, fragment);
                fragmentTransaction.show(fragment);
            } else {
                fragmentTransaction.hide(currentFragment);
                fragmentTransaction.show(fragment);
            }
            currentFragment = fragment;
            // commitAllowingStateLoss lets the switch go through even after the activity's state
            // was saved, though the change may then be lost when the activity is restored.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    public final void selectTab(int tabIndex) {
        // Only tab 0 shows the app name and the end icon that opens the subscribe screen; tabs 1
        // and 2 show a centred title. The plan icon is never selected, and indices other than 0 to
        // 2 change nothing but the listener and divider below.
        if (tabIndex == 0) {
            binding.contentBinding.clockIcon.setSelected(true);
            binding.contentBinding.planIcon.setSelected(false);
            binding.contentBinding.remindIcon.setSelected(false);
            binding.contentBinding.settingIcon.setSelected(false);
            binding.topView.getStartTv().setVisibility(View.VISIBLE);
            binding.topView.getStartTv().setText(getResources().getString(R.string.app_name));

            binding.topView.getEndImage().setVisibility(View.VISIBLE);
            binding.topView.getEndImage().setImageResource(R.drawable.ic_top_vip);
            // The placeholder art carries no word: the word over the end icon says what it opens.
            ((TextView) binding.topView.findViewById(R.id.tvEndWord)).setText(R.string.word_vip);

            binding.topView.getCenterTitle().setVisibility(View.GONE);
        } else if (tabIndex == 1) {
            binding.contentBinding.clockIcon.setSelected(false);
            binding.contentBinding.planIcon.setSelected(false);
            binding.contentBinding.remindIcon.setSelected(true);
            binding.contentBinding.settingIcon.setSelected(false);
            binding.topView.getStartTv().setVisibility(View.GONE);
            binding.topView.getEndImage().setVisibility(View.GONE);
            binding.topView.getCenterTitle().setVisibility(View.VISIBLE);
            binding.topView.setCenterText(getResources().getString(R.string.remind_title));
            AppUtils.reportEmptyEvent("NoteTabClick");
        } else if (tabIndex == 2) {
            binding.contentBinding.clockIcon.setSelected(false);
            binding.contentBinding.planIcon.setSelected(false);
            binding.contentBinding.remindIcon.setSelected(false);
            binding.contentBinding.settingIcon.setSelected(true);
            binding.topView.getStartTv().setVisibility(View.GONE);
            binding.topView.getEndImage().setVisibility(View.GONE);
            binding.topView.getCenterTitle().setVisibility(View.VISIBLE);
            binding.topView.setCenterText(getResources().getString(R.string.setting_title));
        }
        // Runs for every index, so the start text always gets the no-op listener and the divider
        // is always hidden.
        binding.topView.getStartTv().setOnClickListener(HomeNoopClickListener.instance);
        binding.topView.getDividerLine().setVisibility(View.GONE);
    }


    @Override
    public void initData() {
        binding.contentBinding.clockTab.setOnClickListener(new ClockMenuClickListener(this));
        binding.contentBinding.remindTab.setOnClickListener(new ReminderMenuClickListener(this));
        // The plan tab gets a no-op listener, in line with selectTab never selecting its icon.
        binding.contentBinding.planTab.setOnClickListener(NoopClickListener.instance);
        binding.contentBinding.settingTab.setOnClickListener(new SettingsMenuClickListener(this));

        binding.topView.getEndImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the tap before the subscribe screen opens, with VipIcon as its source.
                ViewClickAspect.trackClick(v);
                SubscribeActivity.start(HomeActivity.this, "VipIcon");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reaching the running activity goes through the same handler as the launch
        // intent in initView.
        presenter.handleIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper decides whether the result counts as granted; only when it returns true is a
        // TokenErrorSignal posted and the grant reported.
        if (presenter.promptHelper.handleRequestResult((HomeActivity) presenter.activity, requestCode, permissions, grantResults)) {
            AppUtils.postEvent(new TokenErrorSignal());
            AppUtils.reportEmptyEvent("AllowLocationPermissions");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PurchaseManager purchaseManager = PurchaseManager.instance;
        Integer flavor = AppConstants.flavor;
        // A new connection is started on every resume, and the listener is given the manager so
        // setup results go back to it.
        purchaseManager.billingClient.startConnection(new BillingSetupListener(purchaseManager));
    }

    /**
     * Inner receiver reading and updating the activity's lastTimeMillis, so it tracks only
     * broadcasts received while this activity is registered.
     */
    public class TimeChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals(Intent.ACTION_TIME_TICK) ||
                    action.equals(Intent.ACTION_TIME_CHANGED) ||
                            action.equals(Intent.ACTION_TIMEZONE_CHANGED)) {
                long currentTimeMillis = System.currentTimeMillis();

                Log.e("heihei", "---------------------------");
                // Ticks come each minute, so a gap over 300000 ms means the clock jumped or
                // broadcasts were missed: last 10:00, now 10:07 gives 420000 and posts an event
                // even on the same day. Under that gap, the same date only logs, while a new date,
                // for example 23:59 to 00:00, posts the event with both dates.
                if (lastTimeMillis > 0) {
                    // 当天当前时间
                     Calendar now = Calendar.getInstance();
                     int nowYear = now.get(Calendar.YEAR);
                     // Calendar.MONTH counts from 0, so 1 is added to give months 1 to 12.
                     int nowMonth = now.get(Calendar.MONTH) + 1;
                     int nowDay = now.get(Calendar.DATE);

                    // 缓存时间 。。。这个将会代表改变时的时间，而不是昨天的时间
                    Date lastModifyDate = new Date(lastTimeMillis);
                    Calendar last = Calendar.getInstance();
                    last.setTime(lastModifyDate);
                     int lastYear = last.get(Calendar.YEAR);
                     int lastMonth = 1 + last.get(Calendar.MONTH);
                     int lastDay = last.get(Calendar.DATE);

                    // 相差超过5分钟
                    if (Math.abs(lastTimeMillis - (long) currentTimeMillis) > 1000 * 60 * 5) {
                        // 重新订阅刷新event
                        AppUtils.postEvent(new DateTime(nowYear, nowMonth, nowDay,
                                lastYear, lastMonth, lastDay));
                        Log.e("heihei", "TimeReceive change2 today: " + nowYear + "-" + nowMonth + "-" + nowDay + " === last: " + lastYear + "-" + lastMonth + "-" + lastDay);
                    } else if (lastYear == nowYear && lastMonth == nowMonth && lastDay == nowDay) {
                        Log.i("heihei", "TimeReceive change3 today: " + nowYear + "-" + nowMonth + "-" + nowDay + " === last: ");
                    } else {
                        // 重新订阅刷新event
                        AppUtils.postEvent(new DateTime(nowYear, nowMonth, nowDay,
                                lastYear, lastMonth, lastDay));
                        Log.e("heihei", "TimeReceive change2 第二天啦: " + nowYear + "-" + nowMonth + "-" + nowDay + " === last: " + lastYear + "-" + lastMonth + "-" + lastDay);
                    }
                }

                // Stored after every handled broadcast, so the next one is compared with this one
                // rather than with activity start.
                lastTimeMillis = currentTimeMillis;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initView; the activity holds no other reference that
        // would release the receiver.
        unregisterReceiver(timeChangeReceiver);
    }
}
