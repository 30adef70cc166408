// Stand-in for EasyFloat's AppFloatManager (com.lzf.easyfloat, not served): one float window added
// to the WindowManager over every app.
package com.lzf.easyfloat.core;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.lzf.easyfloat.data.FloatConfig;
import com.lzf.easyfloat.widget.appfloat.ParentFrameLayout;

/**
 * Adds the window without the touch handling that EasyFloat's manager uses for dragging, and with
 * no enter animation; a window already held under the same tag is removed and replaced here,
 * whereas EasyFloat refuses a repeated tag and reports that creation failed.
 */
public class AppFloatManager {
    public final WindowManager windowManager;
    public final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    public ParentFrameLayout frameLayout;
    public final FloatConfig config;
    private final Context context;

    public AppFloatManager(Context context, FloatConfig config) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.config = config;
    }

    /** Inflates the layout, binds it and adds it; a window of the same tag is replaced. */
    public void createFloat() {
        String key = FloatingWindowManager.INSTANCE.getTag(config.floatTag);
        AppFloatManager old = FloatingWindowManager.windowMap.get(key);
        if (old != null) {
            old.remove();
        }
        frameLayout = new ParentFrameLayout(context);
        LayoutInflater.from(context).inflate(config.layoutId, frameLayout, true);
        config.layoutView = frameLayout;
        if (config.invokeView != null) {
            config.invokeView.invoke(frameLayout);
        }
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.width = config.widthMatch ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = config.heightMatch ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = (config.gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0 ? config.gravity | Gravity.TOP : config.gravity;
        params.x = config.offsetPair.getFirst();
        params.y = config.offsetPair.getSecond();
        windowManager.addView(frameLayout, params);
        FloatingWindowManager.windowMap.put(key, this);
        if (config.callbacks != null) {
            config.callbacks.createdResult(true, null, frameLayout);
        }
    }

    /** Removes the window. */
    public void remove() {
        if (frameLayout != null) {
            windowManager.removeView(frameLayout);
            frameLayout = null;
        }
        FloatingWindowManager.windowMap.remove(FloatingWindowManager.INSTANCE.getTag(config.floatTag));
    }
}
