/*
 * Abstract binding base that stores the list screen's two included-layout bindings, two
 * LinearLayouts and a RecyclerView. emptyState and noPermissionState are null when the subclass
 * found no matching include, so callers must handle null.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PermissionEmptyBindingBase extends ViewDataBinding {

    public final EmptyViewBinding emptyState;
    public final SingleLabelBinding noPermissionState;
    public final LinearLayout llPrimary;
    public final LinearLayout llSecondary;
    public final RecyclerView recyclerView;

    /**
     * includeEmpty is stored as emptyState, includeNoPermission as noPermissionState, and
     * mRecyclerView as recyclerView.
     */
    public PermissionEmptyBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , EmptyViewBinding includeEmpty
        , SingleLabelBinding includeNoPermission
        , LinearLayout llPrimary
        , LinearLayout llSecondary
        , RecyclerView mRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyState = includeEmpty;
        this.noPermissionState = includeNoPermission;
        this.llPrimary = llPrimary;
        this.llSecondary = llSecondary;
        this.recyclerView = mRecyclerView;
    }

}
