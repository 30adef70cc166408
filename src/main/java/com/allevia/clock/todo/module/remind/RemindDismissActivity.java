/*
 * Base screen shown when a reminder fires. It wakes the display over the lock screen, reads the
 * reminder passed in the launch intent and starts the presenter's timer for it. On destroy it
 * stops the dismiss service and the timer. Two event bus subscriptions close it: a dismiss event
 * also opens the home screen unless the "from" extra was 1, and a token event only finishes it.
 */
package com.allevia.clock.todo.module.remind;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.allevia.clock.todo.alarm.dismiss.service.DismissService;
import com.allevia.clock.todo.module.HomeActivity;
import com.allevia.clock.todo.module.remind.bean.RemindBean;

import java.lang.ref.WeakReference;

import app.alarm.feature.dismiss.DismissHost;
import app.event.DismissEvent;
import app.timer.PeriodicTimer;
import app.module.clock.alert.notification.NotificationHelper;
import aspect.ViewClickAspect;
import app.common.AppUtil;
import app.lifecycle.ActivityHolder;
import app.remind.RemindManager;
import app.remind.RemindTimer;
import app.token.InitTokenEvent;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public abstract class RemindDismissActivity extends Activity implements DismissHost {
    public int from;
    /**
     * Created in onCreate with this activity as its host; onDestroy stops its timer and sets that
     * timer to null.
     */
    public RemindTimer presenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Held through a weak reference so the holder does not keep a destroyed activity alive.
        ActivityHolder.getInstance().activityRef = new WeakReference<>(this);
        AppUtil.registerEventBus(this);
        try {
            // These flags show the window over the keyguard, turn the display on and keep it on;
            // any exception is ignored so startup continues.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        } catch (Exception e) {
        }
        presenter = new RemindTimer(this);
        Intent intent = getIntent();
        if (intent != null) {
            // The reminder comes as the Parcelable extra "REMIND"; without one the timer below is
            // not started.
            presenter.remindBean = (RemindBean) intent.getParcelableExtra("REMIND");
        }
        if (presenter.remindBean != null) {
            // make sure the remind manager singleton exists before the timer runs
            if (RemindManager.instance == null) {
                // Double-checked locking, so concurrent callers create only one manager.
                synchronized (RemindManager.class) {
                    if (RemindManager.instance == null) {
                        RemindManager.instance = new RemindManager();
                    }
                }
            }
            presenter.timer.start();
        }
        NotificationHelper.cancelNotification();
        // Defaults to 0; only the value 1 stops onEvent from opening the home screen.
        from = getIntent().getIntExtra("from", 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Any exception in this block is swallowed, so the event bus is still unregistered
            // below.
            DismissService.stopDismissService(presenter.host.getActivity());
            PeriodicTimer timer = presenter.timer;
            if (timer != null) {
                timer.stop();
                // Clearing the field means a second pass through this code skips stopping the
                // timer.
                presenter.timer = null;
            }
        } catch (Exception e) {
        }
        AppUtil.unregisterEventBus(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DismissEvent event) {
        finish();
        if (from != 1) {
            Intent alarm = new Intent(this, HomeActivity.class);
            startActivity(alarm);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInitTokenEvent(InitTokenEvent event) {
        // The guard avoids calling finish on an activity that is already finishing.
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch is reported to the click aspect before normal dispatch.
        ViewClickAspect.trackTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
