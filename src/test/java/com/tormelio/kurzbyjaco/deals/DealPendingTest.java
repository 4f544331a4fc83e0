/*
 * Checks the screen that the payment return link opens. Orders are placed and paid through the
 * stub server with TestUtil.http. openLink first makes sure the link resolves to RQCtrlDealPending
 * and then starts it. statusRequests adds an interceptor to the app's HTTP client that records
 * each status poll, and can pay the order during the ninth. The tests cover an order paid in
 * advance, one paid on the ninth poll, and leaving the screen while polls continue. They also
 * cover links whose parameters are missing or not numeric.
 */
package com.tormelio.kurzbyjaco.deals;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.instance.Instance;
import com.tormelio.kurzbyjaco.api.module.Module;
import com.tormelio.kurzbyjaco.modules.deal.RQCtrlDeal;
import com.tormelio.kurzbyjaco.modules.deal.RQCtrlDealPending;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The payment provider's return link opens the pending screen, which polls the transaction and
 * leads back to the deal module; a link without its parameters gives the fatal-error dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class DealPendingTest {

    @Before
    public void setUp() throws Exception {
        DealsTestData.loadInstance(RuntimeEnvironment.getApplication());
    }

    private static RQCtrlDealPending openLink(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(RQCtrlDealPending.class.getName(), target.activityInfo.name);
        return DealsTestData.start(RQCtrlDealPending.class, intent);
    }

    @After
    public void tearDown() {
        DealsTestData.closeScreens();
    }

    @Test
    public void paidTransactionRedirectsToDeals() throws Exception {
        int dealModule = DealsTestData.moduleId("deal");
        int userId = DealsTestData.newUser("Kim", "Sauer");
        // Buys deal 22 with money for a new user; the reply holds order_id and payment_url.
        JsonObject order = TestUtil.http("POST", "/modules/" + dealModule + "/deal/buydeal/22",
                "{\"paymenttype\":\"money\",\"user_id\":" + userId + "}");
        String orderId = order.get("order_id").getAsString();
        // Calling the payment page pays the order before the link is opened. payment_url is
        // absolute, so the stub server's prefix is cut off to leave the path that TestUtil.http
        // takes.
        TestUtil.http("GET", order.get("payment_url").getAsString().substring(TestUtil.STUB_SERVER_URL.length()), null);

        RQCtrlDealPending pending = openLink("kurzbyjaco://deal?transactionid=" + orderId + "&moduleid=" + dealModule);
        // The success message includes the stored instance's name.
        String success = "Thank you for your order at " + TormeLio.appRealm.where(Instance.class).findFirst().getName() + "!";
        assertTrue(TestUtil.runUntil(() -> success.equals(TestUtil.dialogMessage()), 30000));
        DealsTestData.clickPositive();

        // Confirming the dialog leads to the deal module, with its id in "RC:MID".
        Intent next = shadowOf(pending).getNextStartedActivity();
        assertEquals(RQCtrlDeal.class.getName(), next.getComponent().getClassName());
        assertEquals(dealModule, next.getIntExtra("RC:MID", 0));
    }

    /** Creates an unpaid order and returns its id; paymentUrl[0] gets the page that pays it. */
    private static String unpaidOrder(int dealModule, String[] paymentUrl) throws Exception {
        int userId = DealsTestData.newUser("Kim", "Sauer");
        JsonObject order = TestUtil.http("POST", "/modules/" + dealModule + "/deal/buydeal/22",
                "{\"paymenttype\":\"money\",\"user_id\":" + userId + "}");
        // Only the path is kept, since the stub server's prefix is cut off; the caller gets it
        // through the one-element array, because the order id is the return value.
        paymentUrl[0] = order.get("payment_url").getAsString().substring(TestUtil.STUB_SERVER_URL.length());
        return order.get("order_id").getAsString();
    }

    /** Records each status request; the ninth is let through only after the order is paid. */
    private static List<String> statusRequests(String payOnNinth) {
        // Copy-on-write, because the interceptor adds from the HTTP thread while the test thread
        // reads the size.
        List<String> asked = new CopyOnWriteArrayList<>();
        TormeLio.getRetrofit().client().interceptors().add(chain -> {
            if (chain.request().urlString().contains("transaction/getstatus")) {
                asked.add(chain.request().urlString());
                // The order is paid before the ninth status request goes on, so that same request
                // already sees it paid. With null, nothing is paid and every poll sees a pending
                // order.
                if (asked.size() == 9 && payOnNinth != null) {
                    try {
                        TestUtil.http("GET", payOnNinth, null);
                    } catch (Exception e) {
                        // An interceptor may only throw IOException, so any other failure of the
                        // pay call is wrapped in one.
                        throw new java.io.IOException(e);
                    }
                }
            }
            return chain.proceed(chain.request());
        });
        return asked;
    }

    @Test
    public void paymentCompletedOnTheLastPollShowsSuccess() throws Exception {
        int dealModule = DealsTestData.moduleId("deal");
        String[] paymentUrl = new String[1];
        String orderId = unpaidOrder(dealModule, paymentUrl);
        List<String> asked = statusRequests(paymentUrl[0]);

        openLink("kurzbyjaco://deal?transactionid=" + orderId + "&moduleid=" + dealModule);
        String success = "Thank you for your order at " + TormeLio.appRealm.where(Instance.class).findFirst().getName() + "!";
        // The progress dialog shows while polling goes on; the wait ends when a dialog other than
        // it shows a message.
        assertTrue(TestUtil.runUntil(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                && TestUtil.dialogMessage() != null, 30000, 500));
        // Exactly nine polls: none came after the one that saw the order paid.
        assertEquals(9, asked.size());
        assertEquals(success, TestUtil.dialogMessage());
    }

    @Test
    public void leavingWhilePendingStopsPolling() throws Exception {
        int dealModule = DealsTestData.moduleId("deal");
        String orderId = unpaidOrder(dealModule, new String[1]);
        List<String> asked = statusRequests(null);

        openLink("kurzbyjaco://deal?transactionid=" + orderId + "&moduleid=" + dealModule);
        // At least two polls show that polling is running before the screen is left.
        assertTrue(TestUtil.runUntil(() -> asked.size() >= 2, 30000));
        DealsTestData.closeScreens();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        int before = asked.size();
        // This moves the main looper a minute ahead, gives background threads a moment, then runs
        // what they posted. The count must not grow, which shows that no poll ran after leaving.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, asked.size());
    }

    @Test
    public void linkWithoutParametersShowsFatalError() throws Exception {
        // The link has moduleid but no transactionid.
        RQCtrlDealPending pending = openLink("kurzbyjaco://deal?moduleid=" + DealsTestData.moduleId("deal"));
        assertTrue(TestUtil.runUntil(() -> "The payment data could not be read.".equals(TestUtil.dialogMessage()), 30000));
        DealsTestData.clickPositive();

        // It leads to the first module.
        Module first = TormeLio.appRealm.where(Module.class).findFirst();
        Intent next = shadowOf(pending).getNextStartedActivity();
        assertEquals(first.getId(), next.getIntExtra("RC:MID", 0));
    }

    @Test
    public void linkWithNonNumericModuleShowsFatalError() throws Exception {
        // A transaction id is present, but moduleid is not a number; that alone gives the same
        // fatal error.
        openLink("kurzbyjaco://deal?transactionid=1&moduleid=abc");
        assertTrue(TestUtil.runUntil(() -> "The payment data could not be read.".equals(TestUtil.dialogMessage()), 30000));
    }
}
