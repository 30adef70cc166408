/*
 * Runs the subscription purchase pipeline over one billing client, which each instance creates.
 * Purchases start in launchBillingFlow, and their results come back asynchronously to the updates
 * listener. That listener fans results out to registered PurchaseListeners, filters repeats
 * through lastPurchaseToken and lastPurchaseTime, and acknowledges completed purchases that are
 * still unacknowledged. The purchases response listener is fed by the setup listener's
 * owned-subscription query, and it records VIP state in a global flag and shared preferences, then
 * broadcasts a settings event. launchInProgress and the listener list are shared across these
 * paths, and only the updates path takes the manager's lock.
 */
package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zza;
import com.google.gson.Gson;
import com.allevia.clock.todo.AlarmClockApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.settings.item.SettingsItem;
import app.ui.util.AppUtils;
import app.util.Flags;
import app.util.SharedPrefs;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

public class PurchaseManager {

    /**
     * Built in the constructor around the updates listener; the setup listener, launchBillingFlow
     * and both purchase listeners issue their calls through it.
     */
    public BillingClient billingClient;

    public Gson gson = new Gson();

    /**
     * Built while the class initializes, so the application context must already be available the
     * first time PurchaseManager is touched; otherwise the constructor's exception surfaces as an
     * ExceptionInInitializerError.
     */
    public static PurchaseManager instance = new PurchaseManager();

    /**
     * Each callback reaches every listener in list order; with an empty list, purchases are still
     * acknowledged but no announcement is made and the debounce fields stay unchanged.
     */
    public ArrayList<PurchaseListener> purchaseListeners = new ArrayList<>();

    /**
     * Set by launchBillingFlow from the launch result, and cleared when a purchase update reports
     * cancellation, an error or a pending purchase.
     */
    public boolean launchInProgress = false;

    /**
     * Wraps the single SkuDetails in a list and validates it; a null argument throws
     * IllegalArgumentException before the billing client is called.
     */
    public void launchBillingFlow(Activity activity, SkuDetails skuDetails) {
        ArrayList<SkuDetails> skuDetailsParamsList = new ArrayList<>();
        skuDetailsParamsList.add(skuDetails);

        if (skuDetailsParamsList.isEmpty()) {
            throw new IllegalArgumentException("SkuDetails must be provided.");
        }
        for (SkuDetails skuDetailsParams : skuDetailsParamsList) {
            if (skuDetailsParams == null) {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
        }
        if (skuDetailsParamsList.size() > 1) {
            SkuDetails extraSku = skuDetailsParamsList.get(0);
            String skuType = extraSku.getType();
            for (int i = 0; i < skuDetailsParamsList.size(); i++) {
                SkuDetails skuDetailsParams = skuDetailsParamsList.get(i);
                if (!skuType.equals("play_pass_subs")
                        && !skuDetailsParams.getType().equals("play_pass_subs")
                        && !skuType.equals(skuDetailsParams.getType())) {
                    throw new IllegalArgumentException("SKUs should have the same type.");
                }
            }
            String packageName = extraSku.zzc();
            for (int i = 0; i < skuDetailsParamsList.size(); i++) {
                SkuDetails skuDetailsParams = skuDetailsParamsList.get(i);
                if (!skuType.equals("play_pass_subs")
                        && !skuDetailsParams.getType().equals("play_pass_subs")
                        && !packageName.equals(skuDetailsParams.zzc())) {
                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                }
            }
        }
        // Only the first entry is used, which is the SkuDetails passed in.
        BillingFlowParams paramsBuilder = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsParamsList.get(0)).build();
        BillingResult billingResult = billingClient.launchBillingFlow(activity, paramsBuilder);

        // A launch with the OK code marks a purchase as in progress, and any other code clears the
        // mark; the purchase outcome itself arrives later in purchasesUpdatedListener.
        if (billingResult.getResponseCode() == 0) {
            launchInProgress = true;
        } else {
            launchInProgress = false;
        }
    }

