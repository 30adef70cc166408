/*
 * Binds a layout with a top view and two check boxes. Three ids map to slots 1 to 3, mapBindings
 * fills a four-slot array, and the private constructor casts the slots into TopViewCheckBinding's
 * fields. Slot 0 is kept as the outer LinearLayout, and the root is tagged with this binding
 * before a rebind is requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.view.BaseTopView;

import androidx.databinding.DataBindingComponent;

public class TopViewCheckBindingImpl extends TopViewCheckBinding {
    public final  LinearLayout rootLayout;
    // view id -> index into the mapped views array
    public static final SparseIntArray viewIdMap;

    public long mDirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        // R.id.mCheckF is mapped to slot 2 and R.id.mCheckC to slot 3.
        viewIdMap.put(R.id.btv_title, 1);
        viewIdMap.put(R.id.mCheckF, 2);
        viewIdMap.put(R.id.mCheckC, 3);
    }


    public TopViewCheckBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private TopViewCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Passes objects[3] as checkC and objects[2] as checkF. Swapping either entry in the table
        // above would therefore swap the two check boxes.
        super(bindingComponent, root, 0, (BaseTopView) objects[1], (AppCompatCheckBox) objects[3], (AppCompatCheckBox) objects[2]);
        mDirtyFlags = -1;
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
