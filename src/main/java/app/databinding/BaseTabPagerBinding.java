/*
 * Abstract binding that exposes a TabLayout, a ViewPager and a top bar view as public final
 * fields, set once by the constructor after ViewDataBinding is initialized; TabPagerBinding
 * supplies them from its mapped views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTabPagerBinding extends ViewDataBinding {

    // views

	public final com.google.android.material.tabs.TabLayout tabLayout;

	public final androidx.viewpager.widget.ViewPager viewPager;

	public final com.allevia.clock.todo.view.BaseTopView topView;

    public BaseTabPagerBinding(Object bindingComponent, View root, int localFieldCount
		, com.google.android.material.tabs.TabLayout tabLayout
		, androidx.viewpager.widget.ViewPager viewPager
		, com.allevia.clock.todo.view.BaseTopView topView
		) {
		super(bindingComponent, root, localFieldCount);

		this.tabLayout = tabLayout;

		this.viewPager = viewPager;

		this.topView = topView;
    }

}
