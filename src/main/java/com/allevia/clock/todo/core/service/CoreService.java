package com.allevia.clock.todo.core.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.allevia.clock.todo.AlarmClockApplication;

import java.util.Timer;

import app.reminder.HeartbeatController;
import app.reminder.ScreenReceiverHolder;
import app.reminder.TokenFetchTask;
import app.settings.AppSettings;

/**
 * The keep-alive service: while it runs it fetches the messaging token and pings the server every
 * HEARTBEAT_INTERVAL seconds (60 unless remote config set one), and pings on every start (from
 * CoreWorker, the screen turning on, an unlock). ServiceUpdater stops it when no alarm is on.
 */
public class CoreService extends Service {

    public HeartbeatController heartbeatController;
    public ScreenReceiverHolder screenReceiverHolder;

    public static void startCoreService() {
        Context context = AlarmClockApplication.getAppContext();
        context.startService(new Intent(context, CoreService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppSettings.getInstance();
        long seconds = AppSettings.preferences.getLong("HEARTBEAT_INTERVAL", 60L);
        heartbeatController = new HeartbeatController();
        heartbeatController.timer = new Timer();
        heartbeatController.timer.schedule(new TokenFetchTask(heartbeatController), 0, (seconds > 0 ? seconds : 60L) * 1000L);
        screenReceiverHolder = new ScreenReceiverHolder();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(screenReceiverHolder.screenReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        heartbeatController.sendPing();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenReceiverHolder.screenReceiver);
        heartbeatController.stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
