/*
 * Abstract data-binding base for an item layout. It keeps the item's image view and text view as
 * public final fields, which the constructor sets once. It passes the binding component, root and
 * local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBindingBase extends ViewDataBinding {
    public static final int defaultIndex = 0;

    public final AppCompatImageView icon;

    public final AppCompatTextView label;

    /**
     * The icon and label arrive already resolved, so a subclass must map the root's views before
     * calling this constructor.
     */
    public ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView icon, AppCompatTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }

}
