/*
 * Connects the home alarm screen to a set of background alarm tasks and turns their results into
 * list updates. The constructor creates one task per operation and gives each a callback held in a
 * field. The open, close, save and delete callbacks all lead back to initDefaultAlarm. That method
 * either runs the one-time default-alarm task, whose result then starts a list load, or loads the
 * list directly. The list callback hands the loaded alarms to the fragment, and on the first
 * non-empty load it reports alarms that are switched on but whose start time has passed. A
 * periodic timer's listener redraws the adapter on the UI thread, and every callback casts the
 * fragment to ClockHomeFragment, so it must be one.
 */
package app.home.presenter;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.alarm.bean.Alarm;
import com.allevia.clock.todo.module.clock.ClockHomeFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.AlarmPreferences;
import app.alarm.feature.DismissFeature;
import app.alarm.base.ExpiredAlarmEvent;
import app.alarm.task.AlarmCancelTask;
import app.alarm.task.AlarmDeleteTask;
import app.alarm.task.AlarmListTask;
import app.alarm.task.AlarmSetTask;
import app.alarm.task.AlarmUpdateTask;
import app.alarm.task.AutoStartCheckTask;
import app.alarm.task.DefaultAlarmsTask;
import app.timer.PeriodicTimer;
import app.task.BackgroundTask.TaskCallback;
import app.home.presenter.adapter.AlarmListAdapter;
import app.permission.check.OverlayPermission;

import org.json.JSONObject;

import prefs.store.shared.values.PrefsBooleanValue;
import app.analytics.AnalyticsTracker;
import app.ui.util.AppUtils;

/**
 * This is the presenter that drives the HomeFragment.
 */
public class AlarmHomePresenter {
    // Dependencies
    public DismissFeature homeFragment;

    /**
     * A single instance of each task is kept and executed again on every reload, so all reload
     * paths share this one callback wiring.
     */
    public AlarmListTask loadAlarmsTask;
    public AlarmUpdateTask openAlarmTask;
    public AlarmCancelTask closeAlarmTask;
    public AlarmSetTask saveAlarmTask;
    public AlarmDeleteTask deleteAlarmTask;
    public DefaultAlarmsTask initDefaultAlarmTask;

    /**
     * Used from FloatPermissionCallback to request the overlay permission for the fragment's host
     * activity.
     */
    public OverlayPermission overlayPermission;

    // Fields
    public PeriodicTimer throttleTimer;

    /**
     * True from construction until the first non-empty list arrives. Empty or null results leave
     * it set, so the expired-alarm check waits for the first load that actually has alarms.
     */
    public boolean firstLoad;

    /**
     * Constructor.
     */
    public AlarmHomePresenter(DismissFeature homeFragment) {
        // Store the given dependencies.
        this.homeFragment = homeFragment;
        // Intialize the alarm CRUD tasks to use the defined callback.
        this.initDefaultAlarmTask = new DefaultAlarmsTask();
        // The callback fields are instance field initializers, which Java runs before the
        // constructor body whatever their position in the source, so they are already non-null
        // here.
        this.initDefaultAlarmTask.callback = this.defaultAlarmCallback;

        this.loadAlarmsTask = new AlarmListTask();
        this.loadAlarmsTask.callback = this.alarmListCallback;

        this.openAlarmTask = new AlarmUpdateTask();
        this.openAlarmTask.callback = this.openAlarmCallback;

        this.closeAlarmTask = new AlarmCancelTask();
        this.closeAlarmTask.callback = this.closeAlarmCallback;

        this.saveAlarmTask = new AlarmSetTask();
        this.saveAlarmTask.callback = this.saveAlarmCallback;

        this.deleteAlarmTask = new AlarmDeleteTask();
        this.deleteAlarmTask.callback = this.deleteAlarmCallback;

        // Initialize the UI refresh throttle timer.
        this.throttleTimer = new PeriodicTimer(1L, 1L, TimeUnit.SECONDS);
        // Each timer tick runs uiRefreshCallback, which redraws the whole alarm list.
        this.throttleTimer.listener = this.uiRefreshCallback;

        overlayPermission = new OverlayPermission();

        // Set the initial state.
        this.firstLoad = true;
    }

    /**
     * Every successful open, close, save or delete ends here, so this is the single reload entry
     * point. Either branch leads to exactly one list load: directly, or through
     * defaultAlarmCallback once the defaults exist.
     */
    public void initDefaultAlarm() {
        AlarmPreferences AlarmPreferences = new AlarmPreferences(AlarmClockApplication.getAppContext());

        // The flag defaults to false and is set to true before the default task starts. Later
        // calls therefore go straight to loading, even if that task is cancelled; cancelling only
        // clears the shown list.
        if (!((boolean) (new PrefsBooleanValue(AlarmPreferences.sharedPreferences, "defaultAlarmHasBeenInitialized", false).get()))) {
            (new PrefsBooleanValue(AlarmPreferences.sharedPreferences, "defaultAlarmHasBeenInitialized", false)).set(true);
            initDefaultAlarmTask.execute();
        } else {
            loadAlarmsTask.execute();
        }
        // The auto-start check runs on every call, after either branch. Any exception it throws is
        // swallowed so that list loading is unaffected.
        try {
            AutoStartCheckTask autoStartCheckTask = new AutoStartCheckTask();
            autoStartCheckTask.execute();
        } catch (Exception e) {
        }

    }

