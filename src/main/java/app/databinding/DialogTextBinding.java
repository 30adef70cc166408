/*
 * Concrete binding for the common message dialog layout. The library maps four id'd views plus the
 * root into a five-slot array, and the private constructor casts each slot into the base class's
 * title, message, cancel and ok fields. No variables are bound, so rebinding only toggles
 * dirtyFlags: invalidateAll sets it to 1 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.allevia.clock.todo.R;

import androidx.databinding.DataBindingComponent;

public class DialogTextBinding extends BaseDialogTextBinding {

    /**
     * View id to slot index. Slot 0 is reserved for the root, so ids start at 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvMsg, 2);
        sViewsWithIds.put(R.id.tvCancel, 3);
        sViewsWithIds.put(R.id.tvOk, 4);
    }

    /**
     * Starts at -1 (all bits set), but the constructor's final invalidateAll replaces it with 1.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    public DialogTextBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the array size: root slot 0 plus slots 1 to 4. It must grow with any new entry in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in base-constructor order, not slot order: 3 (tvCancel), 2 (tvMsg), 4
        // (tvOk), then 1 (tvTitle).
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the library used to locate the root during mapping.
        this.rootLayout.setTag(null);
        // Registers this binding on the root so the library finds it for that view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used. Any nonzero value makes hasPendingBindings true until
            // executeBindings runs.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Accepts every variable id by returning true, without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
