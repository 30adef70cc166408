/*
 * Gives screen code a typed, final reference to one AppCompatCheckBox, which the constructor
 * stores after the ViewDataBinding base constructor has recorded the root view.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class CheckItemBinding extends ViewDataBinding {
    public final AppCompatCheckBox checkBox;

    public CheckItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }

    public static final int DEFAULT_FLAG = 0;
}
