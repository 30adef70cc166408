/*
 * Holds a single final reference to an AppCompatTextView week label, set once by the constructor
 * after the ViewDataBinding base has recorded the root.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class WeekNameBinding extends ViewDataBinding {


    public final AppCompatTextView weekNameText;

    public WeekNameBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView weekNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.weekNameText = weekNameText;
    }

    public static final int DEFAULT_FLAG = 0;
}
