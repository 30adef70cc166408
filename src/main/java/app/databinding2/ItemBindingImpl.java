/*
 * Concrete binding for an item layout that has a ConstraintLayout root, an icon and a label, and
 * no bound variables. The constructor maps the views once and registers the binding on the root.
 * After that, the long dirty flag only records whether a rebind is pending, because
 * executeBindings writes nothing to the views.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.allevia.clock.todo.R;

public class ItemBindingImpl extends ItemBindingBase {

    /**
     * Maps view ids to slots in the array that mapBindings fills: ivIcon goes to slot 1 and tvLab
     * to slot 2. The private constructor reads slot 0 as the root layout.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public final ConstraintLayout rootLayout;

    static {
        viewsWithIds.put(R.id.ivIcon, 1);
        viewsWithIds.put(R.id.tvLab, 2);
    }

    /**
     * Starts at -1, with every bit set, so a new binding counts as pending. invalidateAll sets it
     * to 1 and executeBindings clears it to 0.
     */
    public long dirtyFlags = -1L;
    public ItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for 3 slots: the root plus the two mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }
    private ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's own tag, then stores this binding on the passed root under
        // R.id.dataBinding so it can be looked up from the view.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules a rebind straight away.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock its writers use. Any non-zero value, including the
        // initial -1, means a rebind is pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and value without storing them, and always reports success.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observables are registered and a field change never
        // triggers a rebind.
        return false;
    }
}
