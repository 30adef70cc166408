/*
 * Concrete binding for a LinearLayout page with a top bar and a list. mapBindings gathers the
 * root, topView and mRecyclerView into three slots, and the private constructor casts them for
 * RecyclerTopBaseBinding. The rebind methods only set and clear a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.allevia.clock.todo.R;

import androidx.databinding.DataBindingComponent;

public class RecyclerTopBinding extends RecyclerTopBaseBinding {

    /**
     * topView and mRecyclerView take slots 1 and 2 after the root at slot 0, which matches the
     * array size of 3.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(R.id.topView, 1);
        viewIndexes.put(R.id.mRecyclerView, 2);
    }
    // views
    public final android.widget.LinearLayout root;

    public long dirtyFlags = -1L;

    public RecyclerTopBinding( DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIndexes));
    }
    private RecyclerTopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 comes first because the superclass expects the list before the top bar.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.allevia.clock.todo.view.BaseTopView) bindings[1]
        );
        this.root = (android.widget.LinearLayout) bindings[0];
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
            // This is the only flag bit used; executeBindings resets it to 0 without touching any
            // view.
            dirtyFlags = 0x1L;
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
