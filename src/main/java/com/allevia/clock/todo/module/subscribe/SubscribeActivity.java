/*
 * Runs a subscription screen that offers an annual and a monthly plan as SkuDetails from the
 * shared PurchaseManager. initView registers this activity with EventBus and as a purchase
 * listener, then starts the billing connection. onSkuDetailsLoaded fills in the prices and
 * preselects the first entry. Clicks on the plan tiles update selectedSku, planName and planPrice,
 * and Continue launches the billing flow. The purchase callbacks show a success popup or a retry
 * VipPop and report the outcome with the stored plan, price, source and popSource. onDestroy
 * undoes both registrations, and a Flags.defaultFlag value of "yes" is treated as already
 * subscribed.
 */
package com.allevia.clock.todo.module.subscribe;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.lxj.xpopup.core.BasePopupView;
import com.allevia.clock.todo.R;
import com.allevia.clock.todo.base.activity.BaseActivity;
import com.allevia.clock.todo.module.subscribe.view.VipPop;
import com.allevia.clock.todo.module.subscribe.view.VipPurchaseSuccessPop;

import java.util.List;

import app.analytics.AnalyticsTracker;
import app.databinding.VipBindingBase;
import app.billing.BillingSetupListener;
import app.billing.PurchaseManager;
import app.settings.item.SettingsItem;
import app.util.Flags;
import app.ui.util.AppUtils;
import app.ui.util.PopupConfig.Builder;
import aspect.ViewClickAspect;
import support.bar.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Also serves as the TryAgainListener, which VipPop casts back to this class to relaunch billing
 * with selectedSku.
 */
public class SubscribeActivity extends BaseActivity<VipBindingBase> implements View.OnClickListener, PurchaseManager.PurchaseListener, VipPop.TryAgainListener {

    /**
     * Index 0 is used as the annual plan and index 1 as the monthly plan; it stays null until
     * onSkuDetailsLoaded runs.
     */
    public List<SkuDetails> skuDetailsList;
    /**
     * Null until prices load or a tile is chosen; while it is null, Continue launches no billing
     * flow.
     */
    public SkuDetails selectedSku;
    /**
     * 0 means annual and 1 means monthly; it picks which payment event Continue reports, and tile
     * clicks set it even when no SKUs are loaded.
     */
    public int selectedPlanIndex = 0;
    public VipPop vipPop;
    /**
     * Replaced in initView by the "FROM" extra, which is null if the activity was started without
     * it.
     */
    public String from = "";
    /**
     * Stays empty until a plan is picked; onPurchaseError reports and shows nothing while it is
     * empty.
     */
    public String planName = "";
    public String planPrice = "";
    /**
     * Records which path led to the result popup ("google" for a billing error, "back" for a user
     * cancel, "none" for success) and is sent with the purchase result.
     */
    public String popSource = "none";

    /**
     * Puts the caller's source under the "FROM" extra, which initView reads back into from.
     */
    public static void start(Context mContext, String source) {
        Intent mIntent = new Intent(mContext, SubscribeActivity.class);
        mIntent.putExtra("FROM", source);
        mContext.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subscribe;
    }

    @Override
    public void onPurchaseUpdated(Purchase purPurchase) {
        Flags.defaultFlag = "yes";
        popSource = "none";
        Builder builder = new Builder(SubscribeActivity.this);
        builder.options.dismissOnTouchOutside = Boolean.FALSE;
        BasePopupView successPop = new VipPurchaseSuccessPop(SubscribeActivity.this);
        builder.asCustom(successPop);
        successPop.show();
        AppUtils.reportVipPurchaseResult(true, planName, planPrice, from, popSource);
    }

    @Override
    public void onPurchaseError() {
        // A billing error that arrives before any plan was chosen is ignored, so no popup appears
        // and no result is reported.
        if (TextUtils.isEmpty(planName)) {
            return;
        }
        popSource = "google";
        vipPop = new VipPop(SubscribeActivity.this);
        vipPop.setContent(VipPop.VipPopType.Retry);
        Builder builder = new Builder(SubscribeActivity.this);
        builder.asCustom(vipPop);
        vipPop.show();
        // The popup reads the listener only when its retry button is clicked, so setting it after
        // show() still takes effect.
        vipPop.setOnTryAgin(this);
        AppUtils.reportEventNoParams("VipPagePopUpTryAgain");
        AppUtils.reportVipPurchaseResult(false, planName, planPrice, from, popSource);
    }

