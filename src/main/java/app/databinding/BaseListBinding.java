/*
 * Abstract binding that exposes one RecyclerView as a public final field; ViewDataBinding receives
 * the binding component, root and observed-field count before the view is stored.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseListBinding extends ViewDataBinding {

    // views

	public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public BaseListBinding(Object bindingComponent, View root, int localFieldCount
		, androidx.recyclerview.widget.RecyclerView recyclerView
		) {
		super(bindingComponent, root, localFieldCount);

		this.recyclerView = recyclerView;
    }

}
