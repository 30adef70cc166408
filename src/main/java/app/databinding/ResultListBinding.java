/*
 * Binds a layout with a ConstraintLayout root, a FrameLayout, a data container with a
 * RecyclerView, an empty-state scroll view and a second container with another RecyclerView,
 * passing six views to AbstractScrollListBinding. mapBindings fills eight slots. Slots 1 and 2 are
 * not in sViewsWithIds, so they come from tagged views rather than IDs. There are no variables, so
 * binding state is a single dirty flag.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.allevia.clock.todo.R;

public class ResultListBinding extends AbstractScrollListBinding {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llResultData, 3);
        sViewsWithIds.put(R.id.mRecyclerView, 4);
        sViewsWithIds.put(R.id.svResultEmpty, 5);
        sViewsWithIds.put(R.id.llRec, 6);
        sViewsWithIds.put(R.id.rvRec, 7);
    }

    public long mDirtyFlags = -1L;

    // views

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ResultListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ResultListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the super constructor's order, not slot order: slot 6 (llRec) comes
        // second and slot 5 (svResultEmpty) comes last.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            );
        this.frameLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Slot 2 may be null, so EmptyViewBinding.bind is called only when a view was mapped
        // there.
        if (bindings[2] != null)
            EmptyViewBinding.bind((View) bindings[2]);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
