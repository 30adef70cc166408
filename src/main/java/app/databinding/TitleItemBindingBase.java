/*
 * Abstract binding base for a title row that stores the one TextView supplied by a subclass as
 * tvTitle. DEFAULT_VALUE is a constant 0 assigned when the class loads.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleItemBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final TextView tvTitle;

    public TitleItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }

}