    public TaskCallback<Boolean> defaultAlarmCallback = new TaskCallback<Boolean>() {
        @Override
        public void onStart() {
        }

        @Override
        public void onResult(Boolean result) {
            // The list is loaded whatever the Boolean result is, including false or null.
            loadAlarmsTask.execute();
        }

        @Override
        public void onCancel() {
            // The adapter's existing list is emptied in place rather than replaced.
            // notifyDataSetChanged still runs when that list is null, so the screen always
            // redraws.
            AlarmListAdapter adapter = ((ClockHomeFragment) homeFragment).alarmAdapter;
            if (adapter.alarms != null) {
                adapter.alarms.clear();
            }
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * The alarm list task callback. When the task finishes, it calls {@code updateAlarmList}
     * with the list of loaded {@link Alarm}s.
     */
    public TaskCallback<List<Alarm>> alarmListCallback = new TaskCallback<List<Alarm>>() {
        @Override
        public void onStart() {
        }

        @Override
        public void onResult(List<Alarm> alarms) {
            // A null or empty result takes the else branch, which passes a new empty ArrayList, so
            // updateAlarmList never receives null.
            if (alarms != null && !alarms.isEmpty()) {
                if (firstLoad) {
                    // Unset the first load flag.
                    firstLoad = false;

                    boolean isForgetAlarm = false;
                    for (Alarm alarm : alarms) {

                        // An alarm counts as expired only if it is switched on and its start time
                        // is strictly earlier than now.
                        if (alarm.isOpened()) {
                            long currentTime = System.currentTimeMillis();
                            long alarmTime = alarm.getStartTime();
                            if (currentTime > alarmTime) {
                                isForgetAlarm = true;
                                // Integer division by 86,400,000 ms gives whole UTC days since the
                                // epoch. For example, a start time of 172,800,000 is day 2; with
                                // the current time at 432,000,000 (day 5), the interval is 3.
                                long alarmDate = alarmTime / (1000 * 60 * 60 * 24);
                                JSONObject param = new JSONObject();
                                // The try block is needed because JSONObject.put declares the
                                // checked JSONException. On failure the event is still logged,
                                // with an empty parameter object.
                                try {
                                    long interval = (int) (System.currentTimeMillis() / (1000 * 60 * 60 * 24) - alarmDate);
                                    // The day count is capped, so an alarm 1,500 days old is
                                    // logged as 1000.
                                    if (interval > 1000) {
                                        interval = 1000;
                                    }
                                    param.put("day", interval);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // One analytics event is logged per expired alarm, while the
                                // ExpiredAlarmEvent below is posted at most once per load.
                                AnalyticsTracker.getInstance().logEvent("ExpiredAlarm", param);
                            }
                        }
                    }
                    if (isForgetAlarm) {
                        AppUtils.postEvent(new ExpiredAlarmEvent());
                    }
                }

                // Update the alarm list with the loaded alarms.
                ((ClockHomeFragment) homeFragment).updateAlarmList(alarms);
            } else {
                ArrayList<Alarm> alarmList = new ArrayList<>();
                // Update the alarm list with the loaded alarms.
                ((ClockHomeFragment) homeFragment).updateAlarmList(alarmList);
            }
        }

        @Override
        public void onCancel() {
            // Clear the alarm list.
            AlarmListAdapter adapter = ((ClockHomeFragment) homeFragment).alarmAdapter;
            if (adapter.alarms != null) {
                adapter.alarms.clear();
            }
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * On success, reloads through initDefaultAlarm. A cancelled task changes nothing on screen.
     */
    public TaskCallback<Boolean> openAlarmCallback = new TaskCallback<Boolean>() {
        @Override
        public void onStart() {
        }

        @Override
        public void onResult(Boolean result) {
            initDefaultAlarm();
        }

        @Override
        public void onCancel() {
        }
    };

    public TaskCallback<Boolean> closeAlarmCallback = new TaskCallback<Boolean>() {
        @Override
        public void onStart() {
        }

        @Override
        public void onResult(Boolean result) {
            // Same reload as openAlarmCallback, for the close task.
            initDefaultAlarm();
        }

        @Override
        public void onCancel() {
        }
    };

    /**
     * Also handles copies made by CopyAlarmListener, so a duplicated alarm shows up after the
     * reload.
     */
    public TaskCallback<Boolean> saveAlarmCallback = new TaskCallback<Boolean>() {
        @Override
        public void onStart() {
        }

        @Override
        public void onResult(Boolean result) {
            initDefaultAlarm();
        }

        @Override
        public void onCancel() {
        }
    };

    /**
     * On success, the list is reloaded through initDefaultAlarm, which is how the deleted row
     * disappears.
     */
    public TaskCallback<Boolean> deleteAlarmCallback = new TaskCallback<Boolean>() {
        @Override
        public void onStart() {
        }

        @Override
        public void onResult(Boolean result) {
            initDefaultAlarm();
        }

        @Override
        public void onCancel() {
        }
    };

    /**
     * The callback for the throttle timer. After the timer period has expired,
     * it calls on the UI thread to force it to redraw itself.
     */
    public PeriodicTimer.TickListener uiRefreshCallback = new PeriodicTimer.TickListener() {
        /**
         * Calls {@code AlarmListAdapter.notifyDataSetChanged} on the UI thread.
         */
        @Override
        public void onTick() {
            ((ClockHomeFragment) homeFragment).getHostActivity().runOnUiThread(new Runnable() {
                // The notification is wrapped in a Runnable so the adapter, and through it the
                // views, is touched only on the activity's UI thread.
                @Override
                public void run() {
                    ((ClockHomeFragment) homeFragment).alarmAdapter.notifyDataSetChanged();
                }
            });
        }
    };

}
