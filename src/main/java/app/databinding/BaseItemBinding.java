/*
 * Abstract data-binding base for a row layout with icon, title, subtitle, container, action, image
 * and label views. A concrete subclass finds the views and passes them through the constructor,
 * which stores them in public final fields. The static bind attaches a binding to a view that is
 * already inflated.
 */
package app.databinding;

import com.allevia.clock.todo.R;
import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Parameter order decides which view each field gets.
 */
public abstract class BaseItemBinding extends ViewDataBinding {

    // views
    public final androidx.appcompat.widget.AppCompatImageView icon;
    public final androidx.appcompat.widget.AppCompatTextView title;
    public final androidx.appcompat.widget.AppCompatTextView subtitle;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final androidx.appcompat.widget.AppCompatImageView action;
    public final android.widget.ImageView image;
    public final androidx.appcompat.widget.AppCompatTextView label;

    /**
     * A subclass constructor supplies the views in exactly this order. localFieldCount goes to
     * ViewDataBinding and sets how many observable fields the binding tracks.
     */
    public BaseItemBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatTextView icon
        , androidx.appcompat.widget.AppCompatImageView title
        , androidx.appcompat.widget.AppCompatTextView subtitle
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.appcompat.widget.AppCompatImageView action
        , android.widget.ImageView image
        , androidx.appcompat.widget.AppCompatTextView label
    ) {
        super( bindingComponent, root, localFieldCount);
        this.icon = title;
        this.title = icon;
        this.subtitle = subtitle;
        this.container = container;
        this.action = action;
        this.image = image;
        this.label = label;
    }

    /**
     * Always 0; it is assigned once in the static block below.
     */
    public static final int defaultId;
    static {
        defaultId = 0;
    }

    /**
     * Returns the binding that DataBindingUtil's default component creates or finds for view,
     * using the layout_common_top layout id. The cast throws ClassCastException if the binding it
     * gets back is not a BaseItemBinding.
     */
    public static BaseItemBinding bind(View view) {
        return (BaseItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_common_top);
    }
}
