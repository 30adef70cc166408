/*
 * Keeps final references to a LinearLayout root and a title TextView, so callers can set the title
 * directly. The base ViewDataBinding constructor runs before either is stored.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final TextView titleText;

    public TitleBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    public static final int DEFAULT_FLAG = 0;
}
