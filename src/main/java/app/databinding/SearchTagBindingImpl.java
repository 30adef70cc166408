/*
 * Builds the concrete binding for the search layout with tag history. Eight view ids map to slots
 * 1 to 8, and mapBindings fills a nine-slot array. The private constructor casts the slots into
 * SearchTagBinding's fields, keeps slot 0 as the outer LinearLayout and tags the root with this
 * binding. The only binding state is one dirty flag guarded by the instance lock, and
 * executeBindings resets it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.lujun.androidtagview.TagContainerLayout;

import com.allevia.clock.todo.R;

import androidx.databinding.DataBindingComponent;

public class SearchTagBindingImpl extends SearchTagBinding {
    public final  LinearLayout rootLayout;
    // view id -> index into the mapped views array
    public static final SparseIntArray viewIdMap;

    public long mDirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        // ViewPagerSearchBindingImpl maps ivBack, llSearch, editSearch and ivSearch to the same
        // slots. Each table is separate, so a slot change here affects only this class's casts.
        viewIdMap.put(R.id.ivBack, 1);
        viewIdMap.put(R.id.llSearch, 2);
        viewIdMap.put(R.id.editSearch, 3);
        viewIdMap.put(R.id.ivSearch, 4);
        viewIdMap.put(R.id.clHistory, 5);
        viewIdMap.put(R.id.ivDel, 6);
        viewIdMap.put(R.id.mTagContainerLayout, 7);
        viewIdMap.put(R.id.rvLinkKey, 8);
    }


    public SearchTagBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has nine slots: slot 0 for the root plus the eight mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private SearchTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // For example, R.id.clHistory at slot 5 becomes historyLayout, R.id.ivDel at slot 6
        // becomes deleteIcon and R.id.mTagContainerLayout at slot 7 becomes tagContainer.
        super(bindingComponent,
                root,
                0,
                (ConstraintLayout) objects[5],
                (AppCompatEditText) objects[3],
                (AppCompatImageView) objects[1],
                (AppCompatImageView) objects[6],
                (AppCompatImageView) objects[4],
                (LinearLayout) objects[2],
                (TagContainerLayout) objects[7],
                (RecyclerView) objects[8]);
        // This -1 is replaced by 1 when invalidateAll runs at the end of the constructor.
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
