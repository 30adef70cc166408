/*
 * Slide-to-dismiss screen built on DismissActivity: it shows a background image, the current time
 * and the alarm name, and wires a SlideLockView to an unlock callback. Unlocking closes the screen
 * through finishToHome, cancels both alarm notifications and calls vibrate3 only when the alarm is
 * not set to vibrate.
 */
package com.allevia.clock.todo.alarm.dismiss;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.alarm.feature.dismiss.TaskMarker;
import app.alarm.feature.dismiss.monitor.TaskHolder;
import app.alarm.feature.dismiss.notify.DismissNotifier;
import app.module.clock.alert.notification.NotificationHelper;
import app.ui.util.AppUtils;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.alarm.bean.Alarm;
import com.allevia.clock.todo.alarm.dismiss.view.SlideLockView;

/**
 *  <pre/>
 *  Description   : 滑动解除闹钟的界面
 */
public class SlideOnScreenDismissActivity extends DismissActivity implements TaskMarker {

    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    public ImageView bgView; // 背景图
    public TextView timeView; // 时间view
    public TextView nameView; // 闹钟名字view
    public SlideLockView slideLockView; // 滑块View
    public TaskHolder presenter3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide_on_screen_dismiss);
        bgView = findViewById(R.id.bg_view);
        // Falls back to a plain background color if the image cannot be decoded for lack of
        // memory.
        try {
            bgView.setImageResource(R.drawable.slide_on_screen_background);
        } catch (OutOfMemoryError e) {
            bgView.setBackgroundColor(ContextCompat.getColor(this, R.color.dismiss_slide_on_screen_bg_color));
        }
        timeView = findViewById(R.id.time_view);
        nameView = findViewById(R.id.name_view);
        slideLockView = findViewById(R.id.slide_lock_view);
        // lockListener is a field initialiser, so it is already assigned by the time onCreate runs
        // and the view never receives null.
        slideLockView.setLockListener(lockListener);
        onTimeout(); // 主动触发一次
        presenter3 = new TaskHolder(this);
        Alarm alarm = presenter.alarm;
        if (alarm != null && !TextUtils.isEmpty(alarm.getName())) {
            // The cast requires TaskHolder's task to be this activity type, otherwise it throws
            // ClassCastException; the name is set only for an alarm with a non-empty name.
            String name = alarm.getName();
            ((SlideOnScreenDismissActivity) presenter3.task).nameView.setText(name);
        }
    }

    public SlideLockView.UnlockListener lockListener = new SlideLockView.UnlockListener() {
        @Override
        public void onUnlock() {
            // finish is requested first, so the screen closes even if a later step fails; the
            // notification calls are wrapped so an exception there cannot skip the vibration
            // check.
            finishToHome();

            try {
                NotificationHelper.cancelNotification();

                DismissNotifier.cancelNotification();
            } catch (Exception e) {
            }

            Alarm temp = presenter.alarm;
            // A null alarm, or one set to vibrate, skips vibrate3.
            if (temp != null && !temp.isVibrate()) {
                AppUtils.vibrate3();
            }
        }
    };

    @Override
    public void onTimeout() {
        timeView.setText(AppUtils.formatCurrentTime());
    }
}
