package app.billing;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

import m.a.a.a.g;
import m.a.a.a.k_2;

public class SkuDetailsListener implements k_2 {

    public final PurchaseManager manager;

    public SkuDetailsListener(PurchaseManager manager) {
        this.manager = manager;
    }

    @Override
    public void e(g billingResult, List<SkuDetails> skuDetailsList) {
        manager.gson.g(skuDetailsList);

        for(int i=0; i< manager.purchaseListeners.size(); ++i) {
            manager.purchaseListeners.get(i).onSkuDetailsLoaded(skuDetailsList);
        }
    }
}
