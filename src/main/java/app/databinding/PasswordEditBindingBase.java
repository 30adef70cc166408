/*
 * Abstract binding base that receives the password screen's inputs, labels, dividers and top view
 * from a subclass and exposes some of them as public final fields. Several fields are renamed from
 * their parameters: editPsd becomes etPassword, editPsdAgain becomes etPasswordAgain,
 * editPsdCurrent becomes etCurrentPassword, llInputCurrent becomes llCurrentInput, and
 * tvEditPsdLab becomes tvEditPasswordLabel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.allevia.clock.todo.view.BaseTopView;

public abstract class PasswordEditBindingBase extends ViewDataBinding {

    public final AppCompatEditText etPassword;
    public final AppCompatEditText etPasswordAgain;
    public final AppCompatEditText etCurrentPassword;
    public final LinearLayout llCurrentInput;
    public final AppCompatTextView tvCancel;
    public final AppCompatTextView tvDone;
    public final AppCompatTextView tvEditPasswordLabel;
    public final AppCompatTextView tvTip;

    /**
     * Parameters are in the order PasswordEditBinding passes them. Nine of them are
     * AppCompatTextView, so swapping two still compiles but binds the wrong views.
     */
    public PasswordEditBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatEditText editPsd
        , AppCompatEditText editPsdAgain
        , AppCompatEditText editPsdCurrent
        , LinearLayout llInputCurrent
        , BaseTopView topView
        , AppCompatTextView tvCancel
        , AppCompatTextView tvConfirmPasswordDivider
        , AppCompatTextView tvCurrentPasswordDivider
        , AppCompatTextView tvDone
        , AppCompatTextView tvEditPsdLab
        , AppCompatTextView tvNewPasswordDivider
        , AppCompatTextView tvNumberLab
        , AppCompatTextView tvTip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPassword = editPsd;
        this.etPasswordAgain = editPsdAgain;
        this.etCurrentPassword = editPsdCurrent;
        this.llCurrentInput = llInputCurrent;
        this.tvCancel = tvCancel;
        this.tvDone = tvDone;
        this.tvEditPasswordLabel = tvEditPsdLab;
        this.tvTip = tvTip;
    }

}
