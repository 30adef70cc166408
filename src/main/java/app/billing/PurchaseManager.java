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

import m.a.a.a.c0;
import m.a.a.a.f;
import m.a.a.a.g;
import m.a.a.a.i;
import m.a.a.a.j_2;
import m.a.a.a.q_2;
import m.a.a.a.w;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseManager {

    public m.a.a.a.c billingClient;

    public Gson gson = new Gson();

    public static PurchaseManager instance = new PurchaseManager();

    public ArrayList<PurchaseListener> purchaseListeners = new ArrayList<>();

    public boolean launchInProgress = false;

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
            String skuType = extraSku.c();
            for (int i = 0; i < skuDetailsParamsList.size(); i++) {
                SkuDetails skuDetailsParams = skuDetailsParamsList.get(i);
                if (!skuType.equals("play_pass_subs")
                        && !skuDetailsParams.c().equals("play_pass_subs")
                        && !skuType.equals(skuDetailsParams.c())) {
                    throw new IllegalArgumentException("SKUs should have the same type.");
                }
            }
            String packageName = extraSku.d();
            for (int i = 0; i < skuDetailsParamsList.size(); i++) {
                SkuDetails skuDetailsParams = skuDetailsParamsList.get(i);
                if (!skuType.equals("play_pass_subs")
                        && !skuDetailsParams.c().equals("play_pass_subs")
                        && !packageName.equals(skuDetailsParams.d())) {
                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                }
            }
        }
        f paramsBuilder = new f();
        paramsBuilder.a = !skuDetailsParamsList.get(0).d().isEmpty();
        paramsBuilder.b = null;
        paramsBuilder.d = null;
        paramsBuilder.c = null;
        paramsBuilder.e = 0;
        paramsBuilder.f = skuDetailsParamsList;
        paramsBuilder.g = false;

        m.a.a.a.d billingClient = (m.a.a.a.d) this.billingClient;
        g billingResult;

        launch:
        if (!billingClient.c()) {
            // Service disconnected
            billingResult = q_2.l;
            billingClient.e(billingResult);
        } else {

            ArrayList<SkuDetails> skuDetailsList = new ArrayList(paramsBuilder.f);
            SkuDetails skuDetails2 = skuDetailsList.get(0);
            String skuType = skuDetails2.c();
            if (skuType.equals("subs") && !billingClient.h) {
                zza.zzk("BillingClient", "Current client doesn't support subscriptions.");
                billingResult = q_2.n;
                billingClient.e(billingResult);
            } else {
                boolean skuDetailsTokenRequired = paramsBuilder.g || paramsBuilder.b != null || paramsBuilder.d != null || paramsBuilder.e != 0 || paramsBuilder.a;
                if (skuDetailsTokenRequired && !billingClient.j) {
                    zza.zzk("BillingClient", "Current client doesn't support extra params for buy intent.");
                    billingResult = q_2.g;
                    billingClient.e(billingResult);
                } else if (skuDetailsList.size() > 1 && !billingClient.o) {
                    zza.zzk("BillingClient", "Current client doesn't support multi-item purchases.");
                    billingResult = q_2.o;
                    billingClient.e(billingResult);
                } else {
                    String extraParams = "";
                    for (int i = 0; i < skuDetailsList.size(); ++i) {
                        extraParams = String.valueOf(extraParams) + skuDetailsList.get(i);
                        if (i < skuDetailsList.size() - 1) {
                            extraParams = String.valueOf(extraParams) + ", ";
                        }
                    }
                    zza.zzj("BillingClient", new StringBuilder(extraParams.length() + 41 + skuType.length()).append("Constructing buy intent for ").append(extraParams).append(", item type: ").append(skuType).toString());
                    Future billingResultFuture;
                    if (billingClient.j) {
                        Bundle extraParamsBundle = zza.zze(paramsBuilder, billingClient.k, billingClient.p, billingClient.b);
                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                        ArrayList<String> offerIdTokens = new ArrayList<>();
                        ArrayList<String> offerIds = new ArrayList<>();
                        ArrayList<Integer> offerTypes = new ArrayList<>();
                        ArrayList<String> serializedDocids = new ArrayList<>();
                        boolean higherSdkNeeded = false;
                        boolean offerIdTokenNeeded = false;
                        boolean offerIdNeeded = false;
                        boolean offerTypeNeeded = false;
                        for (SkuDetails skuDetailsItem : skuDetailsList) {
                            if (!skuDetailsItem.b.optString("skuDetailsToken").isEmpty()) {
                                skuDetailsTokens.add(skuDetailsItem.b.optString("skuDetailsToken"));
                            }
                            String offerIdToken = "";
                            try {
                                JSONObject skuDetailsJson = new JSONObject(skuDetailsItem.a);
                                offerIdToken = skuDetailsJson.optString("offer_id_token");
                            } catch (JSONException ignored) {
                            }
                            String offerId = skuDetailsItem.b.optString("offer_id");
                            int offerType = skuDetailsItem.b.optInt("offer_type");
                            String serializedDocid = skuDetailsItem.b.optString("serializedDocid");
                            offerIdTokens.add(offerIdToken);
                            offerIdTokenNeeded |= !TextUtils.isEmpty(offerIdToken);
                            offerIds.add(offerId);
                            offerIdNeeded |= !TextUtils.isEmpty(offerId);
                            offerTypes.add(offerType);
                            offerTypeNeeded |= offerType != 0;
                            serializedDocids.add(serializedDocid);
                            higherSdkNeeded |= !TextUtils.isEmpty(serializedDocid);
                        }
                        if (!skuDetailsTokens.isEmpty()) {
                            extraParamsBundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                        }
                        if (offerIdTokenNeeded) {
                            if (!billingClient.m_3) {
                                billingResult = q_2.h;
                                billingClient.e(billingResult);
                                break launch;
                            }
                            extraParamsBundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                        }
                        if (offerIdNeeded) {
                            extraParamsBundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                        }
                        if (offerTypeNeeded) {
                            extraParamsBundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                        }
                        if (higherSdkNeeded) {
                            extraParamsBundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                        }
                        boolean foundPackageName = false;
                        if (!TextUtils.isEmpty(skuDetails2.d())) {
                            extraParamsBundle.putString("skuPackageName", skuDetails2.d());
                            foundPackageName = true;
                        }
                        if (!TextUtils.isEmpty(null)) {
                            extraParamsBundle.putString("accountName", null);
                        }
                        if (skuDetailsList.size() > 1) {
                            final ArrayList<String> additionalSkusList = new ArrayList<String>(skuDetailsList.size() - 1);
                            final ArrayList<String> additionalSkuTypesList = new ArrayList<String>(skuDetailsList.size() - 1);
                            for (int k = 1; k < skuDetailsList.size(); ++k) {
                                additionalSkusList.add(skuDetailsList.get(k).b());
                                additionalSkuTypesList.add(skuDetailsList.get(k).c());
                            }
                            extraParamsBundle.putStringArrayList("additionalSkus", additionalSkusList);
                            extraParamsBundle.putStringArrayList("additionalSkuTypes", additionalSkuTypesList);
                        }
                        final String proxyPackageName = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                        if (!TextUtils.isEmpty(proxyPackageName)) {

                            final String stringExtra = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                            extraParamsBundle.putString("proxyPackage", stringExtra);
                            try {
                                extraParamsBundle.putString("proxyPackageVersion", billingClient.e
                                        .getPackageManager()
                                        .getPackageInfo(stringExtra, 0).versionName);
                            } catch (PackageManager.NameNotFoundException notFound) {
                                extraParamsBundle.putString("proxyPackageVersion", "package not found");
                            }
                        }
                        final int buyFlowId;
                        buyFlowId = billingClient.n && foundPackageName ? 15 : (billingClient.k ? 9 : (paramsBuilder.g ? 7 : 6));
                        billingResultFuture = billingClient.g(new c0(billingClient, buyFlowId, skuDetails2, skuType, paramsBuilder, extraParamsBundle), 5000L, null, billingClient.c);
                    } else {
                        billingResultFuture = billingClient.g(new w(billingClient, skuDetails2, skuType), 5000L, null, billingClient.c);
                    }
                    try {
                        final Bundle buyIntentBundle = (Bundle) billingResultFuture.get(5000L, TimeUnit.MILLISECONDS);
                        int buyIntentResult = zza.zza(buyIntentBundle, "BillingClient");
                        String buyIntentDebugMessage = zza.zzh(buyIntentBundle, "BillingClient");
                        if (buyIntentResult != 0) {
                            zza.zzk("BillingClient", new StringBuilder(52).append("Unable to buy item, Error response code: ").append(buyIntentResult).toString());
                            billingResult = new g();
                            billingResult.a = buyIntentResult;
                            billingResult.b = buyIntentDebugMessage;
                            billingClient.e(billingResult);
                            break launch;
                        }
                        final Intent intent = new Intent(activity, (Class) ProxyBillingActivity.class);
                        intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                        activity.startActivity(intent);
                    } catch (CancellationException | TimeoutException ex) {
                        zza.zzk("BillingClient", new StringBuilder(String.valueOf(extraParams).length() + 68).append("Time out while launching billing flow: ").append("; for sku: ").append(extraParams).append("; try to reconnect").toString());
                        billingResult = q_2.m;
                        billingClient.e(billingResult);
                        break launch;
                    } catch (Exception ex2) {
                        zza.zzk("BillingClient", new StringBuilder(String.valueOf(extraParams).length() + 69).append("Exception while launching billing flow: ").append("; for sku: ").append(extraParams).append("; try to reconnect").toString());
                        billingResult = q_2.l;
                        billingClient.e(billingResult);
                        break launch;
                    }
                    billingResult = q_2.k;
                }
            }
        }

        if (billingResult.a == 0) {
            launchInProgress = true;
        } else {
            launchInProgress = false;
        }
    }

    public PurchaseManager() {
        Context context = AlarmClockApplication.getAppContext();
        j_2 updatesListener = purchasesUpdatedListener;
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (updatesListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        billingClient = new m.a.a.a.d(null, true, context, updatesListener);
        subscriptionSkus.add("annually_subs_freetrial_20220125");
        subscriptionSkus.add("monthly_subs_freetrial_20220125");
    }

    public interface PurchaseListener {
        void onSkuDetailsLoaded(List<SkuDetails> skuDetails);
        void onPurchaseUpdated(Purchase purchase);
        void onUserCancelled();
        void onPurchaseError();
    }

    //here I will try to figure out if anything has changed in purchase
    public j_2 purchasesUpdatedListener = new j_2() {
        @Override
        public void a(g billingResult, List<Purchase> purchases) {

            if (billingResult.a != 0 || AppUtils.isCollectionEmpty(purchases)) {
                if (billingResult.a == 1) {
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

            gson.g(purchases);
            for (Purchase purchase : purchases) {
                if (lastPurchaseToken.equals(purchase.a())) {
                    continue;
                }
                synchronized (PurchaseManager.this) {
                    gson.g(purchase);

                    // a raw purchase state of 4 means the purchase is still pending
                    boolean purchased = purchase.c.optInt("purchaseState", 1) != 4;

                    if (purchased) {
                        if (!purchaseListeners.isEmpty() && !lastPurchaseToken.equals(purchase.a()) && System.currentTimeMillis() - lastPurchaseTime > 5000) {
                            lastPurchaseToken = purchase.a();
                            lastPurchaseTime = System.currentTimeMillis();

                            for (int i=0; i<purchaseListeners.size(); ++i) {
                                purchaseListeners.get(i).onPurchaseUpdated(purchase);
                            }
                            purchase.a();
                        }

                        if (!purchase.c.optBoolean("acknowledged", true)) {
                            String token = purchase.b();
                            if (token == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }

                            m.a.a.a.a acknowledgePurchaseParams = new m.a.a.a.a();
                            acknowledgePurchaseParams.a = token;
                            billingClient.a(acknowledgePurchaseParams, acknowledgeListener);
                        }
                    } else {
                        launchInProgress = false;

                        for (int i=0; i< purchaseListeners.size(); ++i) {
                            purchaseListeners.get(i).onPurchaseError();
                        }
                    }
                }
            }
        }
    };

    public i purchasesResponseListener = new i() {
        @Override
        public void d(g responseCode, List<Purchase> purchasesList) {
            if (AppUtils.isCollectionEmpty(purchasesList)) {
                Flags.defaultFlag = "no";
                SharedPrefs.getInstance();
                SharedPreferences preferences = SharedPrefs.preferences;
                if (preferences != null) {
                    preferences.edit().putBoolean("SP_IS_VIP", false).commit();
                }
                SettingsItem item = new SettingsItem();
                item.key = "no";
                AppUtils.postEvent(item);
                return;
            }

            gson.g(purchasesList);

            for(int j=0; j<subscriptionSkus.size(); ++j) {
                for (int i=0; i<purchasesList.size(); ++i) {
                    String sku = subscriptionSkus.get(j);
                    Purchase purchase = purchasesList.get(i);
                    ArrayList<String> productIds = new ArrayList<>();
                    if (purchase.c.has("productIds")) {
                        JSONArray productIdArray = purchase.c.optJSONArray("productIds");
                        if (productIdArray != null) {
                            for (int k = 0; k < productIdArray.length(); k++) {
                                productIds.add(productIdArray.optString(k));
                            }
                        }
                    } else if (purchase.c.has("productId")) {
                        productIds.add(purchase.c.optString("productId"));
                    }
                    if (productIds.contains(sku) && purchase.c.optInt("purchaseState", 1) != 4) {
                        Flags.defaultFlag = "yes";
                        SharedPrefs.getInstance();
                        SharedPreferences preferences = SharedPrefs.preferences;
                        if (preferences != null) {
                            preferences.edit().putBoolean("SP_IS_VIP", true).commit();
                        }
                        SettingsItem item = new SettingsItem();
                        item.key = "yes";
                        // keep the latest event of this type, then deliver it
                        t.c.a.c eventBus = t.c.a.c.b();
                        synchronized (eventBus.c) {
                            eventBus.c.put(item.getClass(), item);
                        }
                        eventBus.f(item);

                        if (!purchase.c.optBoolean("acknowledged", true)) {
                            String token = purchase.b();
                            if (token == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }

                            m.a.a.a.a acknowledgePurchaseParams = new m.a.a.a.a();
                            acknowledgePurchaseParams.a = token;
                            billingClient.a(acknowledgePurchaseParams, acknowledgeListener);
                        }
                    }
                }
            }
        }
    };

    public String lastPurchaseToken = "";
    public long lastPurchaseTime = 0;

    public m.a.a.a.b acknowledgeListener = new m.a.a.a.b() {
        @Override
        public void b(g billingResult) {
            gson.g(billingResult);
        }
    };

    public List<String> subscriptionSkus = new ArrayList<>();
}
