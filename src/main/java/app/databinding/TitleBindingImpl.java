/*
 * Binds a title layout. R.id.tv_title maps to slot 1, mapBindings fills a two-slot array, and slot
 * 0 is passed straight to TitleBinding as its LinearLayout root. The root is then tagged with this
 * binding and a rebind is requested. executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.allevia.clock.todo.R;

import androidx.databinding.DataBindingComponent;

public class TitleBindingImpl extends TitleBinding {
    // view id -> index into the mapped views array
    public static final SparseIntArray viewIdMap;

    public long mDirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_title, 1);
    }


    public TitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has two slots: the root at 0 and the title TextView at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private TitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent,
                root,
                0,
                (LinearLayout) objects[0],
                (TextView) objects[1]);
        mDirtyFlags = -1;
        // rootLayout here is the inherited field set by the super call, so it already holds
        // objects[0]. Only its plain tag is cleared.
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
