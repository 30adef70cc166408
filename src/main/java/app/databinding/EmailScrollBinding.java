/*
 * binds a layout whose NestedScrollView root wraps a single text view. mapBindings fills a 2-slot
 * array; the text view goes to the superclass field tvEmail and the scroll view is kept here. The
 * constructor tags the root and calls invalidateAll; executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allevia.clock.todo.R;

public class EmailScrollBinding extends SingleTextBinding  {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // views
  public final NestedScrollView scrollView;
  // others
  public long dirtyFlags = -1;

  static {
    // tvEmail takes slot 1 because slot 0 holds the root.
    sViewsWithIds.put(R.id.tvEmail, 1);
  }

  public EmailScrollBinding(DataBindingComponent bindingComponent, View root) {
    // 2 slots: 0 for the NestedScrollView root and 1 for the text view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private EmailScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        );
    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    // lets the binding be looked up again from its root view.
    root.setTag(R.id.dataBinding, this);
    // last, so the requested rebind sees both fields assigned.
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
        // stores nothing and returns true for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
