/*
 * Abstract binding base for a layout with a top bar and a RecyclerView. A subclass passes both
 * views found in its layout, and the list is exposed as mRecyclerView.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerTopBaseBinding extends ViewDataBinding {

    // views
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;

    public RecyclerTopBaseBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView mRecyclerView
        , com.allevia.clock.todo.view.BaseTopView topView
    ) {
        super( bindingComponent, root, localFieldCount);
        this.mRecyclerView = mRecyclerView;
    }

}
