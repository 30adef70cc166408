/*
 * Abstract binding holding a single RecyclerView as a public final field, assigned once after the
 * binding component, root and observed-field count go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseRecyclerBinding extends ViewDataBinding {

    // views

	public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public BaseRecyclerBinding(Object bindingComponent, View root, int localFieldCount
		, androidx.recyclerview.widget.RecyclerView recyclerView
		) {
		super(bindingComponent, root, localFieldCount);

		this.recyclerView = recyclerView;
    }

}
