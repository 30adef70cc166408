/*
 * binds a row layout that contains an included layout. Static tables give the include's slot and
 * the ids of six more views; mapBindings fills a 9-slot array, and the constructor hands the views
 * and the included binding to the superclass. It then links the included binding as a child, tags
 * the root and invalidates both bindings. executeBindings clears its own flags and then runs the
 * child's pending bindings, and hasPendingBindings reports work in either binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allevia.clock.todo.R;

public class ClockItemBinding2 extends ClockEditBaseBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  // views
  public final ConstraintLayout rootLayout;
  // others
  public long dirtyFlags = -1;

  static {
    // 9 slots: 0 for the root, 1 and 2 for the include set up below, and 3 to 8 for the id table.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // the include sits inside the view at slot 1, and its binding is stored in slot 2, which the
    // constructor casts to BaseTripleIconBinding.
    sIncludes.setIncludes(1, new String[]{"include_clock_long_click"},
        new int[]{2}, new int[]{R.layout.include_clock_long_click});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvName, 3);
    sViewsWithIds.put(R.id.tvTime, 4);
    sViewsWithIds.put(R.id.ivShutdownFlag, 5);
    sViewsWithIds.put(R.id.tvShutdownTime, 6);
    sViewsWithIds.put(R.id.tvRepeatDay, 7);
    sViewsWithIds.put(R.id.ivSwitch, 8);
  }

  public ClockItemBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ClockItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // passes 1 as localFieldCount, yet onFieldChange still returns false for every field.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[1]
        , (BaseTripleIconBinding) bindings[2]
        , (AppCompatImageView) bindings[5]
        , (AppCompatImageView) bindings[8]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[4]
        );
    this.content.setTag(null);
    // links the included layout's binding back to this one
    ViewDataBinding includedBinding = this.clockLongClick;
    // skips the link when slot 2 held no binding.
    if (includedBinding != null) {
        setContainedBinding(includedBinding);
    }
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // runs after setContainedBinding, so the included binding is already linked when both are
    // invalidated.
    invalidateAll();
  }

  // no expressions are bound here; clears the dirty flags and passes on to the included binding
  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
    executeBindingsOn(clockLongClick);
  }

  // marks this binding and the included one dirty, then calls q()
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // sets bit 0x2 rather than 0x1; hasPendingBindings only tests for non-zero, so either bit
        // marks pending work.
        dirtyFlags = 0x2L;
    }
    // sets the included binding's flags before this binding's rebind is requested, so one pass
    // covers both.
    clockLongClick.invalidateAll();
    requestRebind();
  }

  // pending while any dirty flag is set here or in the included binding
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (clockLongClick.hasPendingBindings()) {
        return true;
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
