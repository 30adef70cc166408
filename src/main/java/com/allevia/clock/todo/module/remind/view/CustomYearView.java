package com.allevia.clock.todo.module.remind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.YearView;
import com.allevia.clock.todo.R;

/**
 * Year overview cells draw no scheme marks and no selection backgrounds. They draw only day
 * numbers, month titles with a leap marker, and week headers.
 */
public class CustomYearView extends YearView {
    public int xOffset;
    public Paint leapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomYearView(Context context) {
        super(context);

        xOffset = dpToPx(context, 3);
        leapPaint.setTextSize(dpToPx(context, 12));
        leapPaint.setColor(0xffd1d1d1);
        leapPaint.setAntiAlias(true);
        leapPaint.setFakeBoldText(true);
    }

    /**
     * dp转px
     *
     * @param context context
     * @param dpVal   val
     * @return to px
     */
    public static int dpToPx(Context context, float dpVal) {
        // Rounds half up for non-negative input. At density 2, 3dp is 6.5, giving 6px, and 12dp
        // gives 24px.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 不绘制标记
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

    }

    /**
     * 不绘制选中背景
     *
     * @param canvas     canvas
     * @param calendar   日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param hasScheme  是否有标记
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Returns true without drawing anything.
        return true;
    }

    /**
     * 绘制日期
     *
     * @param canvas     canvas
     * @param calendar   日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param hasScheme  是否有标记
     * @param isSelected 是否选中日期
     */
    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // Selected days use mSchemeTextPaint with a scheme and mSelectTextPaint without. Otherwise
        // calendar.isCurrentDay() takes mCurDayTextPaint, and the rest take mSchemeTextPaint with a
        // scheme or mCurMonthTextPaint without.
        int cx = x + mItemWidth / 2;
        int top = y + mTextBaseLine;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top,
                    hasScheme ? mSchemeTextPaint : mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top,
                    calendar.isCurrentDay() ? mCurDayTextPaint : mSchemeTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top,
                    calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
        }
    }


    /**
     * 绘制月份，闰年的二月后面加上闰年标记
     *
     * @param canvas canvas
     * @param year   年份
     * @param month  月份
     * @param x      月份列头坐标
     * @param y      月份列头坐标
     * @param width  宽度
     */
    @Override
    public void onDrawMonth(Canvas canvas, int year, int month, int x, int y, int width, int offset) {
        // month is 1-based: month 1 reads entry 0, so month_all_array needs at least twelve
        // entries.
        String monthStr = getContext().getResources().getStringArray(R.array.month_all_array)[month - 1];
        float baseLine = mMonthTextBaseLine + y;
        // The title starts xOffset (3dp) to the left of x + mItemWidth/2, and mItemWidth/2 truncates.
        float width1 = mItemWidth / 2 + x - xOffset;
        canvas.drawText(monthStr, width1, baseLine, mMonthTextPaint);
        // Leap rule: divisible by 4 but not by 100, or divisible by 400. A century year counts
        // only when divisible by 400.
        if (month == 2 && (year % 4 == 0 && year % 100 != 0 || (year % 400 == 0))) {
            float width2 = mMonthTextPaint.measureText(monthStr);
            String leapStr = "闰年";
            baseLine = mMonthTextBaseLine + y;
            // The marker is placed 6dp past the measured width of the month text, on the same
            // baseline.
            float widthX = width1 + width2 + dpToPx(getContext(), 6);
            canvas.drawText(leapStr, widthX, baseLine, leapPaint);
        }
    }

    /**
     * 绘制星期，这里控制头部的位置
     *
     * @param canvas canvas
     * @param week   星期
     * @param x      星期列头坐标
     * @param y      星期列头坐标
     * @param width  宽度
     */
    @Override
    public void onDrawWeek(Canvas canvas, int week, int x, int y, int width, int offset) {
        int cx = x + width / 2;
        int top = y + mWeekTextBaseLine;

        String[] weekString = getContext().getResources().getStringArray(R.array.year_view_week_string_array);
        // week indexes the array directly, so it must be below the array's length.
        canvas.drawText(weekString[week], cx, top, mWeekTextPaint);
    }


}
