// Stand-in for calendarview's YearView (com.haibin.calendarview, not served): one small month of the
// year-select grid (title, weekday row, days); a tap opens that month.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

public class YearView extends BaseView {
    public Paint mMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint mWeekTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int mMonthTextBaseLine;
    public int mWeekTextBaseLine;
    private final int titleHeight;
    private int year;
    private int month;

    public YearView(Context context) {
        super(context, 7);
        float density = getResources().getDisplayMetrics().density;
        mItemHeight = (int) (16 * density);
        titleHeight = (int) (24 * density);
        mMonthTextPaint.setTextSize(12 * density);
        mMonthTextPaint.setColor(0xFF333333);
        mWeekTextPaint.setTextSize(9 * density);
        mWeekTextPaint.setColor(0xFF999999);
        mWeekTextPaint.setTextAlign(Paint.Align.CENTER);
        for (Paint paint : new Paint[]{mCurMonthTextPaint, mCurDayTextPaint, mSchemeTextPaint, mSelectTextPaint}) {
            paint.setTextSize(9 * density);
        }
        mMonthTextBaseLine = (int) (16 * density);
        mWeekTextBaseLine = (int) (12 * density);
    }

    void setMonth(int year, int month) {
        this.year = year;
        this.month = month;
        setItems(delegate.monthItems(year, month), null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), titleHeight + mItemHeight * 7);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        onDrawMonth(canvas, year, month, 0, 0, getWidth(), titleHeight);
        for (int i = 0; i < 7; i++) {
            onDrawWeek(canvas, i, i * mItemWidth, titleHeight, mItemWidth, mItemHeight);
        }
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            if (!calendar.isCurrentMonth()) {
                continue;
            }
            int x = (i % 7) * mItemWidth;
            int y = titleHeight + (i / 7 + 1) * mItemHeight;
            boolean hasScheme = hasScheme(calendar);
            if (hasScheme) {
                onDrawScheme(canvas, calendar, x, y);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, false);
        }
    }

    protected void onDrawMonth(Canvas canvas, int year, int month, int x, int y, int width, int height) {
        canvas.drawText(String.valueOf(month), x + mItemWidth / 2f, y + mMonthTextBaseLine, mMonthTextPaint);
    }

    /** week: 0 = Sunday ... 6 = Saturday. */
    protected void onDrawWeek(Canvas canvas, int week, int x, int y, int width, int height) {
        canvas.drawText(String.valueOf("SMTWTFS".charAt(week)), x + width / 2f, y + mWeekTextBaseLine, mWeekTextPaint);
    }

    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, mItemHeight / 2.5f, mSchemePaint);
    }

    /** The year grid marks no selected day, so this hook is not called here. */
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return false;
    }

    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                calendar.isCurrentDay() ? mCurDayTextPaint : hasScheme ? mSchemeTextPaint : mCurMonthTextPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            delegate.onMonthClicked(year, month);
        }
        return true;
    }
}
