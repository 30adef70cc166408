/*
 * Draws a scrolling column of text items and treats the middle row as the selection. A float
 * position, in item units, tracks the scroll: touch moves shift it directly, and flings are
 * stepped by FlingRunnable and stopped through cancelFuture. When motion ends, settle rounds
 * position to a whole index, stores it in selectedItem and posts a WheelScrollTask. onDraw paints
 * the rows around position, wrapping indexes when the wheel cycles.
 */
package com.allevia.clock.todo.alarm.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

import app.wheel.listener.WheelFlingListener;
import app.wheel.listener.WheelScrollTask;

/** A vertical wheel picker: the item in the middle row is the selected one. */
public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    public interface OnItemChangedListener {
        void onItemChanged(boolean byUser, int index, String name);
    }

    /** Divider lines above and below the middle row; ratio is the share of the width left blank at each end. */
    public static class DividerConfig {
        /**
         * Example: a ratio of 0.1 on a 300 px wide view leaves 30 px blank at each end of both
         * divider lines.
         */
        public float ratio;
        public int color = 0xFFCCCCCC;
        public float thickness = 1f;
    }

    public static class Item {
        private final String name;

        public Item(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /** One 5 ms step of a fling, run on the fling's executor: moves the wheel and slows it down. */
    public static class FlingRunnable implements Runnable {
        private final WheelView wheelView;
        private float velocity;

        public FlingRunnable(WheelView wheelView, float velocityY) {
            this.wheelView = wheelView;
            this.velocity = velocityY;
        }

        @Override
        public void run() {
            // Each step moves velocity × 0.005, the distance covered in 5 ms; at 2000 px/s that is
            // 10 px. The fling ends when speed drops below 100 px/s or a non-cycling wheel reaches
            // an end.
            if (Math.abs(velocity) < 100f || !wheelView.scrollByPixels(-velocity * 0.005f)) {
                wheelView.cancelFuture();
                // settle changes view state and posts a task, so it is handed to the UI thread
                // rather than run on the executor's thread.
                wheelView.post(wheelView::settle);
                return;
            }
            // Each step removes 3% of the speed. From 2000 px/s it takes about 99 steps to fall
            // below 100, roughly half a second.
            velocity *= 0.97f;
        }
    }

    public List<Item> items = new ArrayList<>();
    public int selectedItem;
    public OnItemSelectedListener onItemSelectedListener;
    public OnItemChangedListener onItemChangedListener;
    /**
     * Declared volatile because the fling thread and the UI thread both read and clear it.
     */
    public volatile ScheduledFuture<?> future;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final GestureDetector gestureDetector;
    private DividerConfig dividerConfig = new DividerConfig();
    /**
     * The fling thread writes this and onDraw reads it on the UI thread; volatile makes each write
     * visible to the other thread.
     */
    private volatile float position;
    private float lastY;
    /**
     * Row height is text size × this value: 17 sp text at a scaled density of 2 gives 34 px, so
     * rows are 68 px tall.
     */
    private float lineSpaceMultiplier = 2f;
    private int visibleItemCount = 5;
    private int normalColor = 0xFF999999;
    private int selectedColor = 0xFF333333;
    private boolean cycle = true;
    private boolean isEnable = true;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new WheelFlingListener(this));
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(17f);
    }

    public void setCycleDisable(boolean cycleDisable) {
        // The flag is stored inverted: passing true turns wrapping off.
        cycle = !cycleDisable;
        invalidate();
    }

    public void setLineSpaceMultiplier(float multiplier) {
        lineSpaceMultiplier = multiplier;
        requestLayout();
    }

    /**
     * Replaces the items, then clamps the index against the new list. Width depends on the widest
     * text, hence requestLayout.
     */
    public void setItems(String[] names, int index) {
        items = new ArrayList<>();
        for (String name : names) {
            items.add(new Item(name));
        }
        setSelectedIndex(index);
        requestLayout();
    }

    public void setTextColor(int normal, int selected) {
        normalColor = normal;
        selectedColor = selected;
        invalidate();
    }

    public void setTextSize(float sp) {
        paint.setTextSize(sp * getResources().getDisplayMetrics().scaledDensity);
        requestLayout();
    }

    public void setVisibleItemCount(int count) {
        visibleItemCount = count;
        requestLayout();
    }

    public void setDividerConfig(DividerConfig config) {
        dividerConfig = config;
        invalidate();
    }

    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public int getSelectedIndex() {
        return selectedItem;
    }

    public void setSelectedIndex(int index) {
        cancelFuture();
        // Clamped to the range 0 to size − 1. With an empty list the upper bound is −1, so the
        // result is 0.
        selectedItem = Math.max(0, Math.min(index, items.size() - 1));
        position = selectedItem;
        invalidate();
    }

    public void setIsEnable(boolean enable) {
        isEnable = enable;
    }

    public void cancelFuture() {
        ScheduledFuture<?> running = future;
        if (running != null && !running.isCancelled()) {
            // cancel(true) interrupts a step already running. Clearing future lets ACTION_UP
            // settle the wheel itself.
            running.cancel(true);
            future = null;
        }
    }

    private float itemHeight() {
        return paint.getTextSize() * lineSpaceMultiplier;
    }

    /** Moves the wheel; false when a wheel that does not cycle hits its first or last item. */
    boolean scrollByPixels(float dy) {
        // Pixels divided by row height give item units: 34 px on 68 px rows moves half an item.
        float next = position + dy / itemHeight();
        boolean inside = cycle || (next >= 0 && next <= items.size() - 1);
        // A cycling wheel lets position run past either end; settle and onDraw wrap it by the item
        // count.
        position = cycle ? next : Math.max(0, Math.min(next, items.size() - 1));
        postInvalidate();
        return inside;
    }

    /** Snaps to the nearest item and tells the listeners. */
    void settle() {
        if (items.isEmpty()) {
            return;
        }
        int n = items.size();
        // The double modulo maps negatives into range. With 10 items, position −1.4 rounds to −1;
        // −1 % 10 is −1, plus 10 gives 9, so the last item is selected.
        selectedItem = ((Math.round(position) % n) + n) % n;
        position = selectedItem;
        invalidate();
        post(new WheelScrollTask(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or empty wheel returns false, leaving the event to its parents.
        if (!isEnable || items.isEmpty()) {
            return false;
        }
        // When the gesture listener reports the event handled, the raw tracking below is skipped
        // for that event.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up makes lastY greater than the new y, giving a positive step
                // toward later items.
                scrollByPixels(lastY - event.getY());
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Settles only when no fling task is held; a running fling settles itself when it
                // stops.
                if (future == null) {
                    settle();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (Item item : items) {
            widest = Math.max(widest, paint.measureText(item.getName()));
        }
        // Adds one text size of space around the widest item name.
        int width = (int) (widest + paint.getTextSize() * 2) + getPaddingLeft() + getPaddingRight();
        // Example: 5 rows of 68 px give 340 px plus padding.
        int height = (int) (itemHeight() * visibleItemCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        dividerPaint.setColor(dividerConfig.color);
        dividerPaint.setStrokeWidth(dividerConfig.thickness);
        float margin = getWidth() * dividerConfig.ratio;
        // The dividers lie half a row above and below the center and frame the selected row.
        canvas.drawLine(margin, centerY - itemHeight / 2, getWidth() - margin, centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(margin, centerY + itemHeight / 2, getWidth() - margin, centerY + itemHeight / 2, dividerPaint);
        int n = items.size();
        if (n == 0) {
            return;
        }
        // Position is read once, so every row in this frame uses the same value while a fling may
        // be writing it.
        float pos = position;
        // Starts one row beyond half the visible count, and the loop covers visibleItemCount + 3
        // rows, so partly visible rows at both edges are drawn. Example: position 4.3 with 5
        // visible rows draws rows 1 to 8.
        int first = (int) Math.floor(pos) - visibleItemCount / 2 - 1;
        // Ascent is negative, so this is the distance from the baseline to the text's vertical
        // middle; subtracting it centers each text on its y.
        float textOffset = (paint.descent() + paint.ascent()) / 2;
        for (int i = first; i <= first + visibleItemCount + 2; i++) {
            if (!cycle && (i < 0 || i >= n)) {
                continue;
            }
            float y = centerY + (i - pos) * itemHeight;
            // Only the row within half a row of the center gets the selected color.
            paint.setColor(Math.abs(y - centerY) < itemHeight / 2 ? selectedColor : normalColor);
            // The index wraps the same way as in settle, so rows past either end repeat the list
            // when cycling.
            canvas.drawText(items.get(((i % n) + n) % n).getName(), getWidth() / 2f, y - textOffset, paint);
        }
    }
}
