// Stand-in for calendarview's BaseView (com.haibin.calendarview, not served): the paints, cells and
// selection shared by the month and week views (field names as the custom views use them); a tap
// on a cell selects its day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {
    public CalendarView delegate;
    /** Text of days in the shown month / in other months / of today. */
    public Paint mCurMonthTextPaint = textPaint(0xFF333333);
    public Paint mOtherMonthTextPaint = textPaint(0xFFE1E1E1);
    public Paint mCurDayTextPaint = textPaint(0xFF4C8BF5);
    /** Text of days with a scheme / of the selected day. */
    public Paint mSchemeTextPaint = textPaint(0xFF333333);
    public Paint mSelectTextPaint = textPaint(0xFFFFFFFF);
    /** Background of the selected day; scheme marker. */
    public Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint schemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The days drawn. */
    public List<Calendar> mItems = new ArrayList<>();
    /** Cell height, cell width, text baseline within a cell. */
    public int mItemHeight;
    public int mItemWidth;
    public int mTextBaseLine;
    /** Index of the selected day in mItems, -1 when none. */
    public int mCurrentItem = -1;
    private final int columns;

    public BaseView(Context context, int columns) {
        super(context);
        this.columns = columns;
        mSelectedPaint.setColor(0xFF4C8BF5);
        mItemHeight = (int) (48 * context.getResources().getDisplayMetrics().density);
    }

    private Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        return paint;
    }

    /** Called once the cell size is known. */
    protected void onPreviewHook() {
    }

    void setItems(List<Calendar> items, Calendar selected) {
        for (Calendar item : items) {
            Calendar scheme = delegate.schemes.get(item.toString());
            item.setSchemeColor(scheme == null ? 0 : scheme.getSchemeColor());
        }
        mItems = items;
        mCurrentItem = selected == null ? -1 : items.indexOf(selected);
        invalidate();
    }

    boolean hasScheme(Calendar calendar) {
        return delegate.schemes.containsKey(calendar.toString());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemWidth = w / 7;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = (int) (mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2);
        onPreviewHook();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = (mItems.size() + columns - 1) / columns;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rows * mItemHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0) {
            int index = (int) (event.getY() / mItemHeight) * columns + Math.min((int) (event.getX() / mItemWidth), 6);
            if (index >= 0 && index < mItems.size()) {
                delegate.onDayClicked(mItems.get(index));
            }
        }
        return true;
    }
}
