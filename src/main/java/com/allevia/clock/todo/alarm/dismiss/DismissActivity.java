/*
 * Base screen shared by the alarm dismiss modes. onCreate registers for EventBus events and lets
 * the window show over the lock screen and turn the display on. It then builds a DismissTimer
 * around this activity, loads the Alarm from the launching Intent and starts the timer only when
 * an alarm arrived. Closing goes through finishToHome, reached from a DismissEvent or from a
 * subclass, which opens HomeActivity unless the "from" extra was 1. onDestroy stops the dismiss
 * service and the timer, then unregisters from EventBus.
 */
package com.allevia.clock.todo.alarm.dismiss;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;

import app.alarm.feature.dismiss.DismissHost;
import app.alarm.feature.dismiss.monitor.DismissTimer;
import app.event.DismissEvent;
import app.timer.PeriodicTimer;
import app.common.AppUtil;
import app.module.clock.alert.notification.NotificationHelper;
import app.state.DismissState;
import app.token.InitTokenEvent;
import com.allevia.clock.todo.alarm.bean.Alarm;
import com.allevia.clock.todo.alarm.dismiss.service.DismissService;
import com.allevia.clock.todo.module.HomeActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import aspect.ViewClickAspect;

/**
 * 所有解锁模式的父类
 * 有部分Activity的方法，逻辑，生命周期，状态都是一致的，提取出来
 * */
public abstract class DismissActivity extends Activity implements DismissHost {

    /** 从什么地方进入的解锁界面，为1时关闭后不回到首页 */
    public int from;

    public DismissTimer presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtil.registerEventBus(this);
        // Any exception from adding the window flags is swallowed, so creation continues even if
        // the flags cannot be applied.
        try {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        } catch (Exception e) {
        }
        presenter = new DismissTimer(this);
        // 从Intent中取出闹钟对象
        Intent intent = getIntent();
        // The key "ALARM" must match the one the start helpers use; when the extra is missing
        // getParcelableExtra yields null and the block below skips starting the timer.
        if (intent != null) {
            presenter.alarm = (Alarm) intent.getParcelableExtra("ALARM");
        }
        Alarm alarm = presenter.alarm;
        if (alarm != null) {
            alarm.toJson();
            DismissState state = DismissState.getInstance();
            state.current = state.current;
            presenter.timer.start();
        }
        NotificationHelper.cancelNotification();
        // A missing "from" extra defaults to 0, which finishToHome treats as "return to the home
        // screen".
        from = getIntent().getIntExtra("from", 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DismissTimer timerPresenter = presenter;
        // Failures while stopping the service or timer are caught, so the EventBus unregistration
        // below still runs.
        try {
            DismissService.stopDismissService(timerPresenter.host.getActivity());
            PeriodicTimer timer = timerPresenter.timer;
            if (timer != null) {
                timer.stop();
                // Clearing the field after stopping means a later pass finds null and does not
                // stop the timer again.
                timerPresenter.timer = null;
            }
        } catch (Exception e) {
        }
        AppUtil.unregisterEventBus(this);
    }

    /** 接收到事件后关闭当前界面 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DismissEvent event) {
        finishToHome();
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onInitTokenEvent(InitTokenEvent event) {
        // Unlike onEvent, this closes without opening HomeActivity; the isFinishing check keeps an
        // activity already closing from being finished a second time.
        if (!isFinishing()) {
            finish();
        }
    }

    /** 关闭当前界面，from不为1时回到首页 */
    public void finishToHome() {
        finish();
        // With from equal to 1 nothing is started, so the user lands on whatever was beneath this
        // screen.
        if (from != 1) {
            startActivity(new Intent(this, HomeActivity.class));
        }
    }

    // 记录触摸事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        ViewClickAspect.recordTouch(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
