/*
 * Abstract binding for a layout with a FrameLayout, an included ItemLockMenuBinding, and title,
 * content and time text views, each stored as a public final field after ViewDataBinding is
 * initialized. The include is held as a binding object rather than a view, so callers reach its
 * views through that binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseNoteBinding extends ViewDataBinding {

    public static final int ZERO;

    static {
        ZERO = 0;
    }

    // views

	public final android.widget.FrameLayout frameLayout;

	public final ItemLockMenuBinding longClickBinding;

	public final androidx.appcompat.widget.AppCompatTextView contentView;

	public final androidx.appcompat.widget.AppCompatTextView timeView;

	public final androidx.appcompat.widget.AppCompatTextView titleView;

    public BaseNoteBinding(Object bindingComponent, View root, int localFieldCount
		, android.widget.FrameLayout frameLayout
		, ItemLockMenuBinding longClickBinding
		, androidx.appcompat.widget.AppCompatTextView contentView
		, androidx.appcompat.widget.AppCompatTextView timeView
		, androidx.appcompat.widget.AppCompatTextView titleView
		) {
		super(bindingComponent, root, localFieldCount);

		this.frameLayout = frameLayout;

		this.longClickBinding = longClickBinding;

		this.contentView = contentView;

		this.timeView = timeView;

		this.titleView = titleView;
    }

}
