/*
 * Binds a layout with one label. R.id.tvWeekName maps to slot 1 and mapBindings fills a two-slot
 * array. The label goes to WeekNameBinding, and slot 0 is kept as the outer LinearLayout. The root
 * is tagged with this binding and a rebind is requested; executeBindings only resets the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.allevia.clock.todo.R;

import androidx.databinding.DataBindingComponent;

public class WeekNameBindingImpl extends WeekNameBinding {
    public final  LinearLayout rootLayout;
    // view id -> index into the mapped views array
    public static final SparseIntArray viewIdMap;

    public long mDirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvWeekName, 1);
    }


    public WeekNameBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has two slots: the root at 0 and the label at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private WeekNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent,
                root,
                0,
                (AppCompatTextView) objects[1]);
        mDirtyFlags = -1;
        // Slot 0 is the outer LinearLayout. Its plain tag is cleared before the keyed
        // R.id.dataBinding tag stores this binding.
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }


    /**
     * Returns true right after construction, because invalidateAll left the flag at 1, and false
     * once executeBindings has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