    @Override
    public void initView() {
        // Transparent status bar with the content drawn behind it
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
        window.getDecorView().setSystemUiVisibility(systemUiVisibility
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        Window contentWindow = getWindow();
        ViewGroup contentGroup = (ViewGroup) contentWindow.findViewById(android.R.id.content);
        // Reuses a placeholder view tagged "TAG_STATUS_BAR" if one exists; otherwise it adds one
        // as tall as the status bar. A second run therefore does not stack extra views.
        View statusBarView = contentGroup.findViewWithTag("TAG_STATUS_BAR");
        if (statusBarView != null) {
            if (statusBarView.getVisibility() == View.GONE) {
                statusBarView.setVisibility(View.VISIBLE);
            }
            statusBarView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            Context context = contentWindow.getContext();
            statusBarView = new View(context);
            statusBarView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    StatusBarUtils.getStatusBarHeight()));
            statusBarView.setBackgroundColor(Color.TRANSPARENT);
            statusBarView.setTag("TAG_STATUS_BAR");
            contentGroup.addView(statusBarView);
        }
        statusBarView.setBackgroundColor(Color.TRANSPARENT);
        // Lets onVipEvent receive SettingsItem posts; onDestroy unregisters it.
        EventBus.getDefault()
            .register(this);
        from = getIntent().getStringExtra("FROM");
        boolean isVip = Flags.defaultFlag.equals("yes");
        JSONObject enterParams = new JSONObject();
        try {
            enterParams.put("isVip", isVip);
            enterParams.put("source", from);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The enter event carries the current subscribed state and the entry source.
        AnalyticsTracker.getInstance().track("VipPageEnter", enterParams);
        PurchaseManager manager = PurchaseManager.instance;
        // Adding the activity to purchaseListeners lets the manager deliver SKU details and
        // purchase outcomes to the callbacks below.
        manager.billingClient.startConnection(new BillingSetupListener(manager));
        PurchaseManager listenerManager = PurchaseManager.instance;
        // The contains check keeps the activity from being added twice if initView runs again.
        if (!listenerManager.purchaseListeners.contains(this)) {
            listenerManager.purchaseListeners.add(this);
        }
        binding.ivBack.setOnClickListener(this);
        binding.layPriceMonthly.setOnClickListener(this);
        binding.layPriceAnnually.setOnClickListener(this);
        binding.layContinue.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ViewClickAspect.trackClick(v);
        if (v.getId() == R.id.ivBack) {
            finish();
        } else if (v.getId() == R.id.lay_price_annually) {
            //选择年付
            selectedPlanIndex = 0;
            // The highlight changes before the empty check. Before prices arrive, tapping a tile
            // changes only the look and selectedPlanIndex, and selectedSku stays as it was.
            binding.layPriceAnnually.setBackgroundResource(R.drawable.bg_white_r8_stroke_w2);
            binding.layPriceMonthly.setBackgroundResource(R.drawable.bg_white_r8);
            if (AppUtils.isCollectionEmpty(skuDetailsList)) {
                return;
            }
            selectedSku = skuDetailsList.get(0);
            planName = "Annually";
            planPrice = selectedSku.getPrice();
            AppUtils.reportEventNoParams("VipPageClickAnnuallyPayment");
        } else if (v.getId() == R.id.lay_price_monthly) {
            //选择月付
            selectedPlanIndex = 1;
            binding.layPriceAnnually.setBackgroundResource(R.drawable.bg_white_r8);
            binding.layPriceMonthly.setBackgroundResource(R.drawable.bg_white_r8_stroke_w2);
            // The monthly plan needs a second entry. With fewer than two, only the highlight and
            // selectedPlanIndex change.
            if (AppUtils.isCollectionEmpty(skuDetailsList) || skuDetailsList.size() < 2) {
                return;
            }
            selectedSku = skuDetailsList.get(1);
            planName = "Monthly";
            planPrice = selectedSku.getPrice();
            AppUtils.reportEventNoParams("VipPageClickMonthlyPayment");
        } else if (v.getId() == R.id.lay_continue) {
            // For a subscribed user, execution continues past this block after the popup is shown,
            // so the billing flow below still starts when a SKU is selected.
            if (Flags.defaultFlag.equals("yes")) {
                vipPop = new VipPop(SubscribeActivity.this);
                vipPop.setContent(VipPop.VipPopType.AlreadyPurchase);
                Builder builder = new Builder(SubscribeActivity.this);
                builder.options.dismissOnTouchOutside = Boolean.FALSE;
                builder.asCustom(vipPop);
                vipPop.show();
                vipPop.setOnTryAgin(this);
            }
            if (selectedSku != null) {
                PurchaseManager.instance.launchBillingFlow(SubscribeActivity.this, selectedSku);
                // The reported event follows selectedPlanIndex; for example, index 1 reports
                // "MonthlyPayment".
                if (selectedPlanIndex == 0) {
                    AppUtils.reportPaymentEvent("AnnuallyPayment");
                } else if (selectedPlanIndex == 1) {
                    AppUtils.reportPaymentEvent("MonthlyPayment");
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both registrations made in initView are undone here, so the singleton manager and the
        // event bus stop calling this finished activity.
        PurchaseManager.instance.purchaseListeners.remove(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipEvent(SettingsItem settingItem) {
        setVipState(settingItem.key);
    }

    @Override
    public void onSkuDetailsLoaded(List<SkuDetails> skuDetailsList) {
        // The list is stored on the calling thread, and the view work is posted with runOnUiThread
        // because views may only be changed on the main thread.
        this.skuDetailsList = skuDetailsList;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SubscribeActivity activity = SubscribeActivity.this;
                // With a null or empty list, the prices stay blank and Continue keeps its inactive
                // look.
                if (!AppUtils.isCollectionEmpty(activity.skuDetailsList)) {
                    binding.tvLabelAnnually.setTextColor(Color.parseColor("#292929"));
                    binding.tvLabelMonthly.setTextColor(Color.parseColor("#292929"));
                    binding.tvPriceAnnually.setTextColor(Color.parseColor("#292929"));
                    binding.tvPriceMonthly.setTextColor(Color.parseColor("#292929"));
                    binding.tvContinue.setTextColor(Color.parseColor("#FFFFFF"));
                    binding.layContinue.setBackgroundResource(R.drawable.bg_subscribe_button);
                    // Continue becomes clickable only once prices exist.
                    binding.layContinue.setClickable(true);
                    //默认选择第一个(年付)
                    selectedSku = activity.skuDetailsList.get(0);
                    planName = "Annually";
                    planPrice = selectedSku.getPrice();
                    // The annual tile shows entry 0's price and the monthly tile shows entry 1's
                    // price.
                    binding.tvPriceAnnually.setText(activity.skuDetailsList.get(0).getPrice());
                    binding.tvPriceMonthly.setText(activity.skuDetailsList.get(1).getPrice()
                    );

                    // Reapplies the stored flag, so a user who is already subscribed sees the
                    // subscribed layout once prices load.
                    setVipState(Flags.defaultFlag);
                }
            }
        });
    }

    @Override
    public void onUserCancelled() {
        popSource = "back";
        vipPop = new VipPop(SubscribeActivity.this);
        vipPop.setContent(VipPop.VipPopType.Retry);
        Builder builder = new Builder(SubscribeActivity.this);
        builder.asCustom(vipPop);
        vipPop.show();
        vipPop.setOnTryAgin(this);
        AppUtils.reportEventNoParams("VipPagePopUpTryAgain");
        AppUtils.reportVipPurchaseResult(false, planName, planPrice, from, popSource);
    }

    /**
     * Only "yes" changes the views; any other value leaves the layout as it is, so this never
     * switches back to the buy layout.
     */
    public void setVipState(String str) {
        if (str.equals("yes")) {
            binding.layAlreadyVip.setVisibility(View.VISIBLE);
            binding.layBuyVip.setVisibility(View.GONE);
        }
    }
}
