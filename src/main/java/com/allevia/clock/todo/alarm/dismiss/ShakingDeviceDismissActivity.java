/*
 * Shake-to-dismiss screen built on DismissActivity: it shows a background image, the current time
 * and the alarm name, and creates a MotionMonitor around itself. That monitor's sensor listener is
 * stopped in onDestroy after the base class has stopped the service and timer.
 */
package com.allevia.clock.todo.alarm.dismiss;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.alarm.feature.dismiss.DismissStrategy;
import app.alarm.feature.dismiss.monitor.MotionMonitor;
import app.ui.util.AppUtils;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.alarm.bean.Alarm;

/**
 *  <pre/>
 *  Description   : 晃动手机的解锁
 */
public class ShakingDeviceDismissActivity extends DismissActivity implements DismissStrategy {

    public ImageView bgView; // 背景图
    public TextView timeView; // 时间view
    public TextView nameView; // 闹钟名字view
    public MotionMonitor presenter2;

    public static void start(Context context, Alarm alarm, int from) {
        Intent intent = new Intent(context, ShakingDeviceDismissActivity.class);
        // NEW_TASK lets callers pass a Context that is not an Activity, which Android requires
        // when starting an activity from outside a task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("ALARM", alarm);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shaking_device_dismiss);
        bgView = findViewById(R.id.bg_view);
        // If decoding the background image runs out of memory, a plain color is used instead so
        // the screen still opens.
        try {
            bgView.setImageResource(R.drawable.shaking_device_background);
        } catch (OutOfMemoryError e) {
            bgView.setBackgroundColor(ContextCompat.getColor(this, R.color.dismiss_shaking_device_bg_color));
        }

        timeView = findViewById(R.id.time_view);
        nameView = findViewById(R.id.name_view);
        // Calling onTimeout here fills the time view as soon as the views are bound.
        onTimeout(); // 主动触发一次

        presenter2 = new MotionMonitor(this);
        Alarm alarm = presenter.alarm;
        if (alarm != null && !TextUtils.isEmpty(alarm.getName())) {
            // The cast requires the monitor's strategy to be a ShakingDeviceDismissActivity,
            // otherwise it throws ClassCastException; without an alarm or with an empty name, the
            // layout's own text stays.
            String name = alarm.getName();
            ((ShakingDeviceDismissActivity) presenter2.strategy).nameView.setText(name);
        }
    }

    @Override
    public void onTimeout() {
        timeView.setText(AppUtils.formatCurrentTime());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter2.sensorListener.stop();
    }
}
