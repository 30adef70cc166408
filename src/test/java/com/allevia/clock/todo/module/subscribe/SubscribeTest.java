/*
 * Checks the subscription screen and the VIP gate against the app's local billing client. Tests
 * start a flow from the screen, then report a purchase, a cancellation or a failure through
 * LocalBillingClient, and idle the main looper so the results arrive. Every activity is opened
 * through open(), which records its controller so tearDown can take each one through pause, stop
 * and destroy. VIP state is read from Flags.defaultFlag, the SP_IS_VIP preference and the
 * already-VIP panel.
 */
package com.allevia.clock.todo.module.subscribe;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.allevia.clock.todo.R;
import com.allevia.clock.todo.module.clock.dismiss.choose.DismissByActivity;
import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.billing.BillingSetupListener;
import app.billing.LocalBillingClient;
import app.billing.PurchaseManager;
import app.util.Flags;
import app.util.SharedPrefs;

@RunWith(RobolectricTestRunner.class)
public class SubscribeTest {
    static final String ANNUALLY = "annually_subs_freetrial_20220125";
    /**
     * Each controller a test opens, closed in order by tearDown.
     */
    final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            // Each screen's lifecycle ends before the billing manager is replaced.
            c.pause().stop().destroy();
        }
        // a new process: billing owns nothing; the app's own query (as on every home start) turns VIP off
        PurchaseManager.instance = new PurchaseManager();
        PurchaseManager.instance.billingClient.startConnection(new BillingSetupListener(PurchaseManager.instance));
        // Runs the new connection's queued callbacks, so the reset VIP state is in place before
        // the next test.
        shadowOf(getMainLooper()).idle();
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        // Idling after setup lets queued main-looper work run before the caller reads the screen.
        shadowOf(getMainLooper()).idle();
        return c.get();
    }

    SubscribeActivity subscribe() {
        return open(SubscribeActivity.class, new Intent().putExtra("FROM", "test"));
    }

    static boolean vipPref() {
        // Reads false when the key has never been written.
        return SharedPrefs.preferences.getBoolean("SP_IS_VIP", false);
    }

    @Test
    public void purchaseMakesVip() throws Exception {
        // subscription: two plans with prices; Continue and a completed purchase make the user VIP
        SubscribeActivity a = subscribe();
        assertEquals("$29.99", a.binding.tvPriceAnnually.getText().toString());
        assertEquals("$4.99", a.binding.tvPriceMonthly.getText().toString());
        // The flag is off before any purchase.
        assertEquals("no", Flags.defaultFlag);
        a.binding.layContinue.performClick();
        // Reports a completed purchase of the annual plan's product id to the flow that Continue
        // started.
        LocalBillingClient.reportPurchase(ANNUALLY);
        shadowOf(getMainLooper()).idle();
        // The success dialog is recognised by its OK view.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertEquals("yes", Flags.defaultFlag);
        // The first subscription the client now returns is acknowledged.
        assertTrue(PurchaseManager.instance.billingClient.queryPurchases("subs").getPurchasesList().get(0).isAcknowledged());
        // the next start finds the subscription: SP_IS_VIP and the "already VIP" panel
        SubscribeActivity again = subscribe();
        assertTrue(vipPref());
        assertEquals(View.VISIBLE, again.binding.layAlreadyVip.getVisibility());
        assertEquals(View.GONE, again.binding.layBuyVip.getVisibility());
    }

    @Test
    public void cancelOrFailureOffersRetry() {
        // subscription: a cancelled or failed purchase shows VipPop; the flag stays off
        SubscribeActivity a = subscribe();
        // The monthly plan is selected first, so the cancelled flow is for that plan.
        a.binding.layPriceMonthly.performClick();
        a.binding.layContinue.performClick();
        LocalBillingClient.reportCancel();
        assertTrue(a.vipPop.isShow());
        assertEquals(a.getString(R.string.vip_pop_retry), a.vipPop.contentText.getText().toString());
        // Retry starts a new flow, which fails with ERROR; the popup is still showing afterwards.
        a.vipPop.retryButton.performClick();
        LocalBillingClient.reportFailure(BillingClient.BillingResponseCode.ERROR);
        assertTrue(a.vipPop.isShow());
        // A new screen opened after both outcomes still finds no purchase.
        subscribe();
        assertEquals("no", Flags.defaultFlag);
        assertFalse(vipPref());
        // The first screen never switched to the already-VIP panel.
        assertEquals(View.GONE, a.binding.layAlreadyVip.getVisibility());
    }

    @Test
    public void vipGate() throws Exception {
        // VIP gate: shake dismiss opens the subscription screen until a purchase is reported
        DismissByActivity d = open(DismissByActivity.class, new Intent());
        // Without VIP the third option leaves dismissBy at 0 and opens the subscription screen
        // with FROM set to ClockShakesDevice.
        d.binding.cbRowThird.performClick();
        Intent started = shadowOf(d).getNextStartedActivity();
        assertEquals("ClockShakesDevice", started.getStringExtra("FROM"));
        assertEquals(0, d.dismissBy);
        // The started intent is passed on unchanged, so the subscription screen sees the gate's
        // FROM value.
        SubscribeActivity s = open(SubscribeActivity.class, started);
        s.binding.layContinue.performClick();
        LocalBillingClient.reportPurchase(ANNUALLY);
        shadowOf(getMainLooper()).idle();
        // With the purchase reported, the same click puts dismissBy 1 in the result and finishes
        // the screen.
        d.binding.cbRowThird.performClick();
        assertEquals(1, shadowOf(d).getResultIntent().getIntExtra("dismissBy", -1));
        assertTrue(d.isFinishing());
    }
}
