/*
 * Concrete binding for an icon-label row. The library maps the root and three id'd views into a
 * four-slot array, and the private constructor casts the slots into the base class's icon, warning
 * and label fields. With no variables or observed fields, rebinding is only a flag: invalidateAll
 * sets it to 1 and requests a rebind, executeBindings clears it, and hasPendingBindings is true
 * while it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.allevia.clock.todo.R;

import androidx.databinding.DataBindingComponent;

public class IconLabelBinding extends BaseIconLabelBinding {

    /**
     * Slot numbers for ivIcon (1), tvLab (2) and ivWarring (3); slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.tvLab, 2);
        sViewsWithIds.put(R.id.ivWarring, 3);
    }

    /**
     * The -1 initial value is replaced by 1 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;

    public IconLabelBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: root plus three ids. The count must exceed the largest slot number in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private IconLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (ivIcon) becomes iconImage, slot 3 (ivWarring) warningImage and slot 2 (tvLab)
        // labelText.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[3]
                , (AppCompatTextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the tag the library used to recognise the root while mapping.
        this.rootLayout.setTag(null);
        // Lets the library return this instance when asked for the binding of the root view.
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
            // Sets bit 0; executeBindings is the only method here that clears it.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true for any id and keeps nothing.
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
