/*
 * Abstract binding base that keeps five typed views for a detail row: an icon, a container and
 * three text views. The constructor initialises ViewDataBinding with the component, root and local
 * field count, then stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DetailBindingBase extends ViewDataBinding {

    public final ImageView ivIcon;
    public final LinearLayout llContainer;
    public final AppCompatTextView tvTitle;
    public final TextView tvSubtitle;
    public final TextView tvValue;

    /**
     * A subclass finds and casts the views before calling this constructor. The constructor only
     * records them, so arguments must come in parameter order.
     */
    public DetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon
        , LinearLayout llContainer
        , AppCompatTextView tvTitle
        , TextView tvSubtitle
        , TextView tvValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.llContainer = llContainer;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvValue = tvValue;
    }

}
