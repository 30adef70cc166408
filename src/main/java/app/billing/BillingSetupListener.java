/*
 * Reacts to the billing connection's lifecycle on behalf of the given manager. When setup reports
 * the OK code, it starts two independent async queries on the manager's billing client: owned
 * subscriptions go to the manager's purchases listener, and details for the manager's subscription
 * SKUs go to a fresh SkuDetailsListener. A dropped connection is answered by reconnecting with
 * this same listener, so each successful reconnect repeats both queries.
 */
package app.billing;

import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.zza;
import com.google.android.gms.internal.play_billing.zzp;

import java.util.ArrayList;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetailsParams;

public class BillingSetupListener implements BillingClientStateListener {

    public final PurchaseManager manager;

    public BillingSetupListener(PurchaseManager manager) {
        this.manager = manager;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        manager.gson.toJson(billingResult);
        // 0 is the library's OK code; any other setup result leaves both queries unsent.
        if (billingResult.getResponseCode() == 0) {
            // query the subscriptions the user already owns
            BillingClient billingClient = manager.billingClient;
            PurchasesResponseListener purchasesListener = manager.purchasesResponseListener;
            billingClient.queryPurchasesAsync("subs", purchasesListener);

            // load the details of the subscription products
            ArrayList<String> skus = new ArrayList<>(manager.subscriptionSkus);
            SkuDetailsListener skuDetailsListener = new SkuDetailsListener(manager);
            billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(skus).setType("subs").build(), skuDetailsListener);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Passing this routes the next finished setup back into onBillingSetupFinished.
        manager.billingClient.startConnection(this);
    }
}
