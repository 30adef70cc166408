/*
 * Forwards the result of the subscription SKU details query, started by BillingSetupListener, to
 * every PurchaseListener registered on the given manager.
 */
package app.billing;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;

public class SkuDetailsListener implements SkuDetailsResponseListener {

    public final PurchaseManager manager;

    public SkuDetailsListener(PurchaseManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        manager.gson.toJson(skuDetailsList);

        // The list goes to each listener in order exactly as received, whatever code billingResult
        // carries.
        for(int i=0; i< manager.purchaseListeners.size(); ++i) {
            manager.purchaseListeners.get(i).onSkuDetailsLoaded(skuDetailsList);
        }
    }
}
