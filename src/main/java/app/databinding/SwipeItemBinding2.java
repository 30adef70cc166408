/*
 * Concrete binding for a swipeable list item whose root is a com.daimajia.swipe SwipeLayout.
 * mapBindings collects nine slots: the root plus eight id-mapped views, namely a trash image, two
 * content layouts, a picture, a ring image and three texts. The private constructor passes them to
 * SwipeItemBinding. The dirty-flag methods only record whether a rebind is pending.
 */
package app.databinding;

import android.view.View;

import com.allevia.clock.todo.R;

import androidx.databinding.DataBindingComponent;

public class SwipeItemBinding2 extends SwipeItemBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.trash, 1);
        sViewsWithIds.put(R.id.lay_root, 2);
        sViewsWithIds.put(R.id.iv_pic, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.iv_ring, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.lay_dim, 8);
    }

    public SwipeItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Nine slots: slot 0 for the SwipeLayout root and slots 1 to 8 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private SwipeItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes into the base constructor as a SwipeLayout instead of being kept in a
        // separate root field. The item's root view must therefore be that class, or the cast
        // fails.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (com.daimajia.swipe.SwipeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // swipeLayout is the root view from slot 0, and its tag is cleared once mapBindings has
        // used it.
        this.swipeLayout.setTag(null);
        // Registers this binding on the root under R.id.dataBinding, so data binding lookups on
        // the root view return it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // marks every binding dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    // reports whether a rebind is still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    // clears the dirty flags once the bindings have run
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }


    /**
     * Nonzero while a rebind is pending. invalidateAll sets it to 1 and executeBindings resets it
     * to 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
