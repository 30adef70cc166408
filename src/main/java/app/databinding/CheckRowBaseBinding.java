/*
 * Abstract binding base for a layout of check rows. A subclass passes checkbox, icon, row and
 * top-bar views, and the constructor stores the three checkboxes and three image views in public
 * final fields for callers to read and wire up.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CheckRowBaseBinding extends ViewDataBinding {

    // views
    public final androidx.appcompat.widget.AppCompatCheckBox cbRowThird;
    public final androidx.appcompat.widget.AppCompatCheckBox mCheckBox;
    public final androidx.appcompat.widget.AppCompatCheckBox mCheckBox2;
    public final androidx.appcompat.widget.AppCompatImageView mIvIcon0;
    public final androidx.appcompat.widget.AppCompatImageView mIvIcon2;
    public final androidx.appcompat.widget.AppCompatImageView mIvIcon3;

    /**
     * A subclass must supply the views in exactly this order: checkboxes first, then the three
     * image views, the three LinearLayout rows and the top bar. Swapping two views of the same
     * type still compiles but binds the wrong view.
     */
    public CheckRowBaseBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatCheckBox cbRowThird
        , androidx.appcompat.widget.AppCompatCheckBox mCheckBox
        , androidx.appcompat.widget.AppCompatCheckBox mCheckBox2
        , androidx.appcompat.widget.AppCompatImageView mIvIcon0
        , androidx.appcompat.widget.AppCompatImageView mIvIcon2
        , androidx.appcompat.widget.AppCompatImageView mIvIcon3
        , android.widget.LinearLayout mLlRow0
        , android.widget.LinearLayout mLlRow1
        , android.widget.LinearLayout mLlRow2
        , com.allevia.clock.todo.view.BaseTopView topView
    ) {
        super( bindingComponent, root, localFieldCount);
        this.cbRowThird = cbRowThird;
        this.mCheckBox = mCheckBox;
        this.mCheckBox2 = mCheckBox2;
        this.mIvIcon0 = mIvIcon0;
        this.mIvIcon2 = mIvIcon2;
        this.mIvIcon3 = mIvIcon3;
    }

}
