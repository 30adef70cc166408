/*
 * binds a layout with a top bar and three groups of LinearLayout, check box and image to
 * CheckRowBaseBinding. Ten ids map to slots 1 to 10, mapBindings fills an 11-slot array, and the
 * constructor casts the slots into the superclass fields, keeping the LinearLayout root. It then
 * tags the root and calls invalidateAll; executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.view.BaseTopView;

public class TopViewSettingsBinding extends CheckRowBaseBinding  {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // views
  public final LinearLayout rootLayout;
  // others
  public long dirtyFlags = -1;

  static {
    // each group takes three consecutive slots: Side 2 to 4, Shaking 5 to 7, Solve 8 to 10.
    sViewsWithIds.put(R.id.topView, 1);
    sViewsWithIds.put(R.id.llSide, 2);
    sViewsWithIds.put(R.id.cbSide, 3);
    sViewsWithIds.put(R.id.ivSide, 4);
    sViewsWithIds.put(R.id.llShaking, 5);
    sViewsWithIds.put(R.id.cbShaking, 6);
    sViewsWithIds.put(R.id.ivShaking, 7);
    sViewsWithIds.put(R.id.llSolve, 8);
    sViewsWithIds.put(R.id.cbSolve, 9);
    sViewsWithIds.put(R.id.ivSolve, 10);
  }

  public TopViewSettingsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private TopViewSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // arguments are grouped by type (check boxes, then images, then LinearLayouts, then the top
    // bar), and each group is ordered Shaking, Side, Solve, so the check box slots run 6, 3, 9.
    super(bindingComponent, root, 0
        , (AppCompatCheckBox) bindings[6]
        , (AppCompatCheckBox) bindings[3]
        , (AppCompatCheckBox) bindings[9]
        , (AppCompatImageView) bindings[7]
        , (AppCompatImageView) bindings[4]
        , (AppCompatImageView) bindings[10]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[8]
        , (BaseTopView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // lets the binding be found again from its root view.
    root.setTag(R.id.dataBinding, this);
    // last, after all fields are set.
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
        // any non-zero value counts as pending, so this holds until executeBindings writes 0.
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
        // returns true for every id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
