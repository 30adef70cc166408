/*
 * Draws the current progress value as white text that follows the thumb, centred inside a 50dp
 * bubble, and after each draw passes the bubble's horizontal offset to an optional
 * ProgressListener so a caller can place a bubble under the label. The constructor pads each side
 * by half a bubble so the track and the label line up.
 */
package com.allevia.clock.todo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.allevia.clock.todo.R;
import app.ui.listeners.IndicatorSeekBarListener;

public class IndicatorSeekBar extends AppCompatSeekBar {

    public Paint textPaint;
    public Rect textBounds = new Rect();
    public int bubbleWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            50,
            getResources().getDisplayMetrics());
    public int bubbleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            50,
            getResources().getDisplayMetrics());

    /**
     * Null until setOnSeekBarChangeListener(ProgressListener) is called; onDraw skips the callback
     * while it is null.
     */
    public ProgressListener seekListener;


    public interface ProgressListener {
        void onProgressBubble(SeekBar seekBar, int progress, float progressBubbleOffset);
        void onStartTrackingTouch(SeekBar seekBar);
        void onStopTrackingTouch(SeekBar seekBar);
    }

    @SuppressWarnings("UnusedDeclaration")
    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.seekBarStyle);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));

        // With half a bubble of padding on each side, the track spans the width minus bubbleWidth,
        // which the formulas in onDraw assume.
        setPadding(bubbleWidth / 2, 0, bubbleWidth / 2, 0);
        setOnSeekBarChangeListener(new IndicatorSeekBarListener(this));
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        String progress = "" + getProgress();

        textPaint.getTextBounds(progress, 0, progress.length(), textBounds);
        float scale = (float) getProgress() / (float) getMax();
        // The label is centred in the bubble and moves along with the thumb
        float progressPos = getWidth() * scale + ((bubbleWidth - textBounds.width()) / 2 - bubbleWidth * scale);

        canvas.drawText(progress,
                progressPos,
                getHeight() / 2f + textBounds.height() / 2f,
                textPaint);

        if (seekListener != null) {
            // Left edge of the bubble. With equal bubble height and width the middle term is zero,
            // so the example above gives 285: a 50-wide bubble from 285 to 335, centred on the
            // thumb.
            float progressBubbleOffset = getWidth() * scale - (bubbleHeight - bubbleWidth) / 2 - bubbleWidth * scale;
            seekListener.onProgressBubble(this, getProgress(), progressBubbleOffset);
        }
    }

    public void setOnSeekBarChangeListener(ProgressListener listener) {
        this.seekListener = listener;
    }
}
