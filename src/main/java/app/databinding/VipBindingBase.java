/*
 * Gives the subscription screen's binding typed, final fields for twelve views. A subclass passes
 * the binding component, the inflated root and its count of observed local fields up to
 * ViewDataBinding, then the views in parameter order. Each field is set exactly once, here, and
 * nothing else in the class changes it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Views of the subscription screen, filled by VipSubscriptionBinding in parameter order. */
public abstract class VipBindingBase extends ViewDataBinding {
    public final ImageView ivBack;
    /**
     * The continue control appears twice: layContinue is its container and tvContinue its text
     * further down. The two must be passed as separate arguments in their own slots.
     */
    public final RelativeLayout layContinue;
    public final LinearLayout layAlreadyVip;
    public final LinearLayout layBuyVip;
    /**
     * The monthly and annual price rows each pair with a price text and a label text later in the
     * list. Swapping two same-typed arguments compiles but shows the wrong price.
     */
    public final LinearLayout layPriceAnnually;
    public final LinearLayout layPriceMonthly;
    public final RelativeLayout layVipContent;
    public final TextView tvContinue;
    public final TextView tvPriceAnnually;
    public final TextView tvPriceMonthly;
    public final TextView tvLabelAnnually;
    public final TextView tvLabelMonthly;

    public VipBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView ivBack,
            RelativeLayout layContinue, LinearLayout layAlreadyVip, LinearLayout layBuyVip,
            LinearLayout layPriceAnnually, LinearLayout layPriceMonthly, RelativeLayout layVipContent,
            TextView tvContinue, TextView tvPriceAnnually, TextView tvPriceMonthly,
            TextView tvLabelAnnually, TextView tvLabelMonthly) {
        // ViewDataBinding sets up its state from the component, root and field count before any
        // view field below is assigned.
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.layContinue = layContinue;
        this.layAlreadyVip = layAlreadyVip;
        this.layBuyVip = layBuyVip;
        this.layPriceAnnually = layPriceAnnually;
        this.layPriceMonthly = layPriceMonthly;
        this.layVipContent = layVipContent;
        this.tvContinue = tvContinue;
        this.tvPriceAnnually = tvPriceAnnually;
        this.tvPriceMonthly = tvPriceMonthly;
        this.tvLabelAnnually = tvLabelAnnually;
        this.tvLabelMonthly = tvLabelMonthly;
    }
}
