/*
 * Draws a round icon over a text view and lets the user drag it horizontally; releasing it at the
 * right end calls UnlockListener, while releasing it earlier or cancelling animates it back to the
 * left edge. The constructor reads the icon and its radius from theme attributes and scales the
 * bitmap to a square twice the radius. onMeasure stores the height used for vertical centring,
 * onTouchEvent updates slideOffset, and onDraw clamps that offset when painting.
 */
package com.allevia.clock.todo.alarm.dismiss.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.allevia.clock.todo.R;

import app.ThemeAttrs;

public class SlideLockView extends AppCompatTextView {
    public Bitmap bitmap;
    public Paint paint;
    /**
     * Left x of the icon in pixels.
     */
    public float slideOffset;
    public int iconResId;
    /**
     * Acts as the icon's radius: the bitmap is 2 * iconPadding square and the touch test uses it
     * as the hit radius; defaults to 10 px.
     */
    public int iconPadding;
    public UnlockListener unlockListener;
    public boolean pressed;
    public int viewHeight;

    public interface UnlockListener {
        void onUnlock();
    }

    public SlideLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 0 gives the icon resource and index 1 the radius.
        TypedArray array = context.obtainStyledAttributes(attrs, ThemeAttrs.ATTRS_EXTRA);
        iconResId = array.getResourceId(0, -1);
        iconPadding = array.getDimensionPixelOffset(1, 10);
        array.recycle();

        if (iconResId == -1) {
            iconResId = R.drawable.slide_lock_icon;
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        bitmap = BitmapFactory.decodeResource(context.getResources(), iconResId);
        // Only the height sets the scale, applied to both axes over a square region from the
        // top-left. A 100 px high icon with iconPadding 30 scales by 0.6 to 60 x 60.
        int scale = bitmap.getHeight();
        float scaleW = 1.0f * iconPadding * 2 / scale;
        float scaleH = 1.0f * iconPadding * 2 / scale;
        Matrix matrix = new Matrix();
        matrix.setScale(scaleW, scaleH);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, scale, scale, matrix, true);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int bitmapDiameter = iconPadding * 2;
        // Rightmost left edge that keeps the whole icon inside; width 400 with iconPadding 30
        // gives 340.
        int maxX = getWidth() - bitmapDiameter;
        if (slideOffset < 0) {
            // The top sits one radius above the middle, so the icon is centred vertically.
            canvas.drawBitmap(bitmap, 0, viewHeight / 2 - iconPadding, paint);
        } else {
            if (slideOffset > maxX) {
                canvas.drawBitmap(bitmap, maxX, viewHeight / 2 - iconPadding, paint);
            } else {
                canvas.drawBitmap(bitmap, slideOffset, viewHeight / 2 - iconPadding, paint);
            }
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int bitmapDiameter = iconPadding * 2;
        int maxX = getWidth() - bitmapDiameter;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float eventX = event.getX();
                float eventY = event.getY();
                // Centre x of the icon; with dy below it forms the squared distance from the touch
                // to the icon's centre.
                float bitmapRightX = slideOffset + iconPadding;
                float bitmapDownY = viewHeight / 2;
                float dx = eventX - bitmapRightX;
                float dy = eventY - bitmapDownY;
                // Only start sliding when the touch lands inside the icon circle.
                if (dy * dy + dx * dx < iconPadding * iconPadding) {
                    // The icon jumps so its centre is under the finger.
                    slideOffset = eventX - iconPadding;
                    pressed = true;
                    invalidate();
                } else {
                    pressed = false;
                }
                // Returning true here keeps the rest of the gesture coming to this view, even when
                // the touch missed the icon.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!pressed) {
                    return true;
                }
                slideOffset = event.getX() - iconPadding;
                if (slideOffset < 0) {
                    slideOffset = 0;
                } else {
                    if (slideOffset >= maxX) {
                        slideOffset = maxX;
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (!pressed) {
                    return true;
                }
                // Unlock needs the icon dragged fully to maxX; it then stays drawn at the right
                // end.
                if (slideOffset >= maxX) {
                    pressed = false;
                    if (unlockListener != null) {
                        unlockListener.onUnlock();
                    }
                } else {
                    animateBack();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (!pressed) {
                    return true;
                }
                animateBack();
                break;
            default:
                break;
        }
        // Release and cancel also reach the text view's own handling.
        return super.onTouchEvent(event);
    }

    public final void animateBack() {
        // Animates from the current offset back to 0 over 300 ms, redrawing on each frame.
        ValueAnimator animator = ValueAnimator.ofFloat(slideOffset, 0);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                slideOffset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void setLockListener(UnlockListener listener) {
        this.unlockListener = listener;
    }
}
