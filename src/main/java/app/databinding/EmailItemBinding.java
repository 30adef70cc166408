/*
 * Abstract view holder for an item with two text views, a cancel label and an email label. A
 * subclass supplies both once through the constructor.
 */
package app.databinding;

import com.allevia.clock.todo.R;
import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmailItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final androidx.appcompat.widget.AppCompatTextView tvCancel;
    public final androidx.appcompat.widget.AppCompatTextView tvEmail;

    public EmailItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView tvCancel
        , androidx.appcompat.widget.AppCompatTextView tvEmail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvEmail = tvEmail;
    }

    /**
     * Resolves the binding through the default component for layout
     * R.layout.dialog_note_forget_psd and casts the result to this type.
     */
    public static EmailItemBinding bind(View view) {
        return (EmailItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_note_forget_psd);
    }
}
