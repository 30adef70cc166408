package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.allevia.clock.todo.R;

/**
 * Binds a root LinearLayout holding one RecyclerView at slot 1.
 */
public class RecyclerListBinding extends BaseRecyclerBinding {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mRecyclerView, 1);
    }

    public long mDirtyFlags = -1L;

    // views

    public final android.widget.LinearLayout rootLayout;

    public RecyclerListBinding(k.k.d bindingComponent, View root) {
        // 2 slots: the root at 0 and the recycler at 1.
        this(bindingComponent, root, ViewDataBinding.n(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private RecyclerListBinding(k.k.d bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Stores this binding on the root view under R.id.dataBinding, readable later through
        // getTag.
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public void c() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean g() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void j() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        q();
    }

}
