package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CheckRowBaseBinding extends ViewDataBinding {

    // views
    public final androidx.appcompat.widget.AppCompatCheckBox firstBox;
    public final androidx.appcompat.widget.AppCompatCheckBox secondBox;
    public final androidx.appcompat.widget.AppCompatCheckBox thirdBox;
    public final androidx.appcompat.widget.AppCompatImageView firstIcon;
    public final androidx.appcompat.widget.AppCompatImageView secondIcon;
    public final androidx.appcompat.widget.AppCompatImageView thirdIcon;

    /**
     * Three checkboxes, then three images, each run of one type. A swapped pair in a subclass call
     * compiles and binds the wrong view.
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
        this.firstBox = cbRowThird;
        this.secondBox = mCheckBox;
        this.thirdBox = mCheckBox2;
        this.firstIcon = mIvIcon0;
        this.secondIcon = mIvIcon2;
        this.thirdIcon = mIvIcon3;
    }

}
