/*
 * Concrete binding for a layout whose root is a LinearLayout. The public constructor has
 * mapBindings collect the root and seven views by id into an eight-slot array. The private
 * constructor casts each slot to its view type and hands it to BaseItemBinding. The rebind methods
 * only track a dirty flag, because executeBindings sets no view state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.allevia.clock.todo.R;

import androidx.databinding.DataBindingComponent;

public class BaseStartItemBinding extends BaseItemBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so ids start at 1,
     * and the array size of 8 passed below must exceed the highest index, 7.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(R.id.clRoot, 1);
        viewIndexes.put(R.id.base_start_iv, 2);
        viewIndexes.put(R.id.base_start_tv, 3);
        viewIndexes.put(R.id.base_center_tv, 4);
        viewIndexes.put(R.id.ivEnd, 5);
        viewIndexes.put(R.id.iv_vip, 6);
        viewIndexes.put(R.id.tvDividerLine, 7);
    }
    // views
    public final android.widget.LinearLayout root;

    /**
     * Bit set of pending work. It is -1 until the constructor's invalidateAll sets it to 0x1, and
     * executeBindings clears it to 0; hasPendingBindings reports any non-zero value.
     */
    public long dirtyFlags = -1L;

    public BaseStartItemBinding( DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIndexes));
    }
    /**
     * Slot 4 goes to the first view parameter and slot 2 to the second. A view whose class differs
     * from its cast throws ClassCastException here.
     */
    private BaseStartItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
        this.root = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, then stores this binding under R.id.dataBinding, which is
        // where DataBindingUtil looks up the binding of a root view.
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty and schedules a rebind, so hasPendingBindings is true until the
        // first executeBindings.
        invalidateAll();
    }

    
    @Override
    protected void executeBindings() {
        // Locks on this, as hasPendingBindings and invalidateAll also do, so reads and writes of
        // the flag from different threads do not interleave.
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
