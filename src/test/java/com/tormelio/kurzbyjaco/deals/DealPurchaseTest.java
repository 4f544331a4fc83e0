/*
 * Drives the money purchase of the "Colour treatment" deal through the deal screens under
 * Robolectric, against the stub server. setUp reloads the instance and empties userRealm, each
 * test opens the deal from the home tab with DealsTestData.openDeal, and tearDown closes every
 * screen DealsTestData started. buyWithMoney ticks the terms, picks the one payment option and
 * returns the intent for RQCtrlReusableWebview. The tests then call that intent's URL on the stub
 * server to play the user's visit, feed a result back through receiveResult and wait for the
 * dialog that the polled transaction status produces.
 */
package com.tormelio.kurzbyjaco.deals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.account.RQCtrlRegistration;
import com.tormelio.kurzbyjaco.api.user.User;
import com.tormelio.kurzbyjaco.api.user.VoucherRealm;
import com.tormelio.kurzbyjaco.modules.deal.RQCtrlDeal;
import com.tormelio.kurzbyjaco.modules.deal.RQCtrlDealDetail;
import com.tormelio.kurzbyjaco.modules.reusable.RQCtrlReusableWebview;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Buying a deal with money: without an account the registration is offered; with one, buydeal
 * opens the payment page, and the transaction status polled afterwards ends in success (with the
 * user's e-mail), failure or, when nothing happens, the timeout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class DealPurchaseTest {

    /**
     * Runs before every test, so each one starts with the instance and dictionary loaded and no
     * stored user; withoutAccountOffersRegistration relies on that empty userRealm.
     */
    @Before
    public void setUp() throws Exception {
        DealsTestData.loadInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * The same two taps start both the refused and the real purchase, so the tests differ only in
     * whether a user is stored.
     */
    private static void tickTermsAndBuy(RQCtrlDealDetail detail) {
        detail.findViewById(R.id.deal_detail_terms_icon).performClick();
        detail.findViewById(R.id.deal_detail_purchase).performClick();
    }

    /** Buys "Colour treatment" and returns the payment page the app opens. */
    private static Intent buyWithMoney(RQCtrlDealDetail detail) throws Exception {
        tickTermsAndBuy(detail);
        // The payment chooser: "Colour treatment" has no credit price, so the one option.
        assertTrue(TestUtil.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recyclerview) != null, 30000));
        // Read only after runUntil saw a dialog with a recycler view, so this is the payment
        // chooser and not an earlier dialog.
        Dialog chooser = ShadowDialog.getLatestDialog();
        RecyclerView options = (RecyclerView) chooser.findViewById(R.id.dialog_recyclerview);
        // The options are filled in after the dialog shows, so the count is polled; any count
        // other than 1 fails after 30 s.
        assertTrue(TestUtil.runUntil(() -> options.getChildCount() == 1, 30000));
        assertEquals("Choose a payment method", DealsTestData.text(options.getChildAt(0), R.id.singleoption_item_title));
        // Selects the only option before tapping the dialog's button.
        options.getChildAt(0).findViewById(R.id.singleoption_item_radio).performClick();
        chooser.findViewById(R.id.dialog_button).performClick();

        // Peek waits for the start without taking it; the get below removes it, so receiveResult
        // can later be matched against this intent.
        assertTrue(TestUtil.runUntil(() -> shadowOf(detail).peekNextStartedActivityForResult() != null, 30000));
        Intent page = shadowOf(detail).getNextStartedActivityForResult().intent;
        // The chooser must lead to the payment page and not to another screen.
        assertEquals(RQCtrlReusableWebview.class.getName(), page.getComponent().getClassName());
        return page;
    }

    /**
     * Runs after failed tests too, so a test that stops halfway still closes its screens.
     */
    @After
    public void tearDown() {
        DealsTestData.closeScreens();
    }

    @Test
    public void withoutAccountOffersRegistration() throws Exception {
        // false selects the home deal list, not the loyalty tab.
        RQCtrlDealDetail detail = DealsTestData.openDeal("Colour treatment", false);
        tickTermsAndBuy(detail);
        // With no user stored, the purchase is refused with this dialog and no payment starts.
        assertEquals("Create an account first to buy deals.", TestUtil.dialogMessage());
        // clickPositive also idles the main looper, so the start of registration is recorded
        // before the next line reads it.
        DealsTestData.clickPositive();
        assertEquals(RQCtrlRegistration.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void paidPurchaseSucceeds() throws Exception {
        // newUser registers the user on the server and storeUser copies it into userRealm, which
        // makes the screen treat the user as having an account.
        DealsTestData.storeUser(DealsTestData.newUser("Eva", "Lang"));
        // The address is made unique with System.nanoTime in newUser, so the expected text is
        // built from the stored user.
        String email = TormeLio.userRealm.where(User.class).findFirst().getEmail();
        RQCtrlDealDetail detail = DealsTestData.openDeal("Colour treatment", false);
        Intent page = buyWithMoney(detail);

        // The user pays on the provider's page and comes back.
        String url = page.getStringExtra("RC:MDE");
        // Removing the stub server's base leaves the path TestUtil.http expects; the GET on it
        // marks the payment as paid.
        TestUtil.http("GET", url.substring(TestUtil.STUB_SERVER_URL.length()), null);
        // RESULT_OK alone does not mean paid: unpaidPurchaseTimesOut returns the same result and
        // ends in the timeout, so the outcome comes from the status polled afterwards.
        shadowOf(detail).receiveResult(page, Activity.RESULT_OK, null);

        String success = "Your voucher is in your account. A confirmation has been sent to " + email + ".";
        // Polled because the success dialog appears only once the status check has answered.
        assertTrue(TestUtil.runUntil(() -> success.equals(TestUtil.dialogMessage()), 30000));
        // The new voucher is fetched for the membership module.
        assertTrue(TestUtil.runUntil(() -> TormeLio.userRealm.allObjects(VoucherRealm.class).size() == 1, 30000));
        // storeUser cleared the vouchers, so the one found must be the new one.
        assertEquals("Colour treatment", TormeLio.userRealm.allObjects(VoucherRealm.class).get(0).getDeal().getName());

        // OK returns to the deal module.
        DealsTestData.clickPositive();
        // Confirming the success dialog starts the deal module.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(RQCtrlDeal.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void cancelledPaymentFails() throws Exception {
        DealsTestData.storeUser(DealsTestData.newUser("Jan", "Falk"));
        RQCtrlDealDetail detail = DealsTestData.openDeal("Colour treatment", false);
        Intent page = buyWithMoney(detail);

        String url = page.getStringExtra("RC:MDE");
        // Appending /cancel to the same path marks the payment as cancelled at the stub server.
        TestUtil.http("GET", url.substring(TestUtil.STUB_SERVER_URL.length()) + "/cancel", null);
        shadowOf(detail).receiveResult(page, Activity.RESULT_CANCELED, null);

        assertTrue(TestUtil.runUntil(() -> "The payment has not been completed.".equals(TestUtil.dialogMessage()), 30000));
        // Checked once the failure dialog shows: a failed payment fetches no voucher.
        assertEquals(0, TormeLio.userRealm.allObjects(VoucherRealm.class).size());
    }

    @Test
    public void unpaidPurchaseTimesOut() throws Exception {
        DealsTestData.storeUser(DealsTestData.newUser("Ole", "Brandt"));
        RQCtrlDealDetail detail = DealsTestData.openDeal("Colour treatment", false);
        Intent page = buyWithMoney(detail);

        // Back without paying: the status stays open through every poll (40 s of waits).
        shadowOf(detail).receiveResult(page, Activity.RESULT_OK, null);
        // Nothing is sent to the payment URL in this test.
        String timeout = "We have not received your payment yet. Please check your vouchers later.";
        // The 60 s limit leaves room above the 40 s of status waits before the timeout dialog can
        // appear.
        assertTrue(TestUtil.runUntil(() -> timeout.equals(TestUtil.dialogMessage()), 60000, 1000));
    }
}
