/*
 * Builds the concrete binding for the edit layout. A static table maps twenty view ids to slots 1
 * to 20, and the public constructor asks ViewDataBinding.mapBindings to fill a 21-slot array from
 * the inflated root. The private constructor then casts each slot into the typed fields of
 * ClockEditBinding, tags the root with this binding and requests a rebind. The only state the
 * binding methods share is a single dirty flag guarded by synchronized(this); executeBindings
 * clears it without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.alarm.view.wheel.WheelView;
import com.allevia.clock.todo.view.BaseTopView;
import com.allevia.clock.todo.view.IndicatorSeekBar;

import androidx.databinding.DataBindingComponent;

public class ClockEditBindingImpl extends ClockEditBinding {
    /**
     * Holds slot 0 of the mapped array, cast to the outer LinearLayout; slot 0 is the one index
     * the id table never uses.
     */
    public final  LinearLayout rootLayout2;
    // view id -> index into the mapped views array
    public static final SparseIntArray viewIdMap;

    /**
     * Marks pending rebinds, where nonzero means bindings are waiting. The constructor sets it to
     * -1, invalidateAll sets it to 1 and executeBindings resets it to 0. The shown methods take
     * the instance lock before touching it.
     */
    public long mDirtyFlags;

    static {
        // Keys are R.id values and values are array slots; mapBindings puts each view it finds at
        // its slot, so R.id.editName ends up at objects[4]. If a slot changes here, the matching
        // cast in the private constructor has to change too. Otherwise a view lands in the wrong
        // typed field or the cast throws ClassCastException.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.topView, 1);
        viewIdMap.put(R.id.hour_picker_view, 2);
        viewIdMap.put(R.id.minute_picker_view, 3);
        viewIdMap.put(R.id.editName, 4);
        viewIdMap.put(R.id.tvClockName, 5);
        viewIdMap.put(R.id.tvRepeatTips, 6);
        viewIdMap.put(R.id.ivRepeatNewSwitch, 7);
        viewIdMap.put(R.id.clClockSound, 8);
        viewIdMap.put(R.id.tvSoundLab, 9);
        viewIdMap.put(R.id.tvSoundName, 10);
        viewIdMap.put(R.id.tvSoundType, 11);
        viewIdMap.put(R.id.tvClockSoundLine, 12);
        viewIdMap.put(R.id.ivSoundVolume, 13);
        viewIdMap.put(R.id.volumeSeekBar, 14);
        viewIdMap.put(R.id.ivVibrate, 15);
        viewIdMap.put(R.id.llSnooze, 16);
        viewIdMap.put(R.id.tvSnooze, 17);
        viewIdMap.put(R.id.llDismiss, 18);
        viewIdMap.put(R.id.tvDismiss, 19);
        viewIdMap.put(R.id.tvDone, 20);
    }


    public ClockEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 21 slots: slot 0 for the root plus the 20 ids in the table. A smaller size
        // would leave the highest slots outside the array. No include layouts are passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, viewIdMap));
    }

    private ClockEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Arguments follow ClockEditBinding's parameter order, not slot order. For example,
        // objects[8] becomes rootLayout, objects[2] and objects[3] become the hour and minute
        // wheels, and objects[1] becomes topView.
        super(bindingComponent,
                root,
                0,
                (ConstraintLayout) objects[8],
                (AppCompatEditText) objects[4],
                (WheelView) objects[2],
                (AppCompatImageView) objects[7],
                (AppCompatImageView) objects[13],
                (AppCompatImageView) objects[15],
                (LinearLayout) objects[18],
                (LinearLayout) objects[16],
                (WheelView) objects[3],
                (BaseTopView) objects[1],
                (AppCompatTextView) objects[5],
                (AppCompatTextView) objects[12],
                (AppCompatTextView) objects[19],
                (AppCompatTextView) objects[20],
                (AppCompatTextView) objects[6],
                (AppCompatTextView) objects[17],
                (AppCompatTextView) objects[9],
                (AppCompatTextView) objects[10],
                (AppCompatTextView) objects[11],
                (IndicatorSeekBar) objects[14]);
        // This -1 is replaced when invalidateAll runs at the end of the constructor, so the flag
        // reads 1 once construction finishes.
        mDirtyFlags = -1;
        this.rootLayout2 = (LinearLayout) objects[0];
        // Clears the outer layout's plain tag once mapping is done. The keyed tag that follows
        // stores this binding under R.id.dataBinding, so the binding can be found from the root
        // view without clashing with the plain tag.
        this.rootLayout2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }


    @Override
    public void executeBindings() {
        // Writes to no view; running the pass only resets the flag, so hasPendingBindings returns
        // false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock the writers use, so a concurrent invalidateAll is
        // seen either wholly before or wholly after this check.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        // Sets the flag under the lock but calls requestRebind after leaving the block, so
        // scheduling never runs while this binding's monitor is held.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and keeps nothing, so the value never reaches a view.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
