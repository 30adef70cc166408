package com.allevia.clock.todo.module.remind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.allevia.clock.todo.R;

import app.ui.util.AppUtils;

/**
 * Week-row form of CustomMonthView. Its methods take no y, so every vertical position is computed
 * from mItemHeight alone.
 */
public class CustomWeekView extends WeekView {

    /**
     * 自定义样式画笔
     */
    public Paint textPaint = new Paint();

    /**
     * 底部圆点画笔
     */
    public Paint dotPaint = new Paint();

    /**
     * 当天背景圆画笔
     */
    public Paint circlePaint = new Paint();

    /**
     * 自定义样式画笔
     */
    public Paint titlePaint = new Paint();

    /**
     * 圆点半径
     */
    public float dotRadius;

    /**
     * 圆点与格子底部间距的基数
     */
    public int dotOffset;
    /**
     * 选中圆半径
     */
    public int radius;

    public CustomWeekView(Context context) {
        super(context);

        textPaint.setTextSize(dpToPx(context, 8));
        textPaint.setColor(0xffffffff);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);

        titlePaint.setAntiAlias(true);
        titlePaint.setStyle(Paint.Style.FILL);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setFakeBoldText(true);
        titlePaint.setColor(0xffffffff);

        //底部圆点画笔
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setColor(0xffff0000);

        //当天背景圆画笔
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(0xffeaeaea);

        dpToPx(getContext(), 7);
        dotRadius = dpToPx(context, 2);
        dotOffset = dpToPx(getContext(), 3);
    }

    /**
     * dp转px
     *
     * @param context context
     * @param dpVal   val
     * @return to px
     */
    public static int dpToPx(Context context, float dpVal) {
        // Rounds half up for non-negative input. At density 1.5, 2dp is 3.0+0.5, giving 3px.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Integer division runs first. A minimum of 110 gives 50, and anything under 11 gives 0.
     */
    @Override
    public void onPreviewHook() {
        /*
         * 计算选中圆的半径
         */
        radius = Math.min(mItemWidth, mItemHeight) / 11 * 5;
    }

    /**
     * 绘制标记圆点，已过去的日期使用灰色
     *
     * @param canvas   canvas
     * @param calendar 日历calendar
     * @param x        日历Card x起点坐标
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // Selected only when this calendar's index in mItems equals mCurrentItem. A null mItems
        // means nothing is selected.
        boolean isSelected = mItems != null && mItems.indexOf(calendar) == mCurrentItem;

        if (isSelected) dotPaint.setColor(0xffffffff);
        else {
            // Zero or above takes the highlight colour and below zero the gray one.
            if (AppUtils.compareDateToToday(calendar.getYear(), calendar.getMonth(), calendar.getDay()) >= 0) {
                dotPaint.setColor(getContext().getResources().getColor(R.color.remind_calendar_view_highlight));
            } else {
                dotPaint.setColor(getContext().getResources().getColor(R.color.default_font_12e_color));
            }
        }
        // There is no y term here, so the dot centre is mItemHeight - dotOffset*3. With dotOffset at
        // 6px that is 18px above mItemHeight.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight - dotOffset * 3, dotRadius, dotPaint);

    }

    /**
     * 绘制选中日期的背景圆
     *
     * @param canvas     canvas
     * @param calendar   日历calendar
     * @param x          日历Card x起点坐标
     * @param hasScheme  是否有标记
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cy = mItemHeight/2;

        // Centred at mItemHeight/2 with the radius from onPreviewHook(). Always returns true.
        canvas.drawCircle(x + mItemWidth / 2, cy, radius, mSelectedPaint);

        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        int top = -mItemHeight / 6;

        // Drawn under the day number. It is skipped for the selected day.
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, radius, circlePaint);
        }

        if (hasScheme) {
            // dotPaint keeps the colour from the last onDrawScheme() call, or red before any call.
            canvas.drawCircle(x + mItemWidth / 2, mItemHeight - dotOffset * 3, dotRadius, dotPaint);
        }

        mCurMonthTextPaint.setColor(0xff333333);
        mSchemeTextPaint.setColor(0xff333333);
        mOtherMonthTextPaint.setColor(0xffe1e1e1);
        // Paint choice is the same as in the month view: mSelectTextPaint when selected,
        // mSchemeTextPaint or mOtherMonthTextPaint with a scheme, then mCurDayTextPaint,
        // mCurMonthTextPaint or mOtherMonthTextPaint.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine,
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
