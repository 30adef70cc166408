/*
 * Abstract binding that exposes a RecyclerView as a public final field; its constructor also takes
 * a top bar view, and TopListBinding passes both from its mapped views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTopListBinding extends ViewDataBinding {

    // views

	public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public BaseTopListBinding(Object bindingComponent, View root, int localFieldCount
		, androidx.recyclerview.widget.RecyclerView recyclerView
		, com.allevia.clock.todo.view.BaseTopView topView
		) {
		super(bindingComponent, root, localFieldCount);

		this.recyclerView = recyclerView;
    }

}
