/*
 * A guide popup for permissions, built on XPopup's AttachPopupView. layoutType picks one of three
 * layouts. onCreate styles the root, wires whichever guide image views that layout contains to one
 * shared click listener, and plays a short hand animation. A click is turned into a numeric code
 * and passed to the GuideClickListener set through setViewClickListener.
 */
package com.allevia.clock.todo.permission.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.AttachPopupView;
import com.allevia.clock.todo.R;

import aspect.ViewClickAspect;

@SuppressLint("ViewConstructor")
public class PermissionGuidePopup extends AttachPopupView {
    public ImageView notificationView;
    public ImageView floatView;
    public ImageView batteryView;
    public ImageView handView;

    /**
     * Any value other than 1 or 2 selects the float layout in getImplLayoutId.
     */
    public int layoutType; //1 bg battery 2 notification
    public GuideClickListener viewClickListener;

    @SuppressLint("InflateParams")
    public PermissionGuidePopup(Context context, int layoutType) {
        super(context);
        this.layoutType = layoutType;
    }

    @Override
    public int getImplLayoutId() {
        // For example, a layoutType of 3 or 0 falls through both checks and returns
        // permission_float_pop.
        if (layoutType==1)
            return R.layout.permission_battery_pop;
        else if (layoutType == 2)
            return R.layout.permission_notification_pop;
        else
            return R.layout.permission_float_pop;
    }

    @Override
    public void onCreate() {
        // lay_root and v_line are used without a null check, so every layout this popup can
        // inflate must contain both views.
        LinearLayout layRoot = findViewById(R.id.lay_root);
        layRoot.setBackgroundResource(R.drawable.bg_white_r22);
        findViewById(R.id.v_line).setVisibility(INVISIBLE);
        // Each guide view is null-checked, so a layout can contain any subset of the three; only
        // the views that are present get the listener.
        batteryView = findViewById(R.id.battery_view);
        if (batteryView != null) {
            batteryView.setOnClickListener(clickListener);
        }
        notificationView= findViewById(R.id.notification_view);
        if (notificationView != null) {
            notificationView.setOnClickListener(clickListener);
        }
        floatView= findViewById(R.id.float_view);
        if (floatView != null) {
            floatView.setOnClickListener(clickListener);
        }

        //动画
        handView = findViewById(R.id.iv_hand);
        // The hand slides 85 px right and back. AnimatorSet.setDuration applies 1500 ms to the
        // child animator, and a repeat count of 3 gives 4 passes, about 6000 ms in total.
        if (handView!=null){
            AnimatorSet animatorSet=new AnimatorSet();
            ObjectAnimator moveAC = ObjectAnimator.ofFloat(handView, "translationX", 0.0f, 85.0f, 0.0f);
            moveAC.setRepeatCount(3);
            //动画时间
            animatorSet.setDuration(1500);
            //顺序播放
            animatorSet.playSequentially(moveAC);
            //开始动画
            animatorSet.start();
        }

    }

    /**
     * The click is tracked first, then mapped by view id: battery to 1, notification to 2, float
     * to 3. If no listener has been set, the click does nothing else.
     */
    public OnClickListener clickListener = v -> {
        ViewClickAspect.trackClick(v);
        if (v.getId() == R.id.battery_view) {//允许后台运行
            if (viewClickListener != null) {
                viewClickListener.onGuideClick(1);
            }
        } else if (v.getId() == R.id.notification_view) {//开启通知
            if (viewClickListener != null) {
                viewClickListener.onGuideClick(2);
            }
        }else if (v.getId() == R.id.float_view){//悬浮窗
            if (viewClickListener != null) {
                viewClickListener.onGuideClick(3);
            }
        }
    };

    /**
     * The listener is read only when a click happens, so it can be set at any time before the user
     * taps.
     */
    public void setViewClickListener(GuideClickListener guideClickListener) {
        this.viewClickListener = guideClickListener;
    }

    public interface GuideClickListener {
        void onGuideClick(int id);
    }
}
