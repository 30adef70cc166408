/*
 * Concrete binding for a clock row that includes another layout. mapBindings fills nine slots,
 * with slot 2 holding the binding built for the include inside the content frame. The private
 * constructor passes the slots to ClockItemBaseBinding and registers that inner binding as
 * contained. Invalidate, pending checks and execution are forwarded to the inner binding, so the
 * two rebind together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.allevia.clock.todo.R;

import androidx.databinding.DataBindingComponent;

public class ClockItemBinding extends ClockItemBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includeLayouts;
    static {
        includeLayouts = new ViewDataBinding.IncludedLayouts(9);
        // The include sits in the view at slot 1, and its binding, built from the
        // include_clock_long_click layout, goes to slot 2. The 9 is the size of the bindings
        // array.
        includeLayouts.setIncludes(1, new String[] {"include_clock_long_click"}, new int[] {2}, new int[] {R.layout.include_clock_long_click});
    }
    /**
     * Slots 3 to 8 are found by id. Slot 0 is the root, and slots 1 and 2 are covered by the
     * include entry above.
     */
    public static final SparseIntArray viewIndexes;
    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.tvName, 3);
        viewIndexes.put(R.id.tvTime, 4);
        viewIndexes.put(R.id.ivShutdownFlag, 5);
        viewIndexes.put(R.id.tvShutdownTime, 6);
        viewIndexes.put(R.id.tvRepeatDay, 7);
        viewIndexes.put(R.id.ivSwitch, 8);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public long dirtyFlags = -1L;

    public ClockItemBinding( DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includeLayouts, viewIndexes));
    }
    private ClockItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its expected class. bindings[2] holds the ViewDataBinding that
        // mapBindings built for the include, cast here to BaseTripleIconBinding.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (BaseTripleIconBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        this.content.setTag(null);
        // Registering the inner binding as contained makes this binding its parent, so the inner
        // binding's rebind requests go through this one.
        ViewDataBinding longClick = this.clockLongClick;
        if (longClick != null) {
            // the included layout's binding is contained in this one
            setContainedBinding(longClick);
        }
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
        // Runs the inner binding's executeBindings pass from within this one, after this binding's
        // flags are cleared.
        executeBindingsOn(clockLongClick);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the inner binding also counts as pending for this row.
        if (clockLongClick.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks this binding dirty. The included binding is invalidated right after, so
            // both rebind together.
            dirtyFlags = 0x2L;
        }
        clockLongClick.invalidateAll();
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
