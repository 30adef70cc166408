/*
 * binds a calendar screen layout. A static table maps twelve view ids to slots, mapBindings fills
 * a 13-slot array from the inflated root, and the private constructor casts each slot into a
 * superclass field and stores the root here. The binding then tags the root with itself and calls
 * invalidateAll; executeBindings only clears the dirty flags that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.allevia.clock.todo.R;

public class CalendarBinding extends CalendarPageBaseBinding  {

  /**
   * shared by every instance and filled in the static block, so it is complete before any
   * constructor passes it to mapBindings.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // views
  public final RelativeLayout rootLayout;
  // others
  public long dirtyFlags = -1;

  static {
    sViewsWithIds.put(R.id.rl_tool, 1);
    sViewsWithIds.put(R.id.btn_left, 2);
    sViewsWithIds.put(R.id.tv_year_month, 3);
    sViewsWithIds.put(R.id.btn_right, 4);
    sViewsWithIds.put(R.id.calendarLayout, 5);
    sViewsWithIds.put(R.id.calendarView, 6);
    sViewsWithIds.put(R.id.layout_remind_value, 7);
    sViewsWithIds.put(R.id.tv_year_month_day, 8);
    sViewsWithIds.put(R.id.mRecyclerView, 9);
    sViewsWithIds.put(R.id.rv_type, 10);
    sViewsWithIds.put(R.id.llEmpty, 11);
    sViewsWithIds.put(R.id.ivAdd, 12);
  }

  public CalendarBinding(DataBindingComponent bindingComponent, View root) {
    // 13 slots: slot 0 for the root and slots 1 to 12 for the ids in the table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  private CalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // arguments follow the superclass parameter order, alphabetical by view id, so slot numbers
    // jump: btn_left is slot 2, btn_right slot 4, calendarLayout slot 5. The 0 means no observable
    // fields are watched, which is why onFieldChange returns false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ImageView) bindings[4]
        , (CalendarLayout) bindings[5]
        , (CalendarView) bindings[6]
        , (AppCompatImageView) bindings[12]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[11]
        , (RecyclerView) bindings[9]
        , (RelativeLayout) bindings[1]
        , (RecyclerView) bindings[10]
        , (TextView) bindings[3]
        , (TextView) bindings[8]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // lets the binding be found again from its root view.
    root.setTag(R.id.dataBinding, this);
    // called last, after every field is assigned, so the rebind it requests sees a complete
    // binding.
    invalidateAll();
  }

  // no expressions are bound here, so only the dirty flags are cleared
  @Override
  protected void executeBindings() {
    // reads and writes of dirtyFlags all take this object's lock.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
