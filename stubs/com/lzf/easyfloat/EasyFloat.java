// Stand-in for EasyFloat (com.lzf.easyfloat, not served; m.n.a.*): a floating view added to the
// WindowManager as an overlay window over every app, shown only with the overlay permission and
// found again by its tag.
package com.lzf.easyfloat;

import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.HashMap;
import java.util.Map;

public final class EasyFloat {
    static boolean isDebug;
    private static final Map<String, View> FLOATS = new HashMap<>();

    private EasyFloat() {
    }

    public static void init(Application application, boolean debug) {
        isDebug = debug;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static void dismissAppFloat(String tag) {
        View view = FLOATS.remove(tag);
        if (view != null) {
            ((WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE)).removeView(view);
        }
    }

    public static final class Builder {
        private final Context context;
        private String tag;
        private boolean widthMatch;
        private boolean heightMatch;
        private int gravity = Gravity.TOP | Gravity.START;
        private int offsetX;
        private int offsetY;
        private int layoutId;
        private OnInvokeView invokeView;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setShowPattern(ShowPattern showPattern) {
            return this;
        }

        public Builder setMatchParent(boolean widthMatch, boolean heightMatch) {
            this.widthMatch = widthMatch;
            this.heightMatch = heightMatch;
            return this;
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        /** The window here is never dragged. */
        public Builder setDragEnable(boolean dragEnable) {
            return this;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        /** Without the overlay permission nothing is shown. A second window under one tag replaces the first. */
        public void show() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
                if (isDebug) {
                    Log.w("EasyFloat", "no overlay permission: " + tag);
                }
                return;
            }
            dismissAppFloat(tag);
            FrameLayout root = new FrameLayout(context);
            View view = LayoutInflater.from(context).inflate(layoutId, root, true);
            if (invokeView != null) {
                invokeView.invoke(view);
            }
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    widthMatch ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT,
                    heightMatch ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    PixelFormat.TRANSLUCENT);
            params.gravity = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0 ? gravity | Gravity.TOP : gravity;
            params.x = offsetX;
            params.y = offsetY;
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(root, params);
            FLOATS.put(tag, root);
        }
    }
}
