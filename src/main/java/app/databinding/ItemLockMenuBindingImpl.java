/*
 * Concrete binding for the lock menu layout. The constructor maps the root and four icons into a
 * five-slot array in the same order as the parent's parameters. It then tags the root with this
 * instance and marks one dirty bit. executeBindings only clears that bit because nothing is bound.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.allevia.clock.todo.R;

public class ItemLockMenuBindingImpl extends ItemLockMenuBinding  {

    /**
     * The icons take slots 1 to 4 in declaration order. Slot 0 is kept for the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.ivDel, 2);
        sViewsWithIds.put(R.id.ivLock, 3);
        sViewsWithIds.put(R.id.ivShare, 4);
    }

    public ItemLockMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 5 sizes the array for the root plus four icons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemLockMenuBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slots map one-to-one onto the parent's parameters: 0 is the root, then 1 to 4 are close,
        // delete, lock and share.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        // The root was stored by the parent constructor, so its tag can be cleared here.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Narrows the all-ones field initializer to 1 and schedules a rebind.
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
        // Any variable id is accepted and dropped, and the call returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so no change triggers a rebind.
        return false;
    }
}
