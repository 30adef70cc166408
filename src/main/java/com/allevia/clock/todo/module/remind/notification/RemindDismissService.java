/*
 * Plays a reminder once it is started with a RemindBean extra. It holds a partial wake lock, posts
 * a notification while the keyguard is up, and reschedules the reminder. Depending on popupType it
 * shows a floating popup and arms a delayed handler action. It can also start a ringtone whose
 * volume a VolumeRamp raises from zero. onCreate builds the shared effect objects: vibration,
 * ramp, screen-off and volume-change receivers, two sound players and a main-looper handler.
 * onStartCommand reuses them and onDestroy tears them down and nulls them. The receiver callbacks
 * and dismissAll end the session by removing the "notify" float, stopping the service and
 * finishing the held activity.
 */
package com.allevia.clock.todo.module.remind.notification;

import android.animation.Animator;
import android.app.Activity;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.core.AppFloatExitListener;
import com.lzf.easyfloat.core.AppFloatManager;
import com.lzf.easyfloat.core.FloatingWindowManager;
import com.lzf.easyfloat.data.FloatConfig;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.interfaces.FloatCallbacks;
import com.lzf.easyfloat.interfaces.OnAppFloatAnimator;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.permission.PermissionFragment;
import com.lzf.easyfloat.permission.PermissionUtils;
import com.lzf.easyfloat.widget.activityfloat.FloatingView;
import com.lzf.easyfloat.widget.appfloat.ParentFrameLayout;
import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.R;
import com.allevia.clock.todo.core.service.CoreService;
import com.allevia.clock.todo.module.HomeActivity;
import com.allevia.clock.todo.module.remind.bean.RemindBean;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;


import app.alarm.feature.dismiss.effects.AlarmSoundPlayer;
import app.alarm.feature.dismiss.effects.ScreenOffReceiver;
import app.alarm.feature.dismiss.effects.UriSoundPlayer;
import app.alarm.feature.dismiss.effects.VibrationController;
import app.alarm.feature.dismiss.effects.VolumeChangeReceiver;
import app.alarm.feature.dismiss.effects.VolumeRamp;
import app.date.model.SimpleDate;
import app.lifecycle.ActivityHolder;
import app.lifecycle.ServiceUpdater;
import app.remind.schedule.AppContextHolder;
import app.remind.schedule.DismissAction;
import app.remind.schedule.DismissCancelAction;
import app.remind.schedule.DismissDelayAction;
import app.remind.schedule.DismissViewBinder;
import app.remind.schedule.ReminderScheduler;
import app.ui.util.AppUtils;

public class RemindDismissService extends Service {

    public static final int DEFAULT_FLAG = 0;

    /**
     * The reminder being played. Each start command that has an intent replaces it from the
     * "REMIND" extra, and a start without an intent keeps the previous one. The dismiss listeners
     * below do nothing while it is null.
     */
    public RemindBean alarm;

    /**
     * True from onCreate until onDestroy, so it shows whether this instance is live.
     */
    public boolean running;
    public app.alarm.feature.dismiss.effects.VibrationController vibrationController;
    public app.alarm.feature.dismiss.effects.VolumeRamp volumeController;
    public app.alarm.feature.dismiss.effects.ScreenOffReceiver screenOffMonitor;
    public app.alarm.feature.dismiss.effects.VolumeChangeReceiver userPresentMonitor;
    public AlarmSoundPlayer slideController;
    public UriSoundPlayer mediaPlayer;
    public Handler handler;
    private PowerManager.WakeLock wakeLock;

