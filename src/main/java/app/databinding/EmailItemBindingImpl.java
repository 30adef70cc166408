/*
 * Concrete binding that maps the item layout's views into a bindings array and passes the two text
 * views to the parent. It keeps the ConstraintLayout root in its own field and tags the root with
 * itself. Dirty-flag handling marks and clears a single bit, since the layout has no bound
 * expressions.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.allevia.clock.todo.R;

public class EmailItemBindingImpl extends EmailItemBinding  {

    /**
     * Slot 1 holds tvCancel and slot 2 holds tvEmail. Slot 0 is kept for the root, which is not
     * listed here.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvCancel, 1);
        sViewsWithIds.put(R.id.tvEmail, 2);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public EmailItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 3 gives slots 0 to 2: the root and the two mapped text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private EmailItemBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot order matches the parent constructor: tvCancel first, then tvEmail.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The root comes from slot 0 and is stored here because the parent class declares no root
        // field.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets later data-binding lookups on this root return this instance instead of making
        // another.
        root.setTag(R.id.dataBinding, this);
        // Overrides the all-ones field initializer with 1 and schedules the first rebind.
        invalidateAll();
    }

    // Marks every binding as dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Reports whether any binding is still dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Clears the dirty flags; this layout has no bound expressions.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ignores any variable passed in and reports true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no tracked fields, field changes never trigger a rebind.
        return false;
    }
}
