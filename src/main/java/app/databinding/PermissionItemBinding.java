/*
 * Concrete binding for a permission list item built on DetailBindingBase. The library maps the
 * root and five id'd views into a six-slot array. The private constructor hands five of those
 * slots to the base class and keeps slot 0 as rootLayout. No variables are bound, so rebinding
 * only toggles dirtyFlags: invalidateAll sets 1 and requests a rebind, executeBindings sets 0, and
 * hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.allevia.clock.todo.R;

import androidx.databinding.DataBindingComponent;

public class PermissionItemBinding extends DetailBindingBase {

    /**
     * Slots 1 to 5 are layout_permission, iv_permission, tv_permission_title, tv_permission_desc
     * and tv_next; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_permission, 1);
        sViewsWithIds.put(R.id.iv_permission, 2);
        sViewsWithIds.put(R.id.tv_permission_title, 3);
        sViewsWithIds.put(R.id.tv_permission_desc, 4);
        sViewsWithIds.put(R.id.tv_next, 5);
    }

    /**
     * Replaced by 1 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;

    public PermissionItemBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root plus five ids. Adding an id means raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PermissionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots in the base constructor's order: 2 (iv_permission), 1 (layout_permission),
        // 5 (tv_next), 4 (tv_permission_desc), 3 (tv_permission_title).
        super(bindingComponent, root, 0, (ImageView) bindings[2], (LinearLayout) bindings[1], (AppCompatTextView) bindings[5]
                , (TextView) bindings[4], (TextView) bindings[3]);
        // The root must be a LinearLayout, or this cast throws.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the library read to find the root.
        this.rootLayout.setTag(null);
        // Lets the library hand back this instance for the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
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
            // Bit 0 is the only dirty flag used.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Accepts every variable id by returning true, keeping nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
