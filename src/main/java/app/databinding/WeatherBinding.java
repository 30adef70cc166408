/*
 * Concrete binding for a weather area made entirely of three included layouts (loading, main
 * weather and failure), with no id'd views of its own. mapBindings fills a four-slot array: slot 0
 * with the root and slots 1 to 3 with the included bindings. The private constructor registers
 * each non-null include as contained. invalidateAll, executeBindings and hasPendingBindings first
 * handle this binding's own flag, then fan out to all three includes.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.allevia.clock.todo.R;

import androidx.databinding.DataBindingComponent;

public class WeatherBinding extends BaseWeatherBinding2 {

    /**
     * The three layouts are inflated inside the root at slot 0: weather_loading goes to slot 1,
     * fragment_home_weather to slot 2 and weather_fail to slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final ConstraintLayout rootLayout;
    /**
     * Initialised to -1, then set to 8 by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"weather_loading", "fragment_home_weather", "weather_fail"}, new int[]{1, 2, 3}, new int[]{R.layout.weather_loading, R.layout.fragment_home_weather, R.layout.weather_fail});
    }


    public WeatherBinding(DataBindingComponent bindingComponent, View root) {
        // No id map is passed (null), so only the root and the three included bindings are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private WeatherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 is passed. Slot 3 becomes failLayout, slot 1 loadingLayout and
        // slot 2 homeWeatherLayout.
        super(bindingComponent, root
                , 3, (AbstractItemTextBinding) bindings[3], (BaseWeatherBinding) bindings[1]
                , (AbstractWeatherBinding) bindings[2]);
        // The local variable loadingLayout hides the field of the same name, so the field must be
        // read as this.loadingLayout, as on the next assignment. It is reused to register all
        // three includes.
        ViewDataBinding loadingLayout = this.failLayout;
        if (loadingLayout != null)
            setContainedBinding(loadingLayout);
        loadingLayout = this.loadingLayout;
        if (loadingLayout != null)
            setContainedBinding(loadingLayout);
        loadingLayout = this.homeWeatherLayout;
        if (loadingLayout != null)
            setContainedBinding(loadingLayout);
        // Slot 0 must be a ConstraintLayout for this cast.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root so the library returns it for that view.
        root.setTag(R.id.dataBinding, this);
        // Runs after all three include fields are set, because invalidateAll calls into each of
        // them.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // After its own flags are cleared, every include's bindings are run.
        executeBindingsOn(loadingLayout);
        // The includes run in the order loading, main weather, failure, which differs from the
        // order they are registered in the constructor.
        executeBindingsOn(homeWeatherLayout);
        executeBindingsOn(failLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Any one include with pending work makes the whole area pending. The checks stop at the
        // first true.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        if (homeWeatherLayout.hasPendingBindings()) {
            return true;
        }
        if (failLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 3 (value 8); the lower three bits are left clear.
            this.dirtyFlags = 0x8L;
        }
        // Marks each include dirty before the rebind request, so the next pass refreshes all
        // three.
        loadingLayout.invalidateAll();
        homeWeatherLayout.invalidateAll();
        failLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true for any id without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
