/*
 * Concrete binding for a password edit screen with current, new and confirm inputs. The public
 * constructor calls mapBindings to gather the root and thirteen id-mapped views into one array.
 * The private constructor then casts each slot and hands the views to PasswordEditBindingBase.
 * Binding state is a single dirty-flag word: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero. setVariable
 * keeps nothing and onFieldChange reports no change, so a rebind writes no view values.
 */
package app.databinding;

import android.view.View;

import com.allevia.clock.todo.R;

import androidx.databinding.DataBindingComponent;

public class PasswordEditBinding extends PasswordEditBindingBase {

    /**
     * Maps each layout view id to its slot in the bindings array. Slot 0 is the root, so ids start
     * at 1.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topView, 1);
        sViewsWithIds.put(R.id.tvTip, 2);
        sViewsWithIds.put(R.id.llInputCurrent, 3);
        sViewsWithIds.put(R.id.editPsdCurrent, 4);
        sViewsWithIds.put(R.id.tvCurrentPasswordDivider, 5);
        sViewsWithIds.put(R.id.tvEditPsdLab, 6);
        sViewsWithIds.put(R.id.tvNumberLab, 7);
        sViewsWithIds.put(R.id.editPsd, 8);
        sViewsWithIds.put(R.id.tvNewPasswordDivider, 9);
        sViewsWithIds.put(R.id.editPsdAgain, 10);
        sViewsWithIds.put(R.id.tvConfirmPasswordDivider, 11);
        sViewsWithIds.put(R.id.tvCancel, 12);
        sViewsWithIds.put(R.id.tvDone, 13);
    }

    public final android.widget.LinearLayout mboundView0;

    public PasswordEditBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 14 is slot 0 for the root plus the 13 mapped ids, so index 13 (tvDone) is
        // the last slot read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private PasswordEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // slot 8 (editPsd) goes first and is stored as etPassword. If the layout uses a different
        // view type for an id, its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.allevia.clock.todo.view.BaseTopView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, where data binding lookups on
        // the root view find it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // marks every binding dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    // reports whether a rebind is still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    // clears the dirty flags once the bindings have run
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }


    /**
     * The field initializer runs after the superclass constructor but before the constructor body.
     * The all-ones start value is therefore replaced by 1 when invalidateAll runs in the
     * constructor.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
