package app.billing;

import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.zza;
import com.google.android.gms.internal.play_billing.zzp;

import java.util.ArrayList;

import m.a.a.a.a0;
import m.a.a.a.e;
import m.a.a.a.g;
import m.a.a.a.i;
import m.a.a.a.l_2;
import m.a.a.a.q_2;
import m.a.a.a.r_2;
import m.a.a.a.x;
import m.a.a.a.z;

public class BillingSetupListener implements e {

    public final PurchaseManager manager;

    public BillingSetupListener(PurchaseManager manager) {
        this.manager = manager;
    }

    @Override
    public void c(g billingResult) {
        manager.gson.g(billingResult);
        if (billingResult.a == 0) {
            // query the subscriptions the user already owns
            m.a.a.a.d billingClient = (m.a.a.a.d) manager.billingClient;
            i purchasesListener = manager.purchasesResponseListener;
            if (!billingClient.c()) {
                purchasesListener.d(q_2.l, zzp.zzg());
            } else if (TextUtils.isEmpty("subs")) {
                zza.zzk("BillingClient", "Please provide a valid SKU type.");
                purchasesListener.d(q_2.f, zzp.zzg());
            } else if (billingClient.g(new l_2(billingClient, "subs", purchasesListener), 30000L, new z(purchasesListener), billingClient.d()) == null) {
                purchasesListener.d(billingClient.f(), zzp.zzg());
            }

            // load the details of the subscription products
            ArrayList<String> skus = new ArrayList<>(manager.subscriptionSkus);
            SkuDetailsListener skuDetailsListener = new SkuDetailsListener(manager);
            if (!billingClient.c()) {
                skuDetailsListener.e(q_2.l, null);
            } else if (TextUtils.isEmpty("subs")) {
                zza.zzk("BillingClient", "Please fix the input params. SKU type can't be empty.");
                skuDetailsListener.e(q_2.f, null);
            } else {
                ArrayList<r_2> skuParams = new ArrayList<>();
                for (String sku : skus) {
                    if (TextUtils.isEmpty(sku)) {
                        throw new IllegalArgumentException("SKU must be set.");
                    }
                    skuParams.add(new r_2(sku));
                }
                if (billingClient.g(new x(billingClient, "subs", skuParams, skuDetailsListener), 30000L, new a0(skuDetailsListener), billingClient.d()) == null) {
                    skuDetailsListener.e(billingClient.f(), null);
                }
            }
        }
    }

    @Override
    public void f() {
        manager.billingClient.b(this);
    }
}
