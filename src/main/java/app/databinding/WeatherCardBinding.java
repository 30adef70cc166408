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

/**
 * Weather card binding. Unlike the others, its root field is inherited rather than declared here.
 */
public class WeatherCardBinding extends AbstractWeatherBinding  {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // others
  public long dirtyFlags = -1;

  static {
    sViewsWithIds.put(R.id.layLocation, 1);
    sViewsWithIds.put(R.id.tvLocation, 2);
    sViewsWithIds.put(R.id.tvWeatherTemperature, 3);
    sViewsWithIds.put(R.id.tvWeatherUnit, 4);
    sViewsWithIds.put(R.id.ivWeather, 5);
    sViewsWithIds.put(R.id.tvWeatherTip, 6);
    sViewsWithIds.put(R.id.tvDayTime, 7);
    sViewsWithIds.put(R.id.llMore, 8);
    sViewsWithIds.put(R.id.tvWeatherMore, 9);
  }

  public WeatherCardBinding(DataBindingComponent bindingComponent, View root) {
    // Ten slots: the root plus nine ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private WeatherCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is passed up as weatherContainer, so the base stores the root view itself.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (AppCompatImageView) bindings[5]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[8]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[4]
        );
    // Must follow super(...), which is what sets weatherContainer.
    this.weatherContainer.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Runs after every field is set.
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
        // True from construction, since dirtyFlags is -1, until c() runs.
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
