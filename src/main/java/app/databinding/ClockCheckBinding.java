/*
 * Concrete binding for a layout with a LinearLayout root and one checkbox. mapBindings fills a
 * two-slot array with the root and the view whose id is mCheckBox. The private constructor hands
 * the checkbox to CheckItemBinding, and the remaining methods only manage the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.allevia.clock.todo.R;

import androidx.databinding.DataBindingComponent;

public class ClockCheckBinding extends CheckItemBinding {

    /**
     * mCheckBox sits in slot 1 because slot 0 is the root, and the size of 2 passed below leaves
     * room for both.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(R.id.mCheckBox, 1);
    }
    // views
    public final android.widget.LinearLayout root;

    public long dirtyFlags = -1L;

    public ClockCheckBinding( DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIndexes));
    }
    private ClockCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
        );
        // The root's own tag is cleared before the binding is stored under R.id.dataBinding for
        // DataBindingUtil lookups.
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
        // 0x1 marks the single pending rebind. requestRebind then schedules executeBindings, which
        // resets the flag to 0.
        synchronized(this) {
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
