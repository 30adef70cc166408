/*
 * Keeps final references to a search AppCompatEditText, back and search icons and a ViewPager. A
 * generated subclass finds them in the inflated layout, and the constructor stores them once after
 * the ViewDataBinding base setup.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerSearchBinding extends ViewDataBinding {
    public final AppCompatEditText searchEdit;
    public final AppCompatImageView backIcon;
    public final AppCompatImageView searchIcon;
    public final ViewPager pager;

    public ViewPagerSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText searchEdit, AppCompatImageView backIcon, AppCompatImageView searchIcon, LinearLayout searchLayout, ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEdit = searchEdit;
        this.backIcon = backIcon;
        this.searchIcon = searchIcon;
        this.pager = pager;
    }
}
