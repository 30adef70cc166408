// Stand-in for EasyFloat's FloatingView (com.lzf.easyfloat, not served): a float window inside one
// activity's content view.
package com.lzf.easyfloat.widget.activityfloat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lzf.easyfloat.data.FloatConfig;

public class FloatingView extends FrameLayout {
    public FloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Inflates the config's layout into this view and binds it. */
    public void setFloatConfig(FloatConfig config) {
        LayoutInflater.from(getContext()).inflate(config.layoutId, this, true);
        if (config.invokeView != null) {
            config.invokeView.invoke(this);
        }
    }
}
