/*
 * Tests claiming loyalty deals with credits under Robolectric, against the stub server. setUp
 * registers a fresh user, scans the birthday QR code on the server for that user and then stores
 * the user with its credits in userRealm. Each test opens a deal on the loyalty tab, taps terms
 * and purchase, checks the confirmation's numbers, confirms, and checks the outcome on screen and
 * in userRealm. tearDown closes every screen DealsTestData started, including the membership
 * screen.
 */
package com.tormelio.kurzbyjaco.deals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.user.User;
import com.tormelio.kurzbyjaco.modules.deal.RQCtrlDealDetail;
import com.tormelio.kurzbyjaco.modules.membership.RQCtrlMembership;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Claiming a loyalty deal with credits: the confirmation shows the credits before and after;
 * too few credits give the code's message; a claim lowers the user's credits and the voucher
 * shows in the membership module.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class LoyaltyClaimTest {

    /**
     * Server id of the user created in setUp, needed for the scan request.
     */
    private int mUserId;

    /**
     * Runs before every test, so each claim starts from a new user with 50 credits.
     */
    @Before
    public void setUp() throws Exception {
        DealsTestData.loadInstance(RuntimeEnvironment.getApplication());
        // A new user who scanned the birthday QR code: 50 credits.
        mUserId = DealsTestData.newUser("Lia", "Hahn");
        // The scan goes to the membership module's path; moduleId looks up its id in appRealm by
        // type.
        TestUtil.http("POST", "/modules/" + DealsTestData.moduleId("membership") + "/membership/qr/scan",
                "{\"user_id\":" + mUserId + ",\"qrhash\":\"KBJ-BIRTHDAY\"}");
        // Stored after the scan so userRealm already holds the 50 credits; a new user has 0
        // (MembershipTest shows "Credits: 0").
        DealsTestData.storeUser(mUserId);
    }

    /**
     * The same taps as a money purchase; the deal's type decides that credits are used.
     */
    private static void claim(RQCtrlDealDetail detail) {
        detail.findViewById(R.id.deal_detail_terms_icon).performClick();
        detail.findViewById(R.id.deal_detail_purchase).performClick();
    }

    /**
     * Also runs after failed tests, so every screen a test started is closed.
     */
    @After
    public void tearDown() {
        DealsTestData.closeScreens();
    }

    @Test
    public void claimLowersCreditsAndAddsVoucher() throws Exception {
        // true switches openDeal to the loyalty tab before it looks for the row.
        RQCtrlDealDetail detail = DealsTestData.openDeal("Hair care product", true);
        assertEquals("40 credits", DealsTestData.text(detail.getWindow().getDecorView(), R.id.deal_detail_price));
        claim(detail);
        // The numbers come from the deal and the stored user: 50 − 40 = 10 credits left.
        assertEquals("This deal costs 40 credits and you have 50. After paying 40 credits you will have 10 credits left.",
                TestUtil.dialogMessage());
        // Only confirming this dialog sends the claim.
        DealsTestData.clickPositive();

        String email = TormeLio.userRealm.where(User.class).findFirst().getEmail();
        assertTrue(TestUtil.runUntil(() -> ("Your voucher is in your account. A confirmation has been sent to "
                + email + ".").equals(TestUtil.dialogMessage()), 30000));
        // The claim updates the stored user: 50 − 40 = 10.
        assertEquals(10, TormeLio.userRealm.where(User.class).findFirst().getCredits());
        // The detail screen refreshes its shown credits too, not only userRealm.
        assertEquals("10", DealsTestData.text(detail.getWindow().getDecorView(), R.id.deal_detail_user_credits_value));

        // Started through DealsTestData.start so tearDown closes it.
        RQCtrlMembership membership = DealsTestData.start(RQCtrlMembership.class,
                new Intent().putExtra("RC:MID", DealsTestData.moduleId("membership")));
        ((ViewPager) membership.findViewById(R.id.membership_viewpager)).setCurrentItem(1);
        RecyclerView vouchers = (RecyclerView) membership.findViewById(R.id.membership_voucher_recylerview);
        // The new user had no vouchers, so the claimed one is the only row.
        assertTrue(TestUtil.runUntil(() -> vouchers.getChildCount() == 1, 30000));
        assertEquals("Hair care product", DealsTestData.text(vouchers.getChildAt(0), R.id.membership_voucher_item_title));
    }

    @Test
    public void tooFewCreditsShowsMessage() throws Exception {
        RQCtrlDealDetail detail = DealsTestData.openDeal("Free haircut", true);
        claim(detail);
        // The confirmation is shown even when the credits are short: 50 − 150 gives −100.
        assertEquals("This deal costs 150 credits and you have 50. After paying 150 credits you will have -100 credits left.",
                TestUtil.dialogMessage());
        DealsTestData.clickPositive();

        // The refusal comes after confirming, as a snackbar, not as a dialog.
        assertTrue(TestUtil.runUntil(() -> "You do not have enough credits.".equals(TestUtil.snackbarText(detail)), 30000));
        // A refused claim leaves the stored 50 credits untouched.
        assertEquals(50, TormeLio.userRealm.where(User.class).findFirst().getCredits());
    }
}
