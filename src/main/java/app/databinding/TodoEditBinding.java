package app.databinding;

import android.view.View;

import com.allevia.clock.todo.R;

import androidx.databinding.DataBindingComponent;

public class TodoEditBinding extends AlarmEditBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topView, 1);
        sViewsWithIds.put(R.id.tvRepeatLab, 2);
        sViewsWithIds.put(R.id.switchTodo, 3);
        sViewsWithIds.put(R.id.llMonth, 4);
        sViewsWithIds.put(R.id.tvMonthLab, 5);
        sViewsWithIds.put(R.id.wheelMonth, 6);
        sViewsWithIds.put(R.id.llDay, 7);
        sViewsWithIds.put(R.id.tvDayLab, 8);
        sViewsWithIds.put(R.id.wheelDay, 9);
        sViewsWithIds.put(R.id.rvColorList, 10);
        sViewsWithIds.put(R.id.editTitle, 11);
        sViewsWithIds.put(R.id.editContent, 12);
        sViewsWithIds.put(R.id.tvCancel, 13);
        sViewsWithIds.put(R.id.tvDone, 14);
    }

    public final android.widget.LinearLayout mboundView0;

    public TodoEditBinding(DataBindingComponent bindingComponent, View root) {
        // 15 slots: slot 0 for the root and slots 1 to 14 for the mapped ids, ending with tvDone
        // at 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private TodoEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows AlarmEditBinding's parameters: the content input (slot 12) comes before
        // the title input (slot 11), the day row (7) before the month row (4), and the day wheel
        // (9) before the month wheel (6). The casts to WheelView and BaseTopView require the
        // layout to use those classes or subclasses of them.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.allevia.clock.todo.view.BaseTopView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.allevia.clock.todo.alarm.view.wheel.WheelView) bindings[9]
            , (com.allevia.clock.todo.alarm.view.wheel.WheelView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Requests the first rebind only after the binding is stored on the root, so it is already
        // registered when the rebind runs.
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


    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
