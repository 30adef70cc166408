/*
 * binds a snooze settings layout to AbstractSnoozeBinding. A static table maps ten ids to slots 1
 * to 10, and mapBindings fills an 11-slot array. The constructor casts the slots into the
 * superclass fields in its alphabetical parameter order, keeping the LinearLayout root here. It
 * then tags the root and calls invalidateAll; executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.view.BaseTopView;
import com.allevia.clock.todo.view.IndicatorSeekBar;

public class SnoozeSettingsBinding extends AbstractSnoozeBinding  {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // views
  public final LinearLayout rootLayout;
  // others
  public long dirtyFlags = -1;

  static {
    sViewsWithIds.put(R.id.topView, 1);
    sViewsWithIds.put(R.id.ivSnoozeSwitch, 2);
    sViewsWithIds.put(R.id.llVolume, 3);
    sViewsWithIds.put(R.id.ivVolume, 4);
    // the label ids end in Lab while the superclass fields end in Label; the mapping goes by slot,
    // so slot 5 becomes tvVolumeLabel and slot 8 tvPowerLabel.
    sViewsWithIds.put(R.id.tvVolumeLab, 5);
    sViewsWithIds.put(R.id.llPower, 6);
    sViewsWithIds.put(R.id.ivPower, 7);
    sViewsWithIds.put(R.id.tvPowerLab, 8);
    sViewsWithIds.put(R.id.llSnoozeDuration, 9);
    sViewsWithIds.put(R.id.mSeekBar, 10);
  }

  public SnoozeSettingsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private SnoozeSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // argument order differs from slot order: ivPower is slot 7, ivSnoozeSwitch slot 2 and
    // ivVolume slot 4.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[7]
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[4]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[3]
        , (IndicatorSeekBar) bindings[10]
        , (BaseTopView) bindings[1]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[5]
        );
    // slot 0, the root, has no entry in the id table.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // lets the binding be found again from its root view.
    root.setTag(R.id.dataBinding, this);
    // last, once every field is set.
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
        // replaces the initial -1, so only bit 0x1 is set until executeBindings clears it.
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
        // accepts any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
