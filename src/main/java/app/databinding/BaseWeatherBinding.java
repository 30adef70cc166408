package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for weather layouts. It holds the root LinearLayout and a loading icon, both fixed after
 * construction.
 */
public abstract class BaseWeatherBinding extends ViewDataBinding {

    // views

	public final android.widget.LinearLayout loadingContainer;

	public final androidx.appcompat.widget.AppCompatImageView loadingImage;

    public BaseWeatherBinding(Object bindingComponent, View root, int localFieldCount
		, android.widget.LinearLayout rootLayout
		, androidx.appcompat.widget.AppCompatImageView loadingIcon
		) {
		super(bindingComponent, root, localFieldCount);

		this.loadingContainer = rootLayout;

		this.loadingImage = loadingIcon;
    }

}
