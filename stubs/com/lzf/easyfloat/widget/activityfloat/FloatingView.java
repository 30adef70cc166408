// Stand-in for EasyFloat's FloatingView (com.lzf.easyfloat, not served): a float window inside one
// activity's content view.
package com.lzf.easyfloat.widget.activityfloat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class FloatingView extends FrameLayout {
    public FloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Inflates the config's layout into this view and binds it. */
    public void setFloatConfig(m.n.a.c.a config) {
        LayoutInflater.from(getContext()).inflate(config.a_4, this, true);
        if (config.p_3 != null) {
            config.p_3.a(this);
        }
    }
}
