/*
 * Builds the concrete binding for the password dialog. Six view ids map to slots 1 to 6,
 * mapBindings fills a seven-slot array from the root, and the private constructor casts the slots
 * into ForgetPsdBinding's fields before tagging the root with this binding. Dirty tracking is a
 * single long guarded by the instance lock. executeBindings only clears it, and setVariable stores
 * nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.allevia.clock.todo.R;

import androidx.databinding.DataBindingComponent;

public class ForgetPsdBindingImpl extends ForgetPsdBinding {

    public final  ConstraintLayout rootLayout;
    // view id -> index into the mapped views array
    public static final SparseIntArray viewIdMap;

    public long mDirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        // Each slot number here has to match a cast below. For example, R.id.editPsd at 2 becomes
        // psdEdit, and R.id.tvPsdDividerView at 4 becomes dividerText.
        viewIdMap.put(R.id.tvForget, 1);
        viewIdMap.put(R.id.editPsd, 2);
        viewIdMap.put(R.id.ivPsdShowHide, 3);
        viewIdMap.put(R.id.tvPsdDividerView, 4);
        viewIdMap.put(R.id.tvCancel, 5);
        viewIdMap.put(R.id.tvOk, 6);
    }


    public ForgetPsdBindingImpl(DataBindingComponent bindingComponent,
                                View root) {
        // The array has seven slots: slot 0 for the root plus the six mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 7, null, viewIdMap));
    }

    private ForgetPsdBindingImpl(DataBindingComponent bindingComponent,
                                 View root, Object[] objects) {
        // Parameter order differs from slot order: objects[5] becomes cancelText, objects[1]
        // becomes forgetText and objects[6] becomes okText.
        super(bindingComponent,
                root,
                0,
                (EditText) objects[2],
                (AppCompatImageView) objects[3],
                (AppCompatTextView) objects[5],
                (AppCompatTextView) objects[1],
                (AppCompatTextView) objects[6],
                (AppCompatTextView) objects[4]);
        mDirtyFlags = -1;
        // Slot 0 is the outer ConstraintLayout. Its plain tag is cleared, and the root then keeps
        // this binding under R.id.dataBinding.
        this.rootLayout = (ConstraintLayout) objects[0];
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
        // Calls requestRebind outside the lock, after the flag has been set to 1.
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
