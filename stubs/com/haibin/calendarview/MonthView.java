// Stand-in for calendarview's MonthView (com.haibin.calendarview, not served): draws each cell
// through the hooks a custom month view overrides (obfuscated names): j() once the cell size is
// known, l() the selected background, k() the scheme marker, m() the day number.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public class MonthView extends BaseMonthView {
    public MonthView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        j();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < p.size(); i++) {
            Calendar calendar = p.get(i);
            int x = (i % 7) * r;
            int y = (i / 7) * q;
            boolean hasScheme = hasScheme(calendar);
            boolean isSelected = i == w;
            if (hasScheme) {
                if (!isSelected || l(canvas, calendar, x, y, true)) {
                    k(canvas, calendar, x, y);
                }
            } else if (isSelected) {
                l(canvas, calendar, x, y, false);
            }
            m(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    public void j() {
    }

    /** Selected background; true when the scheme is still to be drawn over it. */
    public boolean l(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + r / 2f, y + q / 2f, Math.min(r, q) * 0.4f, j);
        return true;
    }

    public void k(Canvas canvas, Calendar calendar, int x, int y) {
        schemePaint.setColor(calendar.getSchemeColor());
        canvas.drawCircle(x + r / 2f, y + q * 0.85f, q / 16f, schemePaint);
    }

    public void m(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        canvas.drawText(String.valueOf(calendar.c()), x + r / 2f, y + s,
                isSelected ? l : calendar.p() ? m_3 : calendar.q() ? c : d);
    }
}
