/*
 * Keeps final references to a BaseTopView and two AppCompatCheckBox views, checkC and checkF. The
 * constructor stores them once, after the ViewDataBinding base has recorded the root.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.allevia.clock.todo.view.BaseTopView;

public abstract class TopViewCheckBinding extends ViewDataBinding {
    public final BaseTopView topView;
    public final AppCompatCheckBox checkC;
    public final AppCompatCheckBox checkF;

    public TopViewCheckBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseTopView topView, AppCompatCheckBox checkC, AppCompatCheckBox checkF) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topView = topView;
        this.checkC = checkC;
        this.checkF = checkF;
    }
}
