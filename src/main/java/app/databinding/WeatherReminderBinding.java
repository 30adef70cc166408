/*
 * Concrete binding for a weather reminder screen. It holds a weather background image, temperature
 * and unit texts, a day-time text, a weather icon and text, a LinearLayout and a RecyclerView.
 * mapBindings fills nine slots, the root plus eight mapped ids. The private constructor casts them
 * and passes them to WeatherReminderBindingBase. Binding state is a single dirty-flag word toggled
 * by invalidateAll and executeBindings.
 */
package app.databinding;

import android.view.View;

import com.allevia.clock.todo.R;

import androidx.databinding.DataBindingComponent;

public class WeatherReminderBinding extends WeatherReminderBindingBase {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_weather_reminder, 1);
        sViewsWithIds.put(R.id.mRecyclerView, 2);
        sViewsWithIds.put(R.id.weather_bg, 3);
        sViewsWithIds.put(R.id.tvWeatherTemperature, 4);
        sViewsWithIds.put(R.id.tvWeatherUnit, 5);
        sViewsWithIds.put(R.id.tvDayTime, 6);
        sViewsWithIds.put(R.id.ivWeather, 7);
        sViewsWithIds.put(R.id.tvWeather, 8);
    }

    public WeatherReminderBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: slot 0 is the root, then ll_weather_reminder at 1 through tvWeather at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    public final android.widget.LinearLayout mboundView0;
    private WeatherReminderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 (ivWeather) leads the argument list and slot 3 (weather_bg) ends it. Slot 4
        // (tvWeatherTemperature) and slot 5 (tvWeatherUnit) arrive in the base as tvTemperature
        // and tvUnit.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // marks every binding dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    // reports whether a rebind is still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    // clears the dirty flags once the bindings have run
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }


    /**
     * Nonzero means a rebind is pending, and only executeBindings resets it to 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and dropped, so no value set here reaches a view.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
