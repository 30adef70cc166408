/*
 * Bottom sheet with hour and minute wheels that open on the current time, capped at half the
 * screen height. onCreate() looks up the two wheels and two text buttons and hands this popup to
 * the cancel and confirm click listeners. It then styles both wheels the same way: cycling on,
 * double line spacing, text size 22, five visible rows and a 1dp divider with ratio 0.
 */
package com.allevia.clock.todo.module.remind.view;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lxj.xpopup.core.BottomPopupView;
import com.allevia.clock.todo.R;
import com.allevia.clock.todo.alarm.view.wheel.WheelView;

import java.util.Calendar;

import app.timer.TimeWheelConstants;
import app.ui.util.AppUtils;
import app.ui.util.screen.ScreenUtils;
import remind.popup.listener.CustomTimeCloseListener;
import remind.popup.listener.CustomTimeConfirmListener;

public class RemindCustomTimePop extends BottomPopupView {

    public WheelView hourPicker;
    public WheelView minutePicker;
    public TextView cancelView;
    public TextView doneView;

    /**
     * Declares no methods; a listener of this type is only stored through setViewClickListener().
     */
    public interface TimeSelectListener {
    }

    public TimeSelectListener selectListener;
    public Context context;

    /**
     * Kept for the colour and dp lookups in onCreate().
     */
    public RemindCustomTimePop(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_remind_custom_time;
    }

    @Override
    public int getMaxHeight() {
        // Half the screen height in pixels, truncated; a 1920px screen gives 960.
        return (int) (ScreenUtils.getScreenHeight(getContext()) * .5f);
    }

    @Override
    public void onCreate() {
        // 初始化
        hourPicker = findViewById(R.id.hour_picker_view);
        minutePicker = findViewById(R.id.minute_picker_view);
        cancelView = findViewById(R.id.tv_cancel);
        doneView = findViewById(R.id.tv_done);

        // Both listeners receive this popup instance, whose wheel fields are assigned only by the
        // lookups just above.
        cancelView.setOnClickListener(new CustomTimeCloseListener(this));
        doneView.setOnClickListener(new CustomTimeConfirmListener(this));

        int textColorSelected = ContextCompat.getColor(context, R.color.remind_time_wheel_select_color);
        int textColorNormal = ContextCompat.getColor(context, R.color.remind_time_wheel_normal_color);
        int dividerColor = ContextCompat.getColor(context, R.color.default_line);

        // HOUR_OF_DAY runs 0–23 and MINUTE runs 0–59; each value is passed to setItems() as that
        // wheel's starting item.
        int mCurrentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int mCurrentMin = Calendar.getInstance().get(Calendar.MINUTE);

        // 小时
        hourPicker.setCycleDisable(false);
        hourPicker.setLineSpaceMultiplier(2);
        hourPicker.setItems(TimeWheelConstants.HOUR_ITEMS, mCurrentHour);
        hourPicker.setTextColor(textColorNormal, textColorSelected);
        hourPicker.setTextSize(22);
        hourPicker.setVisibleItemCount(5);

        // Each wheel gets its own DividerConfig object, built with the same ratio, colour and
        // thickness.
        WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();
        dividerConfig.ratio = 0f;
        dividerConfig.color = dividerColor;
        dividerConfig.thickness = AppUtils.dpToPx(context, 1);
        hourPicker.setDividerConfig(dividerConfig);

        // 分钟
        minutePicker.setCycleDisable(false);
        minutePicker.setLineSpaceMultiplier(2);
        minutePicker.setItems(TimeWheelConstants.MINUTE_ITEMS, mCurrentMin);
        minutePicker.setTextColor(textColorNormal, textColorSelected);
        minutePicker.setTextSize(22);
        minutePicker.setVisibleItemCount(5);

        WheelView.DividerConfig dividerConfig2 = new WheelView.DividerConfig();
        dividerConfig2.ratio = 0f;
        dividerConfig2.color = dividerColor;
        dividerConfig2.thickness = AppUtils.dpToPx(context, 1);
        minutePicker.setDividerConfig(dividerConfig2);
    }


    /**
     * Only stores the listener in selectListener; onCreate() does not read it.
     */
    public void setViewClickListener(TimeSelectListener listener) {
        this.selectListener = listener;
    }

}