    /**
     * Field initializers run before this body wherever they appear, so purchasesUpdatedListener,
     * declared further down, is already assigned when read here, and subscriptionSkus already
     * exists to be filled.
     */
    public PurchaseManager() {
        Context context = AlarmClockApplication.getAppContext();
        PurchasesUpdatedListener updatesListener = purchasesUpdatedListener;
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (updatesListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        billingClient = new LocalBillingClient(context, updatesListener);
        // These two IDs drive both the SKU details query and owned-purchase matching; their order
        // is the order in which purchasesResponseListener checks them.
        subscriptionSkus.add("annually_subs_freetrial_20220125");
        subscriptionSkus.add("monthly_subs_freetrial_20220125");
    }

    /**
     * Callbacks invoked from this class and from SkuDetailsListener, once for each registered
     * listener.
     */
    public interface PurchaseListener {
        void onSkuDetailsLoaded(List<SkuDetails> skuDetails);
        void onPurchaseUpdated(Purchase purchase);
        void onUserCancelled();
        void onPurchaseError();
    }

    //here I will try to figure out if anything has changed in purchase
    public PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

            // Any non-OK code, or an OK code with an empty list, ends here. Example: code 1 (user
            // cancelled) calls onUserCancelled, while code 0 with an empty list takes the error
            // branch; either way launchInProgress is cleared.
            if (billingResult.getResponseCode() != 0 || AppUtils.isCollectionEmpty(purchases)) {
                if (billingResult.getResponseCode() == 1) {
                    launchInProgress = false;
                    for (int i=0; i< purchaseListeners.size(); ++i) {
                        purchaseListeners.get(i).onUserCancelled();
                    }
                } else {
                    for (int i=0; i< purchaseListeners.size(); ++i) {
                        purchaseListeners.get(i).onPurchaseError();
                    }
                    launchInProgress = false;
                }
                return;
            }

            gson.toJson(purchases);
            // Each purchase is handled on its own; one whose token matches the last announced
            // token is skipped entirely, acknowledgement included.
            for (Purchase purchase : purchases) {
                if (lastPurchaseToken.equals(purchase.getPurchaseToken())) {
                    continue;
                }
                // Locking the manager keeps the check and the update of lastPurchaseToken and
                // lastPurchaseTime together when update callbacks overlap.
                synchronized (PurchaseManager.this) {
                    gson.toJson(purchase);

                    // a raw purchase state of 4 means the purchase is still pending
                    boolean purchased = purchase.getPurchaseState() != Purchase.PurchaseState.PENDING;

                    if (purchased) {
                        // Listeners hear about a completed purchase only if at least one is
                        // registered, its token is new and more than 5000 ms have passed since the
                        // last announcement. Example: with lastPurchaseTime at 0 the first
                        // purchase passes, while a second new token 3000 ms later is not announced
                        // but is still acknowledged below.
                        if (!purchaseListeners.isEmpty() && !lastPurchaseToken.equals(purchase.getPurchaseToken()) && System.currentTimeMillis() - lastPurchaseTime > 5000) {
                            lastPurchaseToken = purchase.getPurchaseToken();
                            lastPurchaseTime = System.currentTimeMillis();

                            for (int i=0; i<purchaseListeners.size(); ++i) {
                                purchaseListeners.get(i).onPurchaseUpdated(purchase);
                            }
                            purchase.getPurchaseToken();
                        }

                        // Acknowledgement runs whether or not listeners were notified, and its
                        // result goes to acknowledgeListener.
                        if (!purchase.isAcknowledged()) {
                            String token = purchase.getPurchaseToken();
                            if (token == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }

                            AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
                            billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgeListener);
                        }
                    } else {
                        // A pending purchase is reported to every listener as an error and clears
                        // the in-progress launch.
                        launchInProgress = false;

                        for (int i=0; i< purchaseListeners.size(); ++i) {
                            purchaseListeners.get(i).onPurchaseError();
                        }
                    }
                }
            }
        }
    };

    /**
     * Receives the owned-subscription query started by BillingSetupListener and turns it into VIP
     * state.
     */
    public PurchasesResponseListener purchasesResponseListener = new PurchasesResponseListener() {
        @Override
        public void onQueryPurchasesResponse(BillingResult responseCode, List<Purchase> purchasesList) {
            // An empty result marks the user as not VIP: the flag becomes "no", the preference
            // becomes false, and a "no" SettingsItem is handed to AppUtils.postEvent.
            if (AppUtils.isCollectionEmpty(purchasesList)) {
                Flags.defaultFlag = "no";
                SharedPrefs.getInstance();
                SharedPreferences preferences = SharedPrefs.preferences;
                if (preferences != null) {
                    // commit writes synchronously, so the stored value is updated before the event
                    // goes out.
                    preferences.edit().putBoolean("SP_IS_VIP", false).commit();
                }
                SettingsItem item = new SettingsItem();
                item.key = "no";
                AppUtils.postEvent(item);
                return;
            }

            gson.toJson(purchasesList);

            // SKUs form the outer loop and purchases the inner one; any non-pending purchase
            // listing a configured SKU sets VIP state, while a non-empty list with no match leaves
            // the previous flag, preference and event untouched.
            for(int j=0; j<subscriptionSkus.size(); ++j) {
                for (int i=0; i<purchasesList.size(); ++i) {
                    String sku = subscriptionSkus.get(j);
                    Purchase purchase = purchasesList.get(i);
                    ArrayList<String> productIds = new ArrayList<>();
                    productIds.addAll(purchase.getSkus());
                    if (productIds.contains(sku) && purchase.getPurchaseState() != Purchase.PurchaseState.PENDING) {
                        Flags.defaultFlag = "yes";
                        SharedPrefs.getInstance();
                        SharedPreferences preferences = SharedPrefs.preferences;
                        if (preferences != null) {
                            preferences.edit().putBoolean("SP_IS_VIP", true).commit();
                        }
                        SettingsItem item = new SettingsItem();
                        item.key = "yes";
                        // keep the latest event of this type, then deliver it
                        EventBus eventBus = EventBus.getDefault();
                        eventBus.postSticky(item);

                        // Purchases found only through this query are acknowledged here as well.
                        if (!purchase.isAcknowledged()) {
                            String token = purchase.getPurchaseToken();
                            if (token == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }

                            AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
                            billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgeListener);
                        }
                    }
                }
            }
        }
    };

    /**
     * Token of the last purchase announced to listeners; it changes only inside the locked
     * debounce branch.
     */
    public String lastPurchaseToken = "";
    /**
     * Epoch milliseconds of that announcement; starting at 0 lets the first purchase pass the 5000
     * ms gate.
     */
    public long lastPurchaseTime = 0;

    /**
     * Shared by both acknowledgement calls; its callback converts the result to JSON and returns.
     */
    public AcknowledgePurchaseResponseListener acknowledgeListener = new AcknowledgePurchaseResponseListener() {
        @Override
        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
            gson.toJson(billingResult);
        }
    };

    /**
     * Filled by the constructor, then read by the setup listener for the details query and by
     * purchasesResponseListener for matching.
     */
    public List<String> subscriptionSkus = new ArrayList<>();
}
