/*
 * Full-screen reminder alert that shows a background image, the reminder's type icon, its content,
 * its title and the current time, with a slide control to dismiss it. It extends
 * RemindDismissActivity and reads the reminder from the inherited presenter.remindBean. It also
 * acts as the RemindCallback, whose onTimeout refreshes the clock text. A SlideDismissListener
 * bound to this activity handles the slide.
 */
package com.allevia.clock.todo.module.remind;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.alarm.dismiss.view.SlideLockView;
import com.allevia.clock.todo.module.remind.bean.RemindBean;

import app.remind.RemindCallback;
import app.remind.RemindCallbackHolder;
import app.remind.SlideDismissListener;
import app.ui.util.AppUtils;

public class RemindSlideOnScreenDismissActivity extends RemindDismissActivity implements RemindCallback {
    //布局控件对象
    public ImageView bgView;
    public TextView timeView;
    public TextView nameView;
    public ImageView typeIcon;
    public TextView contentView;
    public SlideLockView slideLockView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_slide_on_screen_dismiss);
        bgView = (ImageView) findViewById(R.id.bg_view);
        // If decoding the large background drawable runs out of memory, a solid color from
        // resources is used instead, so the screen still appears.
        try {
            bgView.setImageResource(R.drawable.slide_on_screen_background);
        } catch (OutOfMemoryError oom) {
            bgView.setBackgroundColor(ContextCompat.getColor(this, R.color.dismiss_slide_on_screen_bg_color));
        }
        timeView = (TextView) findViewById(R.id.time_view);
        nameView = (TextView) findViewById(R.id.name_view);
        typeIcon = (ImageView) findViewById(R.id.iv_type);
        contentView = (TextView) findViewById(R.id.tv_content);
        slideLockView = (SlideLockView) findViewById(R.id.slide_lock_view);
        slideLockView.setLockListener(lockListener);
        if (presenter.remindBean != null) {
            RemindBean ew = presenter.remindBean;
            //图片显示
            switch (ew.type) {
                case 101:
                    typeIcon.setImageResource(R.mipmap.ic_remind1);
                    break;
                case 102:
                    typeIcon.setImageResource(R.mipmap.ic_remind2);
                    break;
                case 103:
                    typeIcon.setImageResource(R.mipmap.ic_remind3);
                    break;
                case 104:
                    typeIcon.setImageResource(R.mipmap.ic_remind4);
                    break;
                case 105:
                    typeIcon.setImageResource(R.mipmap.ic_remind5);
                    break;
                case 106:
                    typeIcon.setImageResource(R.mipmap.ic_remind6);
                    break;
                case 107:
                    typeIcon.setImageResource(R.mipmap.ic_remind7);
                    break;
                case 108:
                    typeIcon.setImageResource(R.mipmap.ic_remind8);
                    break;
                case 109:
                    typeIcon.setImageResource(R.mipmap.ic_remind9);
                    break;
                case 111:
                    typeIcon.setImageResource(R.mipmap.ic_remind10);
                    break;
            }
            contentView.setText(ew.content == null ? "" : ew.content);
        }
        //显示当前时间
        onTimeout();
        // The title is set through the holder's callback cast back to this class, so this only
        // works while the holder keeps this activity as its callback. An empty title leaves the
        // layout's default name text.
        presenter5 = new RemindCallbackHolder(this);
        if (presenter.remindBean != null && !TextUtils.isEmpty(presenter.remindBean.title)) {
            ((RemindSlideOnScreenDismissActivity) presenter5.callback).nameView.setText(presenter.remindBean.title);
        }
    }

    public RemindCallbackHolder presenter5;
    @Override
    public void onTimeout() {
        timeView.setText(AppUtils.formatCurrentTime());
    }
    /**
     * Created as a field initializer, so it already exists when onCreate registers it on
     * slideLockView.
     */
    public SlideLockView.UnlockListener lockListener = new SlideDismissListener(this);
}
