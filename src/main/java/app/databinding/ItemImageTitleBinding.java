/*
 * Concrete binding for an image-and-title list item built on ItemBindingBase. The library maps the
 * root and three id'd views into a four-slot array, and the private constructor passes slots 1, 3,
 * 0 and 2 to the base constructor. Rebinding is only a dirty flag: invalidateAll sets it to 1 and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.allevia.clock.todo.R;

import androidx.databinding.DataBindingComponent;

public class ItemImageTitleBinding extends ItemBindingBase  {

    /**
     * Filled in the static block below: iv_pic at 1, tv_title at 2 and iv_right at 3, with slot 0
     * left for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Value 1 marks pending work until the scheduled executeBindings resets it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_pic, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_right, 3);
    }

    /**
     * Overwritten from -1 to 1 by the constructor's invalidateAll call.
     */
    public long dirtyFlags = -1;

    public ItemImageTitleBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 4 covers root slot 0 and slots 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemImageTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes iv_pic (slot 1), iv_right (slot 3), the root LinearLayout (slot 0) and tv_title
        // (slot 2) in the base constructor's parameter order.
        super(bindingComponent,root,
                0,(ImageView) bindings[1], (ImageView) bindings[3],
                (LinearLayout) bindings[0], (TextView) bindings[2]);
        // Clears the tag that identified the root view during mapping.
        this.llContainer.setTag(null);
        // Registers this binding on the root view for later library lookups.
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

    /**
     * Returns true for every id and stores nothing.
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
