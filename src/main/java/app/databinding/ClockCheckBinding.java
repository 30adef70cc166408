package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.allevia.clock.todo.R;

import binding.component.BindingComponent;

public class ClockCheckBinding extends CheckItemBinding {

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(R.id.mCheckBox, 1);
    }
    // views
    public final android.widget.LinearLayout root;

    public long dirtyFlags = -1L;

    public ClockCheckBinding( BindingComponent bindingComponent, View root) {
        // 2 slots: the root at 0 and mCheckBox at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIndexes));
    }
    private ClockCheckBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
        );
        // The root must be a LinearLayout, or this cast throws at construction.
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    
    @Override
    public void c() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }

    /**
     * Reports pending changes while any dirty bit is set. c() clears them all.
     */
    @Override
    public boolean g() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void j() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        q();
    }

}
