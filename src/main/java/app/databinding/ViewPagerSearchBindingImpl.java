/*
 * Binds a search bar above a ViewPager. Five ids map to slots 1 to 5, mapBindings fills a six-slot
 * array, and the private constructor casts the slots into ViewPagerSearchBinding's fields while
 * keeping slot 0 as the outer LinearLayout. The root then carries this binding under
 * R.id.dataBinding. A lock-guarded dirty flag tracks pending rebinds, and executeBindings simply
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.allevia.clock.todo.R;

import androidx.databinding.DataBindingComponent;

public class ViewPagerSearchBindingImpl extends ViewPagerSearchBinding {
    public final  LinearLayout rootLayout;
    // view id -> index into the mapped views array
    public static final SparseIntArray viewIdMap;

    public long mDirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivBack, 1);
        viewIdMap.put(R.id.llSearch, 2);
        viewIdMap.put(R.id.editSearch, 3);
        viewIdMap.put(R.id.ivSearch, 4);
        viewIdMap.put(R.id.mViewPager, 5);
    }


    public ViewPagerSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has six slots: the root at 0 and the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private ViewPagerSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // objects[3] becomes the search field, objects[5] the pager and objects[1] the back icon.
        // Slot 2, the llSearch LinearLayout, is passed in as searchLayout.
        super(bindingComponent,
                root,
                0,
                (AppCompatEditText) objects[3],
                (AppCompatImageView) objects[1],
                (AppCompatImageView) objects[4],
                (LinearLayout) objects[2],
                (ViewPager) objects[5]);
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
        // Scheduling happens only after the lock has been released.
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
