package com.allevia.clock.todo.module.remind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.allevia.clock.todo.R;

import app.ui.util.AppUtils;

/**
 * Month cells are drawn with the superclass paints plus the paints below. The colours of
 * mCurMonthTextPaint, mSchemeTextPaint and mOtherMonthTextPaint are overwritten on every day drawn.
 */
public class CustomMonthView extends MonthView {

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


    public Paint titlePaint = new Paint();
    /**
     * 圆点半径
     */
    public float dotRadius;
    /**
     * Set only in onPreviewHook(). It stays 0 until onPreviewHook() has run.
     */
    public int radius;
    /**
     * 圆点与格子底部间距的基数
     */
    public int dotOffset;

    public CustomMonthView(Context context) {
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

        //当天背景圆画笔
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(0xffeaeaea);

        //底部圆点画笔
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setColor(0xffff0000);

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
        // Adding 0.5 before the int cast rounds to nearest for non-negative input. At density
        // 2.75, 2dp is 5.5+0.5, giving 6px, and 3dp is 8.25+0.5, giving 8px.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Integer division runs first. A minimum of 110 gives 110/11*5 = 50, 21 gives 1*5 = 5, and
     * anything under 11 gives 0.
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
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

        // Counts as selected only when this calendar's index in mItems equals mCurrentItem. A null
        // mItems means nothing is selected.
        boolean isSelected = mItems != null && mItems.indexOf(calendar) == mCurrentItem;

        if (isSelected) dotPaint.setColor(0xffffffff);
        else {
            // A result of zero or above takes the highlight colour and below zero the gray one.
            // The selected dot is white whatever the date.
            if (AppUtils.compareDateToToday(calendar.getYear(), calendar.getMonth(), calendar.getDay()) >= 0) {
                dotPaint.setColor(getContext().getResources().getColor(R.color.remind_calendar_view_highlight));
            } else {
                dotPaint.setColor(getContext().getResources().getColor(R.color.default_font_12e_color));
            }
        }
        // The dot centre is dotOffset*3 above y + mItemHeight. With dotOffset at 6px that is 18px up,
        // at x + mItemWidth/2, where mItemWidth/2 truncates.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - dotOffset * 3, dotRadius, dotPaint);

    }


    /**
     * 绘制日期文本
     *
     * @param canvas     canvas
     * @param calendar   日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param hasScheme  是否有事务
     * @param isSelected 是否选中
     */
    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        // Drawn before the text so the day number lies on top. It is skipped for the selected day.
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, radius, circlePaint);
        }

        // dotPaint is not recoloured here, so this dot takes the colour the last onDrawScheme() call left, or
        // the constructor's red before any call.
        if (hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2, mItemHeight + y - dotOffset * 3, dotRadius, dotPaint);
        }

        mCurMonthTextPaint.setColor(0xff333333);
        mSchemeTextPaint.setColor(0xff333333);
        mOtherMonthTextPaint.setColor(0xffe1e1e1);
        if (isSelected) {
            // Selected days use mSelectTextPaint. With a scheme, mSchemeTextPaint is used when
            // calendar.isCurrentMonth() holds, else mOtherMonthTextPaint. Otherwise mCurDayTextPaint is
            // used for calendar.isCurrentDay(), then mCurMonthTextPaint or mOtherMonthTextPaint by
            // calendar.isCurrentMonth().
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + y, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + y,
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + y,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    /**
     * 绘制选中日期的背景圆
     *
     * @param canvas     canvas
     * @param calendar   日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param isSelected 是否选中
     * @return true
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        // Always returns true after drawing with mSelectedPaint.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, radius, mSelectedPaint);
        return true;
    }
}
