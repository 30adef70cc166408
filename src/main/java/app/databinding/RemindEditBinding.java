/*
 * Concrete binding for the reminder editing screen. The library walks the inflated layout and
 * fills a 28-slot array: slot 0 with the root and slots 1 to 27 with the views listed in
 * sViewsWithIds. The private constructor then casts each slot to its expected widget type and
 * passes them, in the base constructor's parameter order, into BaseRemindEditBinding's final
 * fields. Nothing is bound from variables or observables, so the rebinding cycle is a single flag:
 * invalidateAll sets it to 1 and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.view.BaseTopView;

import androidx.databinding.DataBindingComponent;

public class RemindEditBinding extends BaseRemindEditBinding {

    /**
     * Maps each view id to its slot in the array mapBindings returns. Indices must be unique and
     * below the count of 28 passed in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.topView, 1);
        sViewsWithIds.put(R.id.ivTopImage, 2);
        sViewsWithIds.put(R.id.layCustomTitle, 3);
        sViewsWithIds.put(R.id.rvCustomColor, 4);
        sViewsWithIds.put(R.id.editCustomTitle, 5);
        sViewsWithIds.put(R.id.editContent, 6);
        sViewsWithIds.put(R.id.layNormalTitle, 7);
        sViewsWithIds.put(R.id.editTitle, 8);
        sViewsWithIds.put(R.id.tvRepeatLab, 9);
        sViewsWithIds.put(R.id.llRemindDate, 10);
        sViewsWithIds.put(R.id.tvRemindDate, 11);
        sViewsWithIds.put(R.id.llTime, 12);
        sViewsWithIds.put(R.id.tvTime, 13);
        sViewsWithIds.put(R.id.tvRepeatTips, 14);
        // This view is stored in the base field ivRepeatSwitch, and slot 19 (ivRingtoneNewSwitch)
        // is stored in ivRingtoneSwitch.
        sViewsWithIds.put(R.id.ivRepeatNewSwitch, 15);
        sViewsWithIds.put(R.id.layout_ringtone, 16);
        sViewsWithIds.put(R.id.tvRingtone_title, 17);
        sViewsWithIds.put(R.id.tvRingtone, 18);
        sViewsWithIds.put(R.id.ivRingtoneNewSwitch, 19);
        sViewsWithIds.put(R.id.llRingTime, 20);
        sViewsWithIds.put(R.id.tvRingTime, 21);
        sViewsWithIds.put(R.id.layout_notification_type, 22);
        sViewsWithIds.put(R.id.tv_notification_type, 23);
        sViewsWithIds.put(R.id.iv_vip, 24);
        sViewsWithIds.put(R.id.layout_notification_bar_tip, 25);
        sViewsWithIds.put(R.id.tvCancel, 26);
        sViewsWithIds.put(R.id.tvDone, 27);
    }

    /**
     * Starts with all bits set, then becomes 1 once the constructor runs invalidateAll.
     */
    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;

    public RemindEditBinding(DataBindingComponent bindingComponent, View root) {
        // 28 = root slot 0 plus slots 1 to 27. A new id needs both a new entry above and a higher
        // count here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }

    private RemindEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order. For example, the first three
        // are slot 6 (editContent), slot 5 (editCustomTitle) and slot 8 (editTitle), and topView
        // comes from slot 1. Each cast throws if the layout gives that id a different widget type.
        super(bindingComponent, root, 0, (AppCompatEditText) bindings[6], (AppCompatEditText) bindings[5]
                , (AppCompatEditText) bindings[8], (AppCompatImageView) bindings[15], (AppCompatImageView) bindings[19], (ImageView) bindings[2]
                , (ImageView) bindings[24], (LinearLayout) bindings[3], (LinearLayout) bindings[7], (LinearLayout) bindings[25]
                , (LinearLayout) bindings[22], (LinearLayout) bindings[16], (LinearLayout) bindings[10], (LinearLayout) bindings[20]
                , (LinearLayout) bindings[12], (RecyclerView) bindings[4], (BaseTopView) bindings[1]
                , (AppCompatTextView) bindings[26], (AppCompatTextView) bindings[27], (AppCompatTextView) bindings[23]
                , (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[21], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[13]);
        // Slot 0 is the root itself, which must be a LinearLayout for this cast.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the library read to identify the root during mapping.
        this.rootLayout.setTag(null);
        // Registers this binding on the root so the library returns this instance for that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag. It stays set until the scheduled executeBindings clears it.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true for any id and stores nothing.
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
