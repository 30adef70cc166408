/*
 * Runs the ringing side of an alarm: it plays the alarm's built-in ringtone or sound file with a
 * rising volume, vibrates, updates the alarm's opened state, and stops itself when a key press
 * dismisses or snoozes it. onCreate builds the effect helpers and receivers and posts a
 * DismissTask ten minutes ahead. Each onStartCommand stops the current effects, reads the alarm
 * from the intent and starts them again. Screen-off and volume-change callbacks both go to
 * handleKeyDismiss, chosen by the alarm's snoozeBy value, and onDestroy releases everything the
 * other methods acquired.
 */
package com.allevia.clock.todo.alarm.dismiss.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Vibrator;
import android.widget.RemoteViews;

import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.R;
import com.allevia.clock.todo.alarm.bean.Alarm;
import com.allevia.clock.todo.core.service.CoreService;
import com.allevia.clock.todo.module.clock.snooze.receiver.SnoozeReceiver;
import com.allevia.clock.todo.util.TimeUtil;

import java.io.File;
import java.util.Date;

import app.alarm.scheduler.AlarmScheduler;
import app.alarm.feature.dismiss.effects.AlarmSoundPlayer;
import app.alarm.feature.dismiss.effects.ScreenOffReceiver;
import app.alarm.feature.dismiss.effects.UriSoundPlayer;
import app.alarm.feature.dismiss.effects.VibrationController;
import app.alarm.feature.dismiss.effects.VolumeChangeReceiver;
import app.alarm.feature.dismiss.effects.VolumeRamp;
import app.alarm.feature.dismiss.notify.DismissNotifier;
import app.alarm.feature.dismiss.task.DismissTask;
import app.clock.core.main.common.event.AlarmChangedEvent;
import app.alarm.task.AlarmToggleTask;
import app.module.clock.alert.notification.NotificationHelper;
import app.lifecycle.ServiceUpdater;
import app.ui.util.AppUtils;

