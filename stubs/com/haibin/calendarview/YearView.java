// Stand-in for calendarview's YearView (com.haibin.calendarview, not served): one small month of the
// year-select grid, drawn through the hooks a custom year view overrides (onDrawSelected is not
// used here: the year grid marks no selected day); a tap opens that month.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's YearView, which is abstract and leaves every drawing hook to the subclass,
 * this stub gives each a default: the month number as the title, the letters of "SMTWTFS" as
 * weekday labels, nothing for a scheme and the day number as text.
 */
public class YearView extends View {
    public CalendarView delegate;
    /** Day text: shown month, scheme, selected, today. */
    public Paint mCurMonthTextPaint = textPaint(0xFF333333, 9);
    public Paint mSchemeTextPaint = textPaint(0xFF40DB25, 9);
    public Paint mSelectTextPaint = textPaint(0xFFFFFFFF, 9);
    public Paint mCurDayTextPaint = textPaint(0xFF4C8BF5, 9);
    /** Month title and weekday text. */
    public Paint mMonthTextPaint = textPaint(0xFF333333, 12);
    public Paint mWeekTextPaint = textPaint(0xFF999999, 9);
    /** Cell width, day baseline, title baseline, weekday baseline. */
    public int mItemWidth;
    public int mTextBaseLine;
    public int mMonthTextBaseLine;
    public int mWeekTextBaseLine;
    private final int cell;
    private final int titleHeight;
    private List<Calendar> days = new ArrayList<>();
    private int year;
    private int month;

    public YearView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        cell = (int) (16 * density);
        titleHeight = (int) (24 * density);
        mMonthTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextBaseLine = (int) (12 * density);
        mMonthTextBaseLine = (int) (16 * density);
        mWeekTextBaseLine = (int) (12 * density);
    }

    private Paint textPaint(int color, int sp) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(sp * getResources().getDisplayMetrics().scaledDensity);
        return paint;
    }

    void setMonth(int year, int month) {
        this.year = year;
        this.month = month;
        days = delegate.monthItems(year, month);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), titleHeight + cell * 7);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemWidth = w / 7;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        onDrawMonth(canvas, year, month, 0, 0, getWidth(), titleHeight);
        for (int i = 0; i < 7; i++) {
            onDrawWeek(canvas, i, i * mItemWidth, titleHeight, mItemWidth, cell);
        }
        for (int i = 0; i < days.size(); i++) {
            Calendar calendar = days.get(i);
            if (!calendar.isCurrentMonth()) {
                continue;
            }
            int x = (i % 7) * mItemWidth;
            int y = titleHeight + (i / 7 + 1) * cell;
            boolean hasScheme = delegate.schemes.containsKey(calendar.toString());
            if (hasScheme) {
                onDrawScheme(canvas, calendar, x, y);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, false);
        }
    }

    public void onDrawMonth(Canvas canvas, int year, int month, int x, int y, int width, int height) {
        canvas.drawText(String.valueOf(month), x, y + mMonthTextBaseLine, mMonthTextPaint);
    }

    /** week: 0 = Sunday ... 6 = Saturday. */
    public void onDrawWeek(Canvas canvas, int week, int x, int y, int width, int height) {
        canvas.drawText(String.valueOf("SMTWTFS".charAt(week)), x + width / 2f, y + mWeekTextBaseLine, mWeekTextPaint);
    }

    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    }

    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return false;
    }

    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine, calendar.isCurrentDay() ? mCurDayTextPaint : hasScheme ? mSchemeTextPaint : mCurMonthTextPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            delegate.onMonthClicked(year, month);
        }
        return true;
    }
}
