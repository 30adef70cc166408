/*
 * Concrete binding for the CitySearchBinding layout. At construction, mapBindings walks the view
 * tree into an array indexed by sViewsWithIds. The constructor casts each slot into the parent's
 * fields, tags the root with this instance and marks the binding dirty. The layout binds no
 * variables, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.allevia.clock.todo.R;

public class CitySearchBindingImpl extends CitySearchBinding  {

    /**
     * Maps each child view id to its slot in the bindings array. Slot 0 is left for the root
     * layout, so ids start at 1; for example, R.id.city_search_failure_view lands in slot 6.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.llSearch, 2);
        sViewsWithIds.put(R.id.editSearch, 3);
        sViewsWithIds.put(R.id.ivSearch, 4);
        sViewsWithIds.put(R.id.mRecyclerView, 5);
        sViewsWithIds.put(R.id.city_search_failure_view, 6);
    }
    public final android.widget.LinearLayout rootLayout;

    public CitySearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 7 sizes the array to hold slots 0 through 6: the root plus the six mapped
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private CitySearchBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Each slot is cast to the type the parent constructor expects, in its parameter order.
        // Slot 6 becomes cityFailureView and slot 1 becomes ivBack. A local field count of 0 means
        // no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Slot 0 is the layout's root view, which mapBindings fills even though sViewsWithIds does
        // not list it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tagging the root with this binding under R.id.dataBinding lets later data-binding
        // lookups on the same view return this instance.
        root.setTag(R.id.dataBinding, this);
        // Field initializers run before this body, so mDirtyFlags starts as all ones. This call
        // narrows it to 1 and schedules the first rebind.
        invalidateAll();
    }

    // Marks every binding as dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used, because the layout has no bound expressions. Any
                // nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Reports whether any binding is still dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Clears the dirty flags; this layout has no bound expressions.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and value, stores nothing and reports true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field change ever asks for a rebind.
        return false;
    }
}