public class DismissService extends Service {
    public Alarm alarm;
    public Handler handler;
    public VolumeRamp volumeFader;
    public VibrationController vibrationHelper;
    /**
     * Read from the IS_TIME_OUT extra; when true no sound is started and vibrate() returns at
     * once.
     */
    public boolean timedOut = false;
    /**
     * True from onCreate until onDestroy.
     */
    public boolean running;
    public AlarmSoundPlayer ringtonePlayer;
    public UriSoundPlayer soundPlayer;
    public ScreenOffReceiver powerKeyReceiver;
    public VolumeChangeReceiver volumeKeyReceiver;
    /**
     * Created on the first start only and not reference-counted, so acquires from later starts are
     * all undone by the single release in onDestroy.
     */
    private PowerManager.WakeLock wakeLock;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
        vibrationHelper = new VibrationController();
        volumeFader = new VolumeRamp();
        volumeFader.listener = volumeListener;
        powerKeyReceiver = new ScreenOffReceiver();
        powerKeyReceiver.listener = powerKeyCallback;
        powerKeyReceiver.register();
        volumeKeyReceiver = new VolumeChangeReceiver();
        volumeKeyReceiver.listener = volumeKeyCallback;
        ringtonePlayer = AlarmSoundPlayer.getInstance();
        // Both players start silent; VolumeRamp raises them through volumeListener.
        ringtonePlayer.setVolume(0);
        ringtonePlayer.callback = ringtoneCallback;
        soundPlayer = new UriSoundPlayer();
        soundPlayer.setVolume(0);
        soundPlayer.callback = soundCallback;
        // Bound to the main looper; onDestroy clears it, which drops the DismissTask if it has not
        // yet run.
        handler = new Handler(Looper.getMainLooper());
        // 600000 ms is ten minutes, the longest the service rings before DismissTask is given this
        // service.
        handler.postDelayed(new DismissTask(this), 600000L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
        if (vibrationHelper != null) {
            vibrationHelper.cancel();
            vibrationHelper = null;
        }
        // Receivers are unregistered through the application context only while their registered
        // flag is set, and errors are ignored so one failure does not skip the remaining cleanup.
        if (powerKeyReceiver != null) {
            try {
                if (powerKeyReceiver.registered) {
                    AlarmClockApplication.getAppContext().unregisterReceiver(powerKeyReceiver.receiver);
                    powerKeyReceiver.registered = false;
                }
            } catch (Exception ignore) {
            }
            powerKeyReceiver = null;
        }
        // The volume receiver is registered one second after a start command, so a service stopped
        // sooner reaches here with it still unregistered.
        if (volumeKeyReceiver != null) {
            try {
                if (volumeKeyReceiver.registered) {
                    AlarmClockApplication.getAppContext().unregisterReceiver(volumeKeyReceiver.receiver);
                    volumeKeyReceiver.registered = false;
                }
            } catch (Exception ignore) {
            }
            volumeKeyReceiver = null;
        }
        if (volumeFader != null) {
            // The timer is cancelled before the volume is restored so a pending ramp step cannot
            // overwrite the restored value.
            volumeFader.cancelTimer();
            // Restore the stream volume that was changed for the alarm.
            if (volumeFader.ramping) {
                try {
                    volumeFader.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeFader.originalVolume, 0);
                } catch (Exception ignore) {
                }
            }
            volumeFader = null;
        }
        if (ringtonePlayer != null) {
            ringtonePlayer.stop();
            ringtonePlayer = null;
        }
        if (soundPlayer != null) {
            soundPlayer.release();
            soundPlayer = null;
        }
        if (wakeLock != null) {
            try {
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
            } catch (Exception ignore) {
            }
            wakeLock = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // The lock is acquired without a timeout and held until onDestroy.
            if (wakeLock == null) {
                PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
                wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, DismissService.class.getName());
                wakeLock.setReferenceCounted(false);
            }
            wakeLock.acquire();
        } catch (Exception ignore) {
        }

        vibrationHelper.cancel();
        ringtonePlayer.stop();
        soundPlayer.release();
        if (intent != null) {
            alarm = intent.getParcelableExtra("ALARM");
            timedOut = intent.getBooleanExtra("IS_TIME_OUT", false);
        }
        if (alarm != null) {
            // A snooze's alarm was switched off or re-armed when it first rang.
            if (!alarm.fromSnooze())
            if (!alarm.isRepeat()) {
                // A one-off alarm gets opened 0 and is passed to AlarmToggleTask.
                alarm.setOpened(0);
                new AlarmToggleTask().execute(new Alarm[]{alarm});
            } else {
                // A repeating alarm with at least one repeat day stays opened (1); a null or empty
                // day list is treated like a one-off and gets 0.
                if (alarm.getRepeatWeeks() != null && (alarm.getRepeatWeeks() == null || alarm.getRepeatWeeks().size() != 0)) {
                    alarm.setOpened(1);
                    new AlarmToggleTask().execute(new Alarm[]{alarm});
                } else {
                    alarm.setOpened(0);
                    new AlarmToggleTask().execute(new Alarm[]{alarm});
                }
            }
            alarm.isSound();
            if (alarm.isSound() && !timedOut) {
                // A negative stored volume means none was set; the target then defaults to 75 for
                // the built-in ringtone (type 0) or 45 for a sound file. For example, volume -1
                // with type 0 ramps toward 75.
                int sounddVolume = alarm.getSoundVolume();
                if (alarm.getSoundType() == 0) {
                    if (sounddVolume < 0) {
                        sounddVolume = 75;
                    }
                    try {
                        // Playback starts and is then silenced so the ramp fades it in from zero;
                        // any exception falls back to vibration.
                        ringtonePlayer.soundResId = AppUtils.getRingtoneRes(alarm.getRingtone());
                        ringtonePlayer.play();
                        ringtonePlayer.setVolume(0);
                    } catch (Exception e) {
                        vibrate();
                    }
                } else {
                    if (sounddVolume < 0) {
                        sounddVolume = 45;
                    }
                    // Any other sound type reads a file path; a missing file falls back to
                    // vibration.
                    File soundFile = new File(alarm.getSoundPath());
                    soundFile.exists();
                    if (soundFile.exists()) {
                        try {
                            soundPlayer.source = alarm.getSoundPath();
                            soundPlayer.play();
                            soundPlayer.setVolume(0.0f);
                        } catch (Exception e) {
                            vibrate();
                        }
                    } else {
                        vibrate();
                    }
                }
                // The ramp starts even when playback failed, since it only pushes values to
                // whichever player is active.
                volumeFader.startRamp(sounddVolume);
                AppUtils.isHeadsetConnected();
                // A connected headset also calls vibrate(), subject to the checks inside it.
                if (AppUtils.isHeadsetConnected()) {
                    vibrate();
                }
            }
            alarm.isVibrate();
            if (alarm.isVibrate()) {
                vibrate();
            }
        } else {
            vibrate();
        }
        // This runnable is posted on a new Handler, not the field, so onDestroy does not remove
        // it; the null check covers a service destroyed within the second.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (volumeKeyReceiver != null) {
                    volumeKeyReceiver.register();
                }
            }
        }, 1000L);
        try {
            new ServiceUpdater().updateServices();
        } catch (Exception ignore) {
        }
        // START_STICKY lets the system recreate the service and call this again with a null
        // intent.
        return START_STICKY;
    }

    /**
     * Does nothing when timed out or when the alarm is missing or has vibration off. Cancelling
     * first keeps repeated calls from stacking; the pattern {500, 1000} with repeat index 0 waits
     * 500 ms, vibrates 1000 ms, and loops until cancelled.
     */
    public final void vibrate() {
        if (timedOut) {
            return;
        }
        Alarm alarm = this.alarm;
        if (alarm != null && alarm.isVibrate()) {
            if (vibrationHelper != null) {
                this.vibrationHelper.cancel();
                Vibrator vibrator = this.vibrationHelper.vibrator;
                if (vibrator != null) {
                    vibrator.vibrate(new long[]{500, 1000}, 0);
                }
            }
        }
    }

    /**
     * Each ramp value goes to both players, since only one of them was started for the alarm.
     */
    public VolumeRamp.VolumeRampListener volumeListener = new VolumeRamp.VolumeRampListener() {
        @Override
        public void onProgress(float volume) {
            if (ringtonePlayer != null) {
                ringtonePlayer.setVolume(volume);
            }
            if (soundPlayer != null) {
                soundPlayer.setVolume(volume);
            }
        }
    };
    /**
     * Screen-off acts only when snoozeBy is 0; the volume callback below handles snoozeBy 1.
     */
    public ScreenOffReceiver.ScreenOffCallback powerKeyCallback = new ScreenOffReceiver.ScreenOffCallback() {
        @Override
        public void onScreenOff() {
            if (alarm != null && alarm.getSnoozeBy() == 0) {
                handleKeyDismiss(DismissService.this);
            }
        }
    };

    /**
     * Snoozes when the alarm allows it and does not already come from a snooze: it schedules the
     * alarm again, posts a snooze notification and cancels the dismiss notification. In every case
     * the service is stopped at the end, which runs onDestroy and ends all effects.
     */
    public static void handleKeyDismiss(DismissService service) {
        if (service.alarm != null) {
            service.alarm.isSnooze();
            service.alarm.fromSnooze();
        }

        // Snooze the alarm unless it already comes from a snooze.
        if (service.alarm != null && service.alarm.isSnooze() && !service.alarm.fromSnooze()) {
            // The alarm is marked with from = 1 before it is scheduled and put into the
            // notification intent.
            service.alarm.setFrom(1);

            Alarm snoozeAlarm = service.alarm;
            try {
                if (snoozeAlarm != null) {
                    try {
                        long now = System.currentTimeMillis();
                        // getSnoozeDuration is added to the clock in milliseconds; a duration of
                        // 300000 schedules the alarm five minutes ahead.
                        long triggerTime = snoozeAlarm.getSnoozeDuration() + now;
                        // The snooze is due then: AlarmReceiver's 3-minute check reads this.
                        snoozeAlarm.setLastStartTime(triggerTime);
                        // A zero or negative duration gives a trigger time not after now, so the
                        // alarm is cancelled instead of scheduled.
                        if (triggerTime > now) {
                            new AlarmScheduler().setAlarm(triggerTime, snoozeAlarm);
                        } else {
                            new AlarmScheduler().cancelAlarm(snoozeAlarm);
                        }
                    } catch (Exception ignore) {
                    }
                }
                new ServiceUpdater().updateServices();
            } catch (Exception ignore) {
            }

            AppUtils.postEvent(new AlarmChangedEvent());
            // Recomputed from a fresh clock reading, so it can differ from triggerTime by a few
            // milliseconds; it only feeds the displayed 24-hour time.
            long snoozeUntil = System.currentTimeMillis() + (long) service.alarm.getSnoozeDuration();
            new NotificationHelper(service);
            String snoozeTimeString = AppUtils.formatDate(TimeUtil.TimePattern.HOUR24.getValue(), new Date(snoozeUntil));
            if (service.alarm != null) {
                Intent snoozeIntent = new Intent();
                snoozeIntent.setClass(AlarmClockApplication.getAppContext(), SnoozeReceiver.class);
                snoozeIntent.putExtra("alarm", service.alarm);
                PendingIntent snoozePending = PendingIntent.getBroadcast(AlarmClockApplication.getAppContext(), 0, snoozeIntent, 0x10000000);
                NotificationManager notificationManager = (NotificationManager) NotificationHelper.context.getSystemService(NOTIFICATION_SERVICE);
                RemoteViews slook = new RemoteViews(AlarmClockApplication.getAppContext().getPackageName(), R.layout.notification_snooze);
                slook.setTextViewText(R.id.tv_content, NotificationHelper.context.getString(R.string.notification_snooze_content, snoozeTimeString));
                // API 26 and later need a channel; it is named after CoreService and uses minimum
                // importance.
                if (Build.VERSION.SDK_INT >= 26) {
                    String channelId = CoreService.class.getName();
                    String channelName = CoreService.class.getName();
                    NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_MIN);
                    notificationChannel.enableLights(false);
                    notificationChannel.setShowBadge(false);
                    notificationChannel.setLockscreenVisibility(-1);
                    notificationManager.createNotificationChannel(notificationChannel);
                    Notification notification = new Notification.Builder(NotificationHelper.context, channelId).setSmallIcon(R.drawable.notification).setCustomBigContentView(slook).setCustomContentView(slook).setWhen(System.currentTimeMillis()).setContentIntent(snoozePending).build();
                    notification.flags = 34;
                    // Both branches post id 50002, so a later snooze replaces the earlier
                    // notification.
                    notificationManager.notify(50002, notification);
                } else {
                    Notification.Builder builder = new Notification.Builder(NotificationHelper.context);
                    Notification notification = builder.setSmallIcon(R.drawable.notification).setContent(slook).setWhen(System.currentTimeMillis()).setContentIntent(snoozePending).build();
                    notification.priority = 2;
                    notification.flags = 34;
                    notificationManager.notify(50002, notification);
                }
            }

            try {
                DismissNotifier.cancelNotification();
            } catch (Exception ignore) {
            }

        }
        stopDismissService(service);
    }

    /**
     * stopService triggers onDestroy, which releases the wake lock, players and receivers.
     */
    public static void stopDismissService(Context context) {
        Intent intent = new Intent(context, DismissService.class);
        context.stopService(intent);
    }

    public VolumeChangeReceiver.VolumeChangeCallback volumeKeyCallback = new VolumeChangeReceiver.VolumeChangeCallback() {
        @Override
        public void onVolumeChanged() {
            if (alarm != null && alarm.getSnoozeBy() == 1) {
                handleKeyDismiss(DismissService.this);
            }
        }
    };

    public AlarmSoundPlayer.PlaybackCallback ringtoneCallback = new AlarmSoundPlayer.PlaybackCallback() {
        @Override
        public void onError(int errorCode) {
            vibrate();
        }

        @Override
        public void onStart() {
        }

        // Completion restarts the ringtone so it loops until the service stops; the null check
        // covers a player already released by onDestroy.
        @Override
        public void onComplete() {
            if (ringtonePlayer != null) {
                ringtonePlayer.restart();
            }
        }
    };
    public UriSoundPlayer.UriPlaybackCallback soundCallback = new UriSoundPlayer.UriPlaybackCallback() {
        @Override
        public void onError(int errorCode) {
            vibrate();
        }

        @Override
        public void onStart() {
        }

        // The sound file loops the same way, and playback errors in either player fall back to
        // vibration.
        @Override
        public void onComplete() {
            if (soundPlayer != null) {
                soundPlayer.restart();
            }
        }
    };
}