    /**
     * Each ramp step pushes the same volume to both players. Either player may already be null
     * after onDestroy, and setVolume errors are ignored so a ramp tick cannot throw out of the
     * listener.
     */
    public app.alarm.feature.dismiss.effects.VolumeRamp.VolumeRampListener volumeListener = new VolumeRamp.VolumeRampListener() {
        @Override
        public void onProgress(float volume) {
            try {
                if (slideController != null) {
                    slideController.setVolume(volume);
                }
                if (mediaPlayer != null) {
                    mediaPlayer.setVolume(volume);
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * The screen turning off ends the reminder, but only while one is loaded.
     */
    public app.alarm.feature.dismiss.effects.ScreenOffReceiver.ScreenOffCallback screenOffListener = new ScreenOffReceiver.ScreenOffCallback() {
        @Override
        public void onScreenOff() {
            if (alarm != null) {
                RemindDismissService.dismissAll(RemindDismissService.this);
            }
        }
    };
    /**
     * A volume change dismisses everything while a reminder is loaded. This receiver is registered
     * only one second after each start command, not in onCreate.
     */
    public app.alarm.feature.dismiss.effects.VolumeChangeReceiver.VolumeChangeCallback userPresentListener = new app.alarm.feature.dismiss.effects.VolumeChangeReceiver.VolumeChangeCallback() {
        @Override
        public void onVolumeChanged() {
            if (alarm != null) {
                RemindDismissService.dismissAll(RemindDismissService.this);
            }
        }
    };

    /**
     * Callbacks for the bundled sound. An error falls back to vibration, and completion restarts
     * playback, so the sound loops until dismissal.
     */
    public AlarmSoundPlayer.PlaybackCallback slideListener = new AlarmSoundPlayer.PlaybackCallback() {
        @Override
        public void onStart() {
        }

        @Override
        public void onError(int what) {
            vibrate();
        }

        @Override
        public void onComplete() {
            if (slideController != null) {
                slideController.restart();
            }
        }
    };
    /**
     * The same looping and vibration fallback, for a ringtone file played by path.
     */
    public UriSoundPlayer.UriPlaybackCallback mediaListener = new UriSoundPlayer.UriPlaybackCallback() {
        @Override
        public void onStart() {
        }

        @Override
        public void onError(int what) {
            vibrate();
        }

        @Override
        public void onComplete() {
            if (mediaPlayer != null) {
                mediaPlayer.restart();
            }
        }
    };

    /**
     * Vibrates only when the reminder's snoozeMinutes is 1 and vibrationController still exists;
     * onDestroy nulls it. The pattern {0, 1000, 1000} with repeat index 1 waits 0 ms, buzzes 1 s,
     * pauses 1 s, then loops from the buzz without end. It is tagged with alarm usage.
     */
    public final void vibrate() {
        if (alarm != null) {
            if (alarm.snoozeMinutes == 1) {
                if (vibrationController != null) {
                    ((Vibrator) AlarmClockApplication.getAppContext().getSystemService(Context.VIBRATOR_SERVICE))
                            .vibrate(new long[]{0L, 1000L, 1000L}, 1,
                                    new AudioAttributes.Builder()
                                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                            .setUsage(AudioAttributes.USAGE_ALARM)
                                            .build());
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Only the screen-off receiver is registered here. The volume-change receiver waits for
        // onStartCommand.
        running = true;
        vibrationController = new app.alarm.feature.dismiss.effects.VibrationController();
        volumeController = new VolumeRamp();
        volumeController.listener = volumeListener;
        screenOffMonitor = new ScreenOffReceiver();
        screenOffMonitor.listener = screenOffListener;
        screenOffMonitor.register();
        userPresentMonitor = new VolumeChangeReceiver();
        userPresentMonitor.listener = userPresentListener;
        // This player is obtained through getInstance() rather than constructed, and onDestroy
        // only stops it. The UriSoundPlayer made below is released instead. Both start at volume
        // 0, so nothing is heard until the ramp raises them.
        slideController = AlarmSoundPlayer.getInstance();
        slideController.setVolume(0.0f);
        slideController.callback = slideListener;
        mediaPlayer = new UriSoundPlayer();
        mediaPlayer.setVolume(0.0f);
        mediaPlayer.callback = mediaListener;
        // The delayed dismiss actions run on the main looper. onDestroy clears every pending
        // callback, so none fires after the service stops.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Teardown order: wake lock, vibration, both receivers, volume ramp, players, handler. Each
     * field is nulled afterwards, which turns the listeners above into no-ops.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
        if (wakeLock != null) {
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            wakeLock = null;
        }
        if (vibrationController != null) {
            vibrationController.cancel();
            vibrationController = null;
        }
        if (screenOffMonitor != null) {
            try {
                // A receiver is unregistered only when flagged as registered, and errors are
                // ignored, because unregistering a receiver that is not registered throws.
                if (screenOffMonitor.registered) {
                    AlarmClockApplication.getAppContext().unregisterReceiver(screenOffMonitor.receiver);
                    screenOffMonitor.registered = false;
                }
            } catch (Exception e) {
            }
            screenOffMonitor = null;
        }
        if (userPresentMonitor != null) {
            try {
                if (userPresentMonitor.registered) {
                    AlarmClockApplication.getAppContext().unregisterReceiver(userPresentMonitor.receiver);
                    userPresentMonitor.registered = false;
                }
            } catch (Exception e) {
            }
            userPresentMonitor = null;
        }
        if (volumeController != null) {
            // The timer is cancelled before the restore, so no later ramp tick can overwrite the
            // restored volume.
            volumeController.cancelTimer();
            if (volumeController.ramping) {
                // Put the music stream back to the volume it had before the ramp
                try {
                    volumeController.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeController.originalVolume, 0);
                } catch (Exception e) {
                }
            }
            volumeController = null;
        }
        if (slideController != null) {
            slideController.stop();
            slideController = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Each start replaces the current reminder. Running effects are stopped, the new extra is
     * read, then notification, rescheduling, popup and sound are set up. START_STICKY lets the
     * system recreate the service after it is killed. The recreated start gets a null intent, so a
     * fresh instance keeps alarm null and takes the else branch.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            // The wake lock keeps the CPU up while the reminder plays. It is a new lock on every
            // start command, and the previous one is released.
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
            PowerManager.WakeLock localWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, RemindDismissService.class.getName());
            localWakeLock.acquire();
            wakeLock = localWakeLock;
        } catch (Exception e) {
        }
        // Stops whatever the previous start began, so two reminders do not sound together. These
        // fields are non-null here because onCreate runs before any onStartCommand.
        vibrationController.cancel();
        slideController.stop();
        mediaPlayer.release();
        if (intent != null) {
            alarm = intent.getParcelableExtra("REMIND");
        }
        if (alarm != null) {
            Calendar now = Calendar.getInstance();
            int hourStart = now.get(Calendar.HOUR_OF_DAY);
            int minuteStart = now.get(Calendar.MINUTE);
            // The current wall-clock hour and minute, each passed through AppUtils.padTwoDigits
            // and joined by a colon. This string prefixes the notification title and is passed to
            // the popup binder and the delayed actions.
            final String start2 = AppUtils.padTwoDigits(hourStart) + ":" + AppUtils.padTwoDigits(minuteStart);
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            // The notification is posted only while the keyguard restricts input. An unlocked
            // device gets only the popup, sound and vibration below.
            if (keyguardManager.inKeyguardRestrictedInputMode()) {
                // The instance is discarded. The code below reads the static
                // AppContextHolder.context.
                new AppContextHolder(RemindDismissService.this);
                final RemindBean remind = RemindDismissService.this.alarm;
                String title = start2 + "  " + remind.title;
                String content = remind.content;
                Intent intentGo = new Intent(AlarmClockApplication.getAppContext(), HomeActivity.class);
                intentGo.putExtra("FROM", 7);
                intentGo.putExtra("REMIND", remind);
                // The request code and the notification id are both 60001. Each locked-screen
                // reminder therefore replaces the previous notification, and FLAG_UPDATE_CURRENT
                // refreshes the extras of the one pending intent. A tap opens HomeActivity with
                // FROM 7 and the reminder.
                PendingIntent go = PendingIntent.getActivity(AlarmClockApplication.getAppContext(),
                        60001,
                        intentGo, PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationManager notificationManager = (NotificationManager) AppContextHolder.context.getSystemService(Context.NOTIFICATION_SERVICE);
                // From API 26 a channel is required. Creating a channel again with an existing id
                // does not make a second one, so this runs on every locked-screen reminder. The
                // channel id and name are both CoreService's class name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String channelId = CoreService.class.getName();
                    String channelName = CoreService.class.getName();
                    NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                    channel.enableLights(false);
                    channel.setShowBadge(false);
                    channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                    notificationManager.createNotificationChannel(channel);
                    Notification notification = new Notification.Builder(AppContextHolder.context, channelId)
                            .setSmallIcon(R.drawable.notification)
                            .setContentTitle(title)
                            .setContentText(content)
                            .setWhen(System.currentTimeMillis())
                            .setContentIntent(go)
                            .build();
                    // Assigning flags replaces every flag the builder set with auto-cancel alone,
                    // so a tap clears the notification.
                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                    notificationManager.notify(60001, notification);
                } else {
                    Notification notification = new Notification.Builder(AppContextHolder.context)
                            .setSmallIcon(R.drawable.notification)
                            .setContentTitle(title)
                            .setContentText(content)
                            .setWhen(System.currentTimeMillis())
                            .setContentIntent(go)
                            .build();
                    // Before channels existed, priority is set on the notification itself.
                    notification.priority = Notification.PRIORITY_MAX;
                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                    notificationManager.notify(60001, notification);
                }
                AppUtils.reportTaskPopUp(remind);
            }
            // Posts an event with the reminder's date, then hands the reminder to
            // ReminderScheduler. A scheduling failure is caught on its own, so updateServices
            // still runs.
            AppUtils.postEvent(new SimpleDate(alarm.year, alarm.month, alarm.day));
            RemindBean remindBean = alarm;
            try {
                try {
                    Log.e("haha", "setRemindBean");
                    new ReminderScheduler().scheduleRemind(remindBean);
                } catch (Exception e) {
                }
                new ServiceUpdater().updateServices();
            } catch (Exception e) {
            }
            // popupType 2 shows a full-width floating window tagged "notify" and arms
            // DismissAction. Type 3 arms DismissDelayAction. Type 1, whose activity the receiver
            // already started, arms DismissCancelAction. Any other value arms nothing.
            switch (alarm.popupType) {
                case 2: {
                    if ((Object) this instanceof Activity) {
                        new WeakReference<>(this);
                    }
                    // The float is full width, wrap height, horizontally centred, not draggable
                    // and shown with ShowPattern.ALL_TIME. DismissViewBinder receives the reminder
                    // and start time for the popup layout.
                    EasyFloat.Builder builder = new EasyFloat.Builder(this);
                    FloatConfig config = builder.config;
                    config.floatTag = "notify";
                    config.showPattern = ShowPattern.ALL_TIME;
                    config.widthMatch = true;
                    config.heightMatch = false;
                    config.gravity = Gravity.CENTER_HORIZONTAL;
                    config.offsetPair = new Pair<>(0, 0);
                    config.dragEnable = false;
                    DismissViewBinder viewBinder = new DismissViewBinder(this, alarm, start2);
                    config.layoutId = R.layout.popup_remind_notification;
                    config.invokeView = viewBinder;
                    if (config.layoutId == null) {
                        builder.callbackCreateFailed("No layout exception. You need to set up the layout file.");
                    } else {
                        boolean notInitialized = false;
                        // Checks EasyFloat initialisation by pattern ordinal. Ordinal 0 needs
                        // nothing, ordinals 1 and 2 need EasyFloat.isInitialized, and ordinal 3
                        // needs it only when a filter set is present. Any other ordinal throws.
                        int ordinal = config.showPattern.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1 && ordinal != 2) {
                                if (ordinal != 3) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                if (!builder.config.filterSet.isEmpty() && !EasyFloat.isInitialized) {
                                    notInitialized = true;
                                }
                            } else if (!EasyFloat.isInitialized) {
                                notInitialized = true;
                            }
                        }
                        if (notInitialized) {
                            builder.callbackCreateFailed("Uninitialized exception. You need to initialize in the application.");
                        } else if (builder.config.showPattern == ShowPattern.CURRENT_ACTIVITY) {
                            Context builderContext = builder.context;
                            if (builderContext instanceof Activity) {
                                Activity activity = (Activity) builderContext;
                                Window window = activity.getWindow();
                                View contentView = window.getDecorView().findViewById(android.R.id.content);
                                FrameLayout parentLayout = (FrameLayout) contentView;
                                FloatConfig floatConfig = builder.config;
                                FloatingView floatingView = new FloatingView(activity, null);
                                String tag = floatConfig.floatTag;
                                if (tag == null) {
                                    ComponentName componentName = activity.getComponentName();
                                    tag = componentName.getClassName();
                                }
                                floatingView.setTag(tag);
                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                        floatConfig.widthMatch ? FrameLayout.LayoutParams.MATCH_PARENT : FrameLayout.LayoutParams.WRAP_CONTENT,
                                        floatConfig.heightMatch ? FrameLayout.LayoutParams.MATCH_PARENT : FrameLayout.LayoutParams.WRAP_CONTENT);
                                if (Objects.equals(floatConfig.locationPair, new Pair<>(0, 0))) {
                                    params.gravity = floatConfig.gravity;
                                }
                                floatingView.setLayoutParams(params);
                                floatingView.setFloatConfig(floatConfig);
                                parentLayout.addView(floatingView);
                                floatConfig.layoutView = floatingView;
                                OnFloatCallbacks callbacks = floatConfig.callbacks;
                                if (callbacks != null) {
                                    callbacks.createdResult(true, null, floatingView);
                                }
                                FloatCallbacks floatCallbacks = floatConfig.floatCallbacks;
                                if (floatCallbacks != null) {
                                    floatCallbacks.getBuilder();
                                    throw null;
                                }
                            } else {
                                builder.callbackCreateFailed("Context exception. Activity float need to pass in a activity context.");
                            }
                        } else if (PermissionUtils.checkPermission(builder.context)) {
                            builder.createAppFloat();
                        } else {
                            Context builderContext = builder.context;
                            if (builderContext instanceof Activity) {
                                Activity activity = (Activity) builderContext;
                                PermissionFragment.pendingBuilder = builder;
                                activity.getFragmentManager().beginTransaction()
                                        .add(new PermissionFragment(), activity.getLocalClassName())
                                        .commitAllowingStateLoss();
                            } else {
                                builder.callbackCreateFailed("Context exception. Request Permission need to pass in a activity context.");
                            }
                        }
                    }
                    // The delay is duration seconds, or 3 s when duration is zero or negative. For
                    // example, duration 5 posts after 5000 ms, and duration 0 posts after 3000 ms.
                    int duration = alarm.duration > 0 ? alarm.duration : 3;
                    handler.postDelayed(new DismissAction(RemindDismissService.this, start2), duration*1000);
                    break;
                }
                case 3: {
                    int duration = alarm.duration > 0 ? alarm.duration : 3;
                    handler.postDelayed(new DismissDelayAction(RemindDismissService.this, start2), duration*1000);
                    break;
                }
                case 1: {
                    int duration = alarm.duration > 0 ? alarm.duration : 3;
                    handler.postDelayed(new DismissCancelAction(RemindDismissService.this, start2), duration*1000);
                    break;
                }
            }
            // Sound plays only when ringtoneOn is 1. maxVolume comes from snoozeCount, and a
            // negative value is replaced by 45 for a ringtone file or 75 for a bundled sound. A
            // non-zero sound chooses the file at alarm.ringtone. A sound of 0 chooses the resource
            // that AppUtils.getRingtoneRes returns for alarm.vibrate.
            if (alarm.ringtoneOn == 1) {
                int maxVolume = alarm.snoozeCount;
                if (alarm.sound != 0) {
                    if (maxVolume < 0) {
                        maxVolume = 45;
                    }
                    // A missing file or a play failure falls back to vibration. After play, the
                    // volume is set back to 0, so only the ramp sets loudness.
                    File ringtone = new File(alarm.ringtone);
                    boolean exists = ringtone.exists();
                    if (exists) {
                        try {
                            mediaPlayer.source = alarm.ringtone;
                            mediaPlayer.play();
                            mediaPlayer.setVolume(0.0f);
                        } catch (Exception e) {
                            vibrate();
                        }
                    } else {
                        vibrate();
                    }
                } else {
                    if (maxVolume < 0) {
                        maxVolume = 75;
                    }
                    try {
                        slideController.soundResId = AppUtils.getRingtoneRes(alarm.vibrate);
                        slideController.play();
                        slideController.setVolume(0.0f);
                    } catch (Exception e) {
                        vibrate();
                    }
                }
                // The ramp is started with maxVolume even if playback failed. Its progress reaches
                // both players through volumeListener.
                volumeController.startRamp(maxVolume);
                // With a headset connected the reminder also vibrates, still subject to the
                // snoozeMinutes check in vibrate().
                if (AppUtils.isHeadsetConnected()) {
                    vibrate();
                }
            }
            // snoozeMinutes 1 also vibrates on its own, whatever the sound settings.
            if (alarm.snoozeMinutes == 1) {
                vibrate();
            }
        } else {
            vibrate();
        }
        // Registering the volume-change receiver waits one second. After that, any volume change
        // dismisses the reminder through userPresentListener.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (userPresentMonitor != null) {
                    userPresentMonitor.register();
                }
            }
        }, 1000);
        try {
            // Runs on every start, including one without a reminder.
            new ServiceUpdater().updateServices();
        } catch (Exception e) {
        }
        return START_STICKY;
    }

    /**
     * Ends a reminder from any context. It removes the "notify" float, with an exit animation when
     * one is configured, then stops this service and finishes the activity held by ActivityHolder.
     * Stopping the service brings onDestroy, which silences sound and vibration.
     */
    public static void dismissAll(Context context) {
        FloatingWindowManager floatManager = FloatingWindowManager.INSTANCE;
        // The window is looked up by the tag that onStartCommand gave the float. With no entry,
        // only the stop and finish steps run.
        AppFloatManager appFloat = FloatingWindowManager.windowMap.get(floatManager.getTag("notify"));
        if (appFloat != null) {
            ParentFrameLayout floatLayout = appFloat.frameLayout;
            if (floatLayout != null) {
                FloatConfig config = appFloat.config;
                // While config.isAnim is set the float is left in place, and only the service and
                // activity are ended.
                if (!config.isAnim) {
                    WindowManager.LayoutParams params = appFloat.params;
                    WindowManager windowManager = appFloat.windowManager;
                    OnAppFloatAnimator appFloatAnimator = config.appFloatAnimator;
                    Animator animator;
                    if (appFloatAnimator != null) {
                        animator = appFloatAnimator.exitAnim(floatLayout, params, windowManager, config.sidePattern);
                    } else {
                        animator = null;
                    }
                    // With no exit animator the window is removed at once. Otherwise the flags
                    // make it non-focusable and pass touches outside it to the windows behind, and
                    // AppFloatExitListener is attached before the animation starts.
                    if (animator == null) {
                        appFloat.remove();
                    } else {
                        // While the exit animation runs.
                        appFloat.params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
                        animator.addListener(new AppFloatExitListener(appFloat));
                        animator.start();
                    }
                }
            }
        }
        context.stopService(new Intent(context, RemindDismissService.class));
        // A null reference or a cleared activity means nothing is finished.
        WeakReference<Activity> activityRef = ActivityHolder.getInstance().activityRef;
        if (activityRef != null) {
            Activity activity = activityRef.get();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
