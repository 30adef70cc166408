/*
 * Abstract binding base that holds a single RecyclerView. A subclass finds the list in its layout
 * and passes it, with the root and localFieldCount, to this constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    // views
    public final androidx.recyclerview.widget.RecyclerView recycler;

    public RecyclerBaseBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView recycler
    ) {
        super( bindingComponent, root, localFieldCount);
        this.recycler = recycler;
    }

}
