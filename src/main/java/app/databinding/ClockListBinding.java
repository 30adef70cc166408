/*
 * Concrete binding for a clock list screen with weather, banner and permission areas above the
 * list. mapBindings collects the root and eight views by id into nine slots. The private
 * constructor casts them for RecyclerPageBinding in that class's parameter order, and the
 * remaining methods only track whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.allevia.clock.todo.R;

import androidx.databinding.DataBindingComponent;

public class ClockListBinding extends RecyclerPageBinding {

    /**
     * Indexes 1 to 8 follow slot 0 for the root, so the array size passed to mapBindings is 9.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(R.id.flWeather, 1);
        viewIndexes.put(R.id.clBanner, 2);
        viewIndexes.put(R.id.ivBannerIcon, 3);
        viewIndexes.put(R.id.tvBannerTip, 4);
        viewIndexes.put(R.id.llGoPermissions, 5);
        viewIndexes.put(R.id.tvGoPermissions, 6);
        viewIndexes.put(R.id.rvClock, 7);
        viewIndexes.put(R.id.ivAdd, 8);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * Starts at -1 and becomes 0x1 in the constructor's invalidateAll, before any executeBindings
     * clears it to 0.
     */
    public long dirtyFlags = -1L;

    public ClockListBinding( DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIndexes));
    }
    private ClockListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order (2, 1, 8, 3, 5, 7, 4, 6) to match the superclass
        // parameters. Reordering them moves views into the wrong fields, and a class mismatch
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, then the binding is attached under R.id.dataBinding so it can
        // be found from the root view.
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
