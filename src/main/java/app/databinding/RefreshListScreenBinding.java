/*
 * binds a list screen layout to AbstractRefreshListBinding. Ids for the top bar, the refresh
 * container and the RecyclerView map to slots 1 to 3, and mapBindings fills a 4-slot array. The
 * constructor passes those slots to the superclass and keeps the LinearLayout root. It then tags
 * the root and calls invalidateAll; executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.view.BaseTopView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RefreshListScreenBinding extends AbstractRefreshListBinding  {

  /**
   * shared by all instances and filled in the static block before any constructor runs.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // views
  public final LinearLayout rootLayout;
  // others
  public long dirtyFlags = -1;

  static {
    sViewsWithIds.put(R.id.topView, 1);
    sViewsWithIds.put(R.id.mSmartRefreshLayout, 2);
    sViewsWithIds.put(R.id.mRecyclerView, 3);
  }

  public RefreshListScreenBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private RefreshListScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // slots are passed in reverse: the superclass takes recyclerView, refreshLayout and topView,
    // which sit in slots 3, 2 and 1.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[3]
        , (SmartRefreshLayout) bindings[2]
        , (BaseTopView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // lets the binding be found again from its root view.
    root.setTag(R.id.dataBinding, this);
    // last, after all fields are set, so the requested rebind sees them.
    invalidateAll();
  }

  // no expressions are bound here, so only the dirty flags are cleared
  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
  }

  // marks the binding dirty, then calls q()
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // replaces the initial -1, leaving only bit 0x1 set until executeBindings writes 0.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // pending while any dirty flag is set
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // reports success for any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
