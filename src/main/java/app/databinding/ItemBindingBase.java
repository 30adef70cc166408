/*
 * Abstract binding base for a list item that keeps leading and trailing images, a container and a
 * label. The constructor assigns them once, after ViewDataBinding is initialised.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBindingBase extends ViewDataBinding {

    /**
     * Assigned 0 by the static initializer below when the class loads.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final ImageView ivLeading;
    public final ImageView ivTrailing;
    public final LinearLayout llContainer;
    public final TextView tvLabel;

    /**
     * Arguments come in the order leading image, trailing image, container, label. The two
     * ImageViews share a type, so swapping them still compiles but binds the wrong images.
     */
    public ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivLeading
        , ImageView ivTrailing
        , LinearLayout llContainer
        , TextView tvLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLeading = ivLeading;
        this.ivTrailing = ivTrailing;
        this.llContainer = llContainer;
        this.tvLabel = tvLabel;
    }

}
