/*
 * binds a layout whose LinearLayout root holds one RecyclerView. mapBindings fills a 2-slot array;
 * the list goes to the superclass and the root is kept here. The constructor tags the root and
 * calls invalidateAll, and executeBindings only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allevia.clock.todo.R;

public class RecyclerLayoutBinding extends RecyclerBaseBinding  {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // views
  public final LinearLayout rootLayout;
  // others
  public long dirtyFlags = -1;

  static {
    sViewsWithIds.put(R.id.mRecyclerView, 1);
  }

  public RecyclerLayoutBinding(DataBindingComponent bindingComponent, View root) {
    // 2 slots: 0 for the root and 1 for mRecyclerView.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private RecyclerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable fields, so onFieldChange never has anything to react to.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // lets the binding be found again from its root view.
    root.setTag(R.id.dataBinding, this);
    // last, once both fields are assigned.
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
        // replaces the initial -1; any non-zero value keeps hasPendingBindings true.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
