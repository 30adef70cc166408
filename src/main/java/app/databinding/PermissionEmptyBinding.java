/*
 * Concrete binding for a list screen that holds a RecyclerView plus two included layouts, one for
 * an empty state and one for a no-permission state. mapBindings fills a six-slot array. Slot 0 is
 * the ConstraintLayout root, slots 1 and 2 are LinearLayouts, and slots 3 to 5 come from
 * sViewsWithIds. Each include is wrapped in its own binding, or left null when it is absent. The
 * dirty-flag methods only track whether a rebind is pending.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.allevia.clock.todo.R;

import androidx.databinding.DataBindingComponent;

public class PermissionEmptyBinding extends PermissionEmptyBindingBase {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.includeNoPermission, 3);
        sViewsWithIds.put(R.id.includeEmpty, 4);
        sViewsWithIds.put(R.id.mRecyclerView, 5);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // binds the included no-permission layout, if it is present
    private static SingleLabelBinding bindNoPermission(Object objNoPermission) {
        if (objNoPermission == null) {
            return null;
        }
        View noPermission = (View) objNoPermission;
        AppCompatTextView tvNoPermission = (AppCompatTextView) noPermission.findViewById(R.id.tvAllow);
        if (tvNoPermission == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                noPermission.getResources().getResourceName(R.id.tvAllow)));
        }
        return new SingleLabelBinding((androidx.constraintlayout.widget.ConstraintLayout) noPermission, tvNoPermission);
    }

    private PermissionEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The empty include is bound only when slot 4 is filled, which matches bindNoPermission's
        // null check for slot 3. Slot 2 becomes llPrimary and slot 1 becomes llSecondary, so their
        // order is reversed relative to their slot numbers.
        super(bindingComponent, root, 0
            , bindings[4] != null ? EmptyViewBinding.bind((android.view.View) bindings[4]) : null
            , bindNoPermission(bindings[3])
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Slots 1 and 2 have no entry in sViewsWithIds, so mapBindings found them by their binding
        // tags. Those tags are cleared here, as the root's is below.
        this.llPrimary.setTag(null);
        this.llSecondary.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public PermissionEmptyBinding(DataBindingComponent bindingComponent, View root) {
        // The size 6 covers slot 0 for the root, slots 1 and 2 for the tagged layouts, and slots 3
        // to 5 for the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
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
