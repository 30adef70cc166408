/*
 * Concrete binding for the display-only reminder screen, which also contains an included top
 * layout with its own binding. mapBindings fills a 24-slot array: slot 0 holds the root, slot 1
 * the included layout's binding, and slots 2 to 23 the id'd views. The private constructor casts
 * the slots into BaseRemindFormBinding's fields and registers the included binding as contained.
 * invalidateAll, executeBindings and hasPendingBindings each act on this binding's own flag and
 * then on the included one, so the top layout is rebound in the same pass as its parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allevia.clock.todo.R;

import androidx.databinding.DataBindingComponent;

public class RemindFormBinding extends BaseRemindFormBinding {

    /**
     * Describes the include: inside the view at slot 0 (the root), a layout named
     * layout_remind_top is inflated from R.layout.layout_remind_top and its binding is placed in
     * slot 1. The 24 matches the array size passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Starts at slot 2, because slot 0 is the root and slot 1 is taken by the included binding.
     */
    public static final SparseIntArray sViewsWithIds;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 1 (value 2) and leaves bit 0 clear. Any nonzero value makes
            // hasPendingBindings true until executeBindings runs.
            this.dirtyFlags = 2;
        }
        // Marks the included binding dirty too, so a parent-level invalidate also refreshes the
        // top layout.
        this.layRemindTop.invalidateAll();
        requestRebind();
    }
    static {
        // IncludedLayouts(24) sizes its tables to the same 24 slots that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, new String[]{"layout_remind_top"}, new int[]{1}, new int[]{R.layout.layout_remind_top});
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.tvRingtone_title, 15);
        sViewsWithIds.put(R.id.tvRingtone, 16);
        sViewsWithIds.put(R.id.llRingTime, 17);
        sViewsWithIds.put(R.id.tvRingTime, 18);
        sViewsWithIds.put(R.id.layout_notification_type, 19);
        sViewsWithIds.put(R.id.tv_notification_type, 20);
        sViewsWithIds.put(R.id.iv_vip, 21);
        sViewsWithIds.put(R.id.tvCancel, 22);
        sViewsWithIds.put(R.id.tvDone, 23);
    }

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1;
    public final LinearLayout layoutRoot;

    public RemindFormBinding(DataBindingComponent bindingComponent, View root) {
        // Unlike the other screens, sIncludes is passed, so the library inflates the included
        // layout's binding into slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private RemindFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 is passed here. Slot 1 is cast to AbstractBaseStartBinding for
        // layRemindTop, and slot 21 (iv_vip) is passed as the ImageView that follows ivTopImage.
        super(bindingComponent, root
                , 1, (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[8], (AbstractBaseStartBinding) bindings[1], (ImageView) bindings[2]
                , (ImageView) bindings[21], (LinearLayout) bindings[3], (LinearLayout) bindings[7], (LinearLayout) bindings[19]
                , (LinearLayout) bindings[10], (LinearLayout) bindings[17], (LinearLayout) bindings[12], (RecyclerView) bindings[4]
                , (AppCompatTextView) bindings[22], (AppCompatTextView) bindings[23], (AppCompatTextView) bindings[20]
                , (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[13]);
        // Registers the included binding as contained, so the library treats it as part of this
        // binding. The null check skips registration when slot 1 was not filled.
        ViewDataBinding loadingLayout = this.layRemindTop;
        if (loadingLayout != null)
            setContainedBinding(loadingLayout);
        // layoutRoot is slot 0; it must be a LinearLayout.
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        // Stores this binding on the root for the library's lookup of that view's binding.
        root.setTag(R.id.dataBinding, this);
        // Runs last, after layRemindTop has been assigned by the base constructor, because
        // invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Clears its own flags, then runs the include's bindings.
        executeBindingsOn(layRemindTop);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while the included binding has pending work, even when this
        // binding's own flag is 0.
        if (layRemindTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for every id and stores nothing.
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
