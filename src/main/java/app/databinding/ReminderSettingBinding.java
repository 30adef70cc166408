/*
 * Concrete binding for a reminder settings screen. It has three threshold groups (below, above and
 * change), each with check, label, minus, value and plus views, plus a row of icon images, two
 * time rows with check images, and a switch image. mapBindings gathers thirty slots, the root plus
 * twenty-nine id-mapped views. The private constructor casts them and forwards them to
 * ReminderSettingBindingBase. The dirty-flag methods only track whether a rebind is pending, and
 * no variable or field binding updates the views.
 */
package app.databinding;

import android.view.View;

import com.allevia.clock.todo.R;

import androidx.databinding.DataBindingComponent;

public class ReminderSettingBinding extends ReminderSettingBindingBase {

    /**
     * The numbers are array indices, not resource ids, assigned 1 to 29. The array size passed to
     * mapBindings must stay above the highest index used here.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topView, 1);
        sViewsWithIds.put(R.id.tvTip, 2);
        sViewsWithIds.put(R.id.checkBelow, 3);
        sViewsWithIds.put(R.id.tvBelowLab, 4);
        sViewsWithIds.put(R.id.ivBelowMin, 5);
        sViewsWithIds.put(R.id.tvBelow, 6);
        sViewsWithIds.put(R.id.ivBelowAdd, 7);
        sViewsWithIds.put(R.id.checkAbove, 8);
        sViewsWithIds.put(R.id.tvAboveLab, 9);
        sViewsWithIds.put(R.id.ivAboveMin, 10);
        sViewsWithIds.put(R.id.tvAbove, 11);
        sViewsWithIds.put(R.id.ivAboveAdd, 12);
        sViewsWithIds.put(R.id.checkChange, 13);
        sViewsWithIds.put(R.id.tvChangeLab, 14);
        sViewsWithIds.put(R.id.ivChangeMin, 15);
        sViewsWithIds.put(R.id.tvChange, 16);
        sViewsWithIds.put(R.id.ivChangeAdd, 17);
        sViewsWithIds.put(R.id.ivClear, 18);
        sViewsWithIds.put(R.id.ivClouds, 19);
        sViewsWithIds.put(R.id.ivDrizzle, 20);
        sViewsWithIds.put(R.id.ivRain, 21);
        sViewsWithIds.put(R.id.ivShow, 22);
        sViewsWithIds.put(R.id.ivAtmosphere, 23);
        sViewsWithIds.put(R.id.ivThunderstorm, 24);
        sViewsWithIds.put(R.id.llCheckTime8P, 25);
        sViewsWithIds.put(R.id.checkTime8P, 26);
        sViewsWithIds.put(R.id.llCheckTime7P, 27);
        sViewsWithIds.put(R.id.checkTime7P, 28);
        sViewsWithIds.put(R.id.ivSwitch, 29);
    }

    public ReminderSettingBinding(DataBindingComponent bindingComponent, View root) {
        // 30 is slot 0 for the root plus the 29 entries above, so index 29 (ivSwitch) is the last
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }
    public final android.widget.LinearLayout mboundView0;
    private ReminderSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so slot numbers jump around:
        // checkAbove is slot 8, checkBelow slot 3, checkChange slot 13, checkTime7P slot 28 and
        // checkTime8P slot 26. The time rows are reversed too: slot 27 (llCheckTime7P) comes
        // before slot 25 (llCheckTime8P). Every slot from 1 to 29 is passed exactly once, and any
        // type that differs from the layout throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[25]
            , (com.allevia.clock.todo.view.BaseTopView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings.
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs after every final field is assigned, so the rebind it requests sees a fully built
        // binding.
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
     * The field initializer runs after the superclass constructor but before the body above. The
     * all-ones start value is therefore replaced by 1 in invalidateAll before the constructor
     * returns.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and reports it handled. The value is not kept, so it never
        // reaches a view.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id, so no observable change marks this binding dirty.
        return false;
    }
}
