/*
 * Concrete binding for the weather item layout. The constructor maps the root and four child views
 * into a five-slot array and reorders them to fit the parent constructor. It then tags the root
 * with itself and marks one dirty bit, which executeBindings clears since no expressions are
 * bound.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.allevia.clock.todo.R;

public class WeatherItemBindingImpl extends ItemWeatherBinding  {

    /**
     * Slots follow layout order: week name 1, month-day 2, icon 3, temperature 4. Slot 0 is the
     * root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvWeekName, 1);
        sViewsWithIds.put(R.id.tvMonthDay, 2);
        sViewsWithIds.put(R.id.ivWeather, 3);
        sViewsWithIds.put(R.id.tvTemperature, 4);
    }

    public WeatherItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 5 sizes the array for the root plus the four mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private WeatherItemBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slots are reordered to the parent's parameters. Slot 3 (the icon) goes first, then slot
        // 0 (the root), then slots 2, 4 and 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // rootLayout was set by the parent from slot 0.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Overrides the all-ones initializer with 1 and requests the first rebind.
        invalidateAll();
    }

    // Marks every binding as dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Reports whether any binding is still dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Clears the dirty flags; this layout has no bound expressions.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable without storing it and reports true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never causes a rebind.
        return false;
    }
}
