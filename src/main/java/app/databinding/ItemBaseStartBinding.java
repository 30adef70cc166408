/*
 * binds a row layout to AbstractBaseStartBinding. A static table maps seven view ids to slots 1 to
 * 7, mapBindings fills an 8-slot array, and the constructor casts the slots into the superclass
 * fields while keeping the LinearLayout root here. It then tags the root and calls invalidateAll;
 * executeBindings just resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allevia.clock.todo.R;

public class ItemBaseStartBinding extends AbstractBaseStartBinding  {

  /**
   * shared static table filled once before any instance is built.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // views
  public final LinearLayout rootLayout;
  // others
  public long dirtyFlags = -1;

  static {
    sViewsWithIds.put(R.id.clRoot, 1);
    sViewsWithIds.put(R.id.base_start_iv, 2);
    sViewsWithIds.put(R.id.base_start_tv, 3);
    sViewsWithIds.put(R.id.base_center_tv, 4);
    sViewsWithIds.put(R.id.ivEnd1, 5);
    sViewsWithIds.put(R.id.ivEnd2, 6);
    sViewsWithIds.put(R.id.tvDividerLine, 7);
  }

  public ItemBaseStartBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private ItemBaseStartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // the order follows the superclass parameters, not the slots: base_center_tv (slot 4) comes
    // first, then base_start_iv (slot 2) and base_start_tv (slot 3).
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[4]
        , (AppCompatImageView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (ConstraintLayout) bindings[1]
        , (AppCompatImageView) bindings[5]
        , (AppCompatImageView) bindings[6]
        , (AppCompatTextView) bindings[7]
        );
    // slot 0 is the root, which has no entry in the id table.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // lets the binding be found again from its root view.
    root.setTag(R.id.dataBinding, this);
    // called last, after every field is set.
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
        // 0x1 replaces the initial -1, so hasPendingBindings stays true until executeBindings
        // resets the flags to 0.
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
        // every id is reported as handled and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
