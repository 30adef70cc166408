/*
 * Abstract binding base for a clock list screen. It holds an empty-state binding, an add button,
 * the list layout, a RecyclerView and the SmartRefreshLayout around it, and the constructor only
 * stores what a subclass passes.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ClockFragmentBaseBinding extends ViewDataBinding {

    // views
    public final EmptyViewBinding empty;
    public final androidx.appcompat.widget.AppCompatImageView addButton;
    public final android.widget.LinearLayout listLayout;
    public final androidx.recyclerview.widget.RecyclerView recycler;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;

    /**
     * empty is whatever the subclass passes. ClockFragmentBinding passes null when its layout has
     * no includeEmpty view.
     */
    public ClockFragmentBaseBinding(Object bindingComponent, View root, int localFieldCount
        , EmptyViewBinding empty
        , androidx.appcompat.widget.AppCompatImageView addButton
        , android.widget.LinearLayout listLayout
        , androidx.recyclerview.widget.RecyclerView recycler
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refresh
    ) {
        super( bindingComponent, root, localFieldCount);
        this.empty = empty;
        this.addButton = addButton;
        this.listLayout = listLayout;
        this.recycler = recycler;
        this.refresh = refresh;
    }

}
