/*
 * Concrete binding for the repeat-options screen, with a LinearLayout root. mapBindings collects
 * the root and sixteen views by id into seventeen slots. The private constructor casts each slot
 * and passes it to RepeatOptionsBaseBinding in that class's parameter order. The remaining methods
 * keep a dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.allevia.clock.todo.R;

import androidx.databinding.DataBindingComponent;

public class RepeatOptionsBinding extends RepeatOptionsBaseBinding {

    /**
     * Each row layout is listed just before its checkbox, so rows take the even slots 2 to 12 and
     * checkboxes the odd slots 3 to 13. topView is slot 1, and the custom row, its text and ivSide
     * take slots 14 to 16.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(R.id.topView, 1);
        viewIndexes.put(R.id.llRepeatNo, 2);
        viewIndexes.put(R.id.cbRepeatNo, 3);
        viewIndexes.put(R.id.llRepeatEveryday, 4);
        viewIndexes.put(R.id.cbRepeatEveryday, 5);
        viewIndexes.put(R.id.llRepeatEveryweek, 6);
        viewIndexes.put(R.id.cbRepeatEveryweek, 7);
        viewIndexes.put(R.id.llRepeatEveryMonth, 8);
        viewIndexes.put(R.id.cbRepeatEveryMonth, 9);
        viewIndexes.put(R.id.llRepeatEveryYear, 10);
        viewIndexes.put(R.id.cbRepeatEveryYear, 11);
        viewIndexes.put(R.id.llMondayToFriday, 12);
        viewIndexes.put(R.id.cbMondayToFriday, 13);
        viewIndexes.put(R.id.llCustom, 14);
        viewIndexes.put(R.id.tvCustom, 15);
        viewIndexes.put(R.id.ivSide, 16);
    }
    // views
    public final android.widget.LinearLayout root;

    public long dirtyFlags = -1L;

    public RepeatOptionsBinding( DataBindingComponent bindingComponent, View root) {
        // 17 is one more than the highest index, 16, because slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, viewIndexes));
    }
    private RepeatOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 13 (cbMondayToFriday) is passed first because the superclass starts with
        // cbMondayFriday; likewise slot 9 goes to cbRepeatEveryMonth and slot 3 to cbRepeatNo. A
        // view whose class differs from its cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[13]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[11]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.allevia.clock.todo.view.BaseTopView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        );
        this.root = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, then the binding is stored under R.id.dataBinding so lookups
        // from the root return this object.
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Leaves dirtyFlags at 0x1 and schedules a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    
    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }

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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is stored; true is returned for every variable id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observable field change marks this binding dirty.
        return false;
    }
}
