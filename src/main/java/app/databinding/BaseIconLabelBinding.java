/*
 * Holds an icon image, a warning image and a label. A subclass such as IconLabelBinding maps them
 * from the inflated view, and this constructor stores them in final fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseIconLabelBinding extends ViewDataBinding {

    public static final int ZERO;

    static {
        ZERO = 0;
    }

    public final AppCompatImageView iconImage;

    public final AppCompatImageView warningImage;

    public final AppCompatTextView labelText;

    /**
     * _localFieldCount goes straight to the library, which uses it to size its table of observed
     * fields. IconLabelBinding passes 0.
     */
    public BaseIconLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView iconImage, AppCompatImageView warningImage, AppCompatTextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.warningImage = warningImage;
        this.labelText = labelText;
    }

}
