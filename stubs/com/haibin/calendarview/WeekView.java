// Stand-in for calendarview's WeekView (com.haibin.calendarview, not served): draws the week row
// through the hooks a custom week view overrides (obfuscated names): i() once the cell size is
// known, k() the selected background, j() the scheme marker, l() the day number.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public class WeekView extends BaseWeekView {
    public WeekView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        i();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < p.size(); i++) {
            Calendar calendar = p.get(i);
            int x = i * r;
            boolean hasScheme = hasScheme(calendar);
            boolean isSelected = i == w;
            if (hasScheme) {
                if (!isSelected || k(canvas, calendar, x, true)) {
                    j(canvas, calendar, x);
                }
            } else if (isSelected) {
                k(canvas, calendar, x, false);
            }
            l(canvas, calendar, x, hasScheme, isSelected);
        }
    }

    public void i() {
    }

    public boolean k(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x + r / 2f, q / 2f, Math.min(r, q) * 0.4f, j);
        return true;
    }

    public void j(Canvas canvas, Calendar calendar, int x) {
        schemePaint.setColor(calendar.getSchemeColor());
        canvas.drawCircle(x + r / 2f, q * 0.85f, q / 16f, schemePaint);
    }

    public void l(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        canvas.drawText(String.valueOf(calendar.c()), x + r / 2f, s, isSelected ? l : calendar.p() ? m_3 : c);
    }
}
