/*
 * Holds three text views of a dialog layout, which a subclass constructor fills once. The static
 * bind helper turns an already inflated view into this binding through the library's default
 * component.
 */
package app.databinding;

import com.allevia.clock.todo.R;
import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseContentDialogBinding extends ViewDataBinding {

    /**
     * Assigned in the static block rather than at its declaration, so it is not a compile-time
     * constant and every read goes through the field.
     */
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    public final AppCompatTextView cancelText;

    public final AppCompatTextView contentText;

    public final AppCompatTextView okText;

    public BaseContentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView cancelText, AppCompatTextView contentText, AppCompatTextView okText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelText = cancelText;
        this.contentText = contentText;
        this.okText = okText;
    }

    /**
     * Casts whatever binding the library maps for this view and the given layout id. The cast
     * throws if the mapped binding is of another type.
     */
    public static BaseContentDialogBinding bind(View view) {
        return (BaseContentDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_float_permission);
    }
}
