/*
 * Holds a constraint-layout root and three image views, which the constructor stores once from a
 * subclass. The class adds no binding logic of its own, so rebinding is left to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTripleIconBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final AppCompatImageView firstIcon;

    public final AppCompatImageView secondIcon;

    public final AppCompatImageView thirdIcon;

    /**
     * Fields are assigned in parameter order. All three icons share one type, so swapped arguments
     * compile and silently swap the icons.
     */
    public BaseTripleIconBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout, AppCompatImageView firstIcon
            , AppCompatImageView secondIcon, AppCompatImageView thirdIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
    }

}
