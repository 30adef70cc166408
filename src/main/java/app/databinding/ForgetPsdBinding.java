/*
 * Holds final references to a password dialog's views: an EditText, a show or hide icon and four
 * AppCompatTextView labels. The constructor stores them after the ViewDataBinding base setup. The
 * static bind method wraps an already inflated view in this binding, using the dialog_note_unlock
 * layout id.
 */
package app.databinding;

import com.allevia.clock.todo.R;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ForgetPsdBinding extends ViewDataBinding {
    public final EditText psdEdit;
    public final AppCompatImageView psdToggle;
    public final AppCompatTextView cancelText;
    public final AppCompatTextView forgetText;
    public final AppCompatTextView okText;
    public final AppCompatTextView dividerText;

    public ForgetPsdBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText psdEdit, AppCompatImageView psdToggle, AppCompatTextView cancelText, AppCompatTextView forgetText, AppCompatTextView okText, AppCompatTextView dividerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.psdEdit = psdEdit;
        this.psdToggle = psdToggle;
        this.cancelText = cancelText;
        this.forgetText = forgetText;
        this.okText = okText;
        this.dividerText = dividerText;
    }

    public static final int DEFAULT_FLAG = 0;

    /**
     * Uses the default binding component together with the dialog_note_unlock layout id. The cast
     * throws ClassCastException if that layout id yields some other binding class.
     */
    public static ForgetPsdBinding bind(View view) {
        return (ForgetPsdBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_note_unlock);
    }
}
