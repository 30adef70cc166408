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
    public Paint c = textPaint(0xFF333333);
    public Paint d = textPaint(0xFFE1E1E1);
    public Paint m_3 = textPaint(0xFF4C8BF5);
    /** Text of days with a scheme / of the selected day. */
    public Paint k = textPaint(0xFF333333);
    public Paint l = textPaint(0xFFFFFFFF);
    /** Background of the selected day; scheme marker. */
    public Paint j = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint schemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The days drawn. */
    public List<Calendar> p = new ArrayList<>();
    /** Cell height, cell width, text baseline within a cell. */
    public int q;
    public int r;
    public int s;
    /** Index of the selected day in p, -1 when none. */
    public int w = -1;
    private final int columns;

    public BaseView(Context context, int columns) {
        super(context);
        this.columns = columns;
        j.setColor(0xFF4C8BF5);
        q = (int) (48 * context.getResources().getDisplayMetrics().density);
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
            item.I(scheme == null ? 0 : scheme.getSchemeColor());
        }
        p = items;
        w = selected == null ? -1 : items.indexOf(selected);
        invalidate();
    }

    boolean hasScheme(Calendar calendar) {
        return delegate.schemes.containsKey(calendar.toString());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        r = w / 7;
        Paint.FontMetrics metrics = c.getFontMetrics();
        s = (int) (q / 2f - (metrics.ascent + metrics.descent) / 2);
        onPreviewHook();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = (p.size() + columns - 1) / columns;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rows * q);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && r > 0) {
            int index = (int) (event.getY() / q) * columns + Math.min((int) (event.getX() / r), 6);
            if (index >= 0 && index < p.size()) {
                delegate.onDayClicked(p.get(index));
            }
        }
        return true;
    }
}
