/*
 * Holds the title, message, cancel and ok text views of a dialog layout. A subclass resolves the
 * views and passes them up once in its constructor, and the final fields never change afterwards.
 * The static bind helper wraps an already inflated view of the dialog layout.
 */
package app.databinding;

import com.allevia.clock.todo.R;
import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseDialogTextBinding extends ViewDataBinding {

    /**
     * Set in the static block, not at the declaration, so it is not a compile-time constant and is
     * not inlined into callers.
     */
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    public final AppCompatTextView cancelText;

    public final AppCompatTextView msgText;

    public final AppCompatTextView okText;

    public final AppCompatTextView titleText;

    public BaseDialogTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView cancelText, AppCompatTextView msgText, AppCompatTextView okText
            , AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelText = cancelText;
        this.msgText = msgText;
        this.okText = okText;
        this.titleText = titleText;
    }

    /**
     * Uses the library's default component. The result is cast, so a view mapped to a different
     * binding type throws here.
     */
    public static BaseDialogTextBinding bind(View view) {
        return (BaseDialogTextBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_common_msg);
    }
}
