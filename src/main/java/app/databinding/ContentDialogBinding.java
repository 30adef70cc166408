/*
 * Concrete binding for a content dialog layout. The public constructor lets the library map the
 * dialog's id'd views into an array, and the private one casts slots of that array into the base
 * class fields. With no variables or observed fields, the rebinding cycle reduces to a dirty flag:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.allevia.clock.todo.R;

import androidx.databinding.DataBindingComponent;

public class ContentDialogBinding extends BaseContentDialogBinding  {

    /**
     * Maps each view id to its slot in the mapped array. Slot 0 is the root, so tv_content,
     * tvCancel and tvOk land in slots 1, 2 and 3.
     */
    public static final SparseIntArray sViewsWithIds;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Value 1 marks the binding dirty; requestRebind then schedules executeBindings, which
            // resets it to 0.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.tvCancel, 2);
        sViewsWithIds.put(R.id.tvOk, 3);
    }

    /**
     * -1 has every bit set, but the constructor's invalidateAll overwrites it with 1 before the
     * object is returned.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    public ContentDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 4 is root slot 0 plus the highest id slot 3. A new id mapped to slot 4
        // needs this raised to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ContentDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (tvCancel) goes to cancelText, slot 1 (tv_content) to contentText and slot 3
        // (tvOk) to okText, following the base constructor's parameter order.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that the library read to identify the root while mapping.
        this.rootLayout.setTag(null);
        // Stores this binding on the root, so a later library lookup of the binding for that view
        // returns this instance instead of mapping again.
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

    /**
     * Returns true for every id and stores nothing, so no variable affects what is shown.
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
