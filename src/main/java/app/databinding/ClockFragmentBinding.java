/*
 * Concrete binding for a clock list screen with a ConstraintLayout root. mapBindings gathers six
 * slots, and the private constructor wraps slot 2 in an EmptyViewBinding and casts the others for
 * ClockFragmentBaseBinding. It then clears binding tags, stores itself on the root and marks a
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.allevia.clock.todo.R;

import androidx.databinding.DataBindingComponent;

public class ClockFragmentBinding extends ClockFragmentBaseBinding {

    /**
     * Slot 0 is the root and slot 1 has no entry here, so mapBindings fills slot 1 from the list
     * layout's binding tag rather than from its id.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(R.id.includeEmpty, 2);
        viewIndexes.put(R.id.mSmartRefreshLayout, 3);
        viewIndexes.put(R.id.mRecyclerView, 4);
        viewIndexes.put(R.id.ivAdd, 5);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public long dirtyFlags = -1L;

    public ClockFragmentBinding( DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIndexes));
    }
    private ClockFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // EmptyViewBinding.bind runs only when slot 2 was found; otherwise empty stays null. If
        // that view lacks ivEmpty or tvEmpty, bind throws NullPointerException and construction
        // fails.
        super(bindingComponent, root, 0
            , bindings[2] != null ? EmptyViewBinding.bind((View) bindings[2])
                    : null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
        );
        // Clears the list layout's binding tag once it has been mapped, as is done for the root
        // below.
        this.listLayout.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    
    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // With the flag set to 0x1, requestRebind schedules executeBindings, which only clears the
        // flag.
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
