/*
 * Abstract binding for a layout with a SwipeLayout, left and right panels, left and right icons,
 * another icon, and title, content and time text views. Each is stored as a public final field
 * once ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SwipeItemBinding extends ViewDataBinding {

    public static final int ZERO;

    static {
        ZERO = 0;
    }

    // views

	public final android.widget.ImageView leftIcon;

	public final android.widget.ImageView rightIcon;

	public final android.widget.LinearLayout leftPanel;

	public final android.widget.LinearLayout rightPanel;

	public final com.daimajia.swipe.SwipeLayout swipeLayout;

	public final android.widget.ImageView iconView;

	public final android.widget.TextView titleView;

	public final android.widget.TextView contentView;

	public final android.widget.TextView timeView;

    /**
     * leftIcon, rightIcon and iconView share the ImageView type, as do the three TextViews, so a
     * subclass that passes them in the wrong order still compiles but silently swaps views.
     */
    public SwipeItemBinding(Object bindingComponent, View root, int localFieldCount
		, android.widget.ImageView leftIcon
		, android.widget.ImageView rightIcon
		, android.widget.LinearLayout leftPanel
		, android.widget.LinearLayout rightPanel
		, com.daimajia.swipe.SwipeLayout swipeLayout
		, android.widget.ImageView iconView
		, android.widget.TextView titleView
		, android.widget.TextView contentView
		, android.widget.TextView timeView
		) {
		super(bindingComponent, root, localFieldCount);

		this.leftIcon = leftIcon;

		this.rightIcon = rightIcon;

		this.leftPanel = leftPanel;

		this.rightPanel = rightPanel;

		this.swipeLayout = swipeLayout;

		this.iconView = iconView;

		this.titleView = titleView;

		this.contentView = contentView;

		this.timeView = timeView;
    }

}
