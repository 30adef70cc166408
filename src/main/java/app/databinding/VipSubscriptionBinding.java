/*
 * Binds a root LinearLayout and twelve child views and passes the twelve to VipBindingBase. The
 * children are a back image, content and status containers, annual and monthly price rows with
 * title and price texts, and a continue row with its text. mapBindings fills thirteen slots, with
 * the root at 0 and the listed IDs at 1 to 12. Binding state is a single dirty flag, since there
 * are no variables.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.allevia.clock.todo.R;

public class VipSubscriptionBinding extends VipBindingBase {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();

        // Each ID takes a distinct slot from 1 to 12; two IDs mapped to the same slot would
        // collide in the array that mapBindings fills.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.lay_vip_content, 2);
        sViewsWithIds.put(R.id.lay_is_vip, 3);
        sViewsWithIds.put(R.id.lay_not_vip, 4);
        sViewsWithIds.put(R.id.lay_price_annually, 5);
        sViewsWithIds.put(R.id.tv_title_show_annually, 6);
        sViewsWithIds.put(R.id.tv_price_show_annually, 7);
        sViewsWithIds.put(R.id.lay_price_monthly, 8);
        sViewsWithIds.put(R.id.tv_title_show_monthly, 9);
        sViewsWithIds.put(R.id.tv_price_show_monthly, 10);
        sViewsWithIds.put(R.id.lay_continue, 11);
        sViewsWithIds.put(R.id.tv_continue, 12);
    }

    public long mDirtyFlags = -1L;

    // views

    public final android.widget.LinearLayout rootLayout;

    public VipSubscriptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private VipSubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow VipBindingBase's parameter order rather than slot order: slot 11
        // (lay_continue) is second, slot 2 (lay_vip_content) is seventh, and the text views run
        // 12, 7, 10, 6, 9. Renumbering the table means updating each cast index to match.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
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
