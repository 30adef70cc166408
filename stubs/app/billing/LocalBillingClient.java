// Stands in for the Google Play Billing service (not rebuilt here): a BillingClient that sells the
// two subscriptions of CATALOGUE and owns no purchase. Only a test's own call (reportPurchase,
// reportCancel, reportFailure) ends a launched purchase flow; results reach the listeners on the main looper.
package app.billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.PriceChangeFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocalBillingClient extends BillingClient {
    /** SKU, price, price in micros. */
    static final String[][] CATALOGUE = {
            {"annually_subs_freetrial_20220125", "$29.99", "29990000"},
            {"monthly_subs_freetrial_20220125", "$4.99", "4990000"}};

    static LocalBillingClient current;

    final Context context;
    final PurchasesUpdatedListener updatesListener;
    final Handler main = new Handler(Looper.getMainLooper());
    final List<Purchase> owned = new ArrayList<>();
    boolean ready;
    boolean flowOpen;
    static int orders;

    public LocalBillingClient(Context context, PurchasesUpdatedListener updatesListener) {
        this.context = context;
        this.updatesListener = updatesListener;
        current = this;
    }

    static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    /** Test hook: the open purchase flow ends with a bought subscription. */
    public static void reportPurchase(String sku) throws JSONException {
        LocalBillingClient client = current.endFlow();
        String token = "local-" + sku + "-" + (++orders);
        JSONObject json = new JSONObject().put("orderId", "GPA." + token).put("packageName", client.context.getPackageName())
                .put("productId", sku).put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                .put("purchaseToken", token).put("autoRenewing", true).put("acknowledged", false);
        Purchase purchase = new Purchase(json.toString(), "");
        client.owned.add(purchase);
        client.updatesListener.onPurchasesUpdated(result(BillingResponseCode.OK), Collections.singletonList(purchase));
    }

    /** Test hook: the user backs out of the open purchase flow. */
    public static void reportCancel() {
        reportFailure(BillingResponseCode.USER_CANCELED);
    }

    /** Test hook: the open purchase flow ends with the given error code. */
    public static void reportFailure(int code) {
        current.endFlow().updatesListener.onPurchasesUpdated(result(code), null);
    }

    LocalBillingClient endFlow() {
        if (!flowOpen) {
            throw new IllegalStateException("no purchase flow was launched");
        }
        flowOpen = false;
        return this;
    }

    /**
     * This sets ready at once, before the posted setup callback runs. The real client only reports
     * ready after it has bound to the Play service.
     */
    @Override
    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        main.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    @Override
    public void endConnection() {
        ready = false;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public int getConnectionState() {
        return ready ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED;
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        return result(FeatureType.SUBSCRIPTIONS.equals(feature) ? BillingResponseCode.OK : BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            for (String[] product : CATALOGUE) {
                if (product[0].equals(sku)) {
                    try {
                        found.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", params.getSkuType())
                                .put("price", product[1]).put("price_amount_micros", Long.parseLong(product[2]))
                                .put("price_currency_code", "USD").put("packageName", context.getPackageName()).toString()));
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        main.post(() -> listener.onSkuDetailsResponse(result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED), ready ? found : null));
    }

    /**
     * skuType is ignored here, while the real client returns only purchases of the asked type.
     */
    @Override
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        List<Purchase> purchases = ready ? new ArrayList<>(owned) : new ArrayList<>();
        main.post(() -> listener.onQueryPurchasesResponse(result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED), purchases));
    }

    /**
     * This ignores both skuType and the connection state, so owned purchases come back even after
     * endConnection.
     */
    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK), new ArrayList<>(owned));
    }

    /**
     * No purchase screen is shown, and the activity and params are ignored. Unlike the real
     * client, the flow stays open until a test calls reportPurchase, reportCancel or
     * reportFailure.
     */
    @Override
    public BillingResult launchBillingFlow(android.app.Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        flowOpen = true;
        return result(BillingResponseCode.OK);
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        for (int i = 0; i < owned.size(); i++) {
            if (owned.get(i).getPurchaseToken().equals(params.getPurchaseToken())) {
                try {
                    JSONObject json = new JSONObject(owned.get(i).getOriginalJson()).put("acknowledged", true);
                    owned.set(i, new Purchase(json.toString(), ""));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                code = BillingResponseCode.OK;
            }
        }
        BillingResult billingResult = result(code);
        main.post(() -> listener.onAcknowledgePurchaseResponse(billingResult));
    }

    /**
     * Every token gets ITEM_NOT_OWNED, even an owned one, and nothing is removed. The real client
     * consumes an owned purchase.
     */
    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        main.post(() -> listener.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED), params.getPurchaseToken()));
    }

    /**
     * This gives FEATURE_NOT_SUPPORTED and no records, where the real client returns the purchase
     * history.
     */
    @Override
    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
        main.post(() -> listener.onPurchaseHistoryResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null));
    }

    /**
     * The listener is called at once with FEATURE_NOT_SUPPORTED and no dialog is shown, unlike the
     * real price-change flow.
     */
    @Override
    public void launchPriceChangeConfirmationFlow(android.app.Activity activity, PriceChangeFlowParams params, PriceChangeConfirmationListener listener) {
        listener.onPriceChangeConfirmationResult(result(BillingResponseCode.FEATURE_NOT_SUPPORTED));
    }
}
