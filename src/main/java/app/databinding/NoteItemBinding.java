/*
 * Binds a layout with a ConstraintLayout root, a FrameLayout that holds an included layout, and
 * title, content and time text views, passing them to BaseNoteBinding. Unlike the other bindings
 * here, it owns a child binding for the include. invalidateAll, hasPendingBindings and
 * executeBindings therefore each act on longClickBinding as well as on this binding's own flag.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.allevia.clock.todo.R;

public class NoteItemBinding extends BaseNoteBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Six slots in total; setIncludes says the view in slot 1 contains
        // include_note_long_click, whose binding mapBindings stores in slot 2 instead of a view.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1
                ,new String[]{"include_note_long_click"}
                ,new int[]{2}
                ,new int[]{R.layout.include_note_long_click});
    }

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvContent, 4);
        sViewsWithIds.put(R.id.tvTime, 5);
    }

    public long mDirtyFlags = -1L;

    // views

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public NoteItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NoteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as localFieldCount, unlike the 0 used by the sibling bindings, so
        // ViewDataBinding reserves one observed-field entry.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (ItemLockMenuBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.frameLayout.setTag(null);
        ViewDataBinding includedBinding = this.longClickBinding;
        if (includedBinding != null) {
            // Records this binding as the include's container, so the library treats the include
            // as part of this binding.
            setContainedBinding(includedBinding);
        }
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Clearing also runs the included binding's bindings.
        executeBindingsOn(longClickBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (longClickBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 2 rather than 1; any nonzero value makes hasPendingBindings true. The include
            // is invalidated too, so its own pending state is set before this rebind is requested.
            mDirtyFlags = 2L;
        }
        longClickBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
