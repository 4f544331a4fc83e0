/*
 * Tests the vouchers tab of RQCtrlMembership and the voucher detail under Robolectric. setUp
 * reloads the instance and empties userRealm; each test stores a user (the stub server's user 1 or
 * a new one), opens the membership screen on its second page and waits for the list or the empty
 * card. The detail tests follow a row tap into RQCtrlMembershipVoucherDetail, either through
 * DealsTestData.startNext or by building it directly and recreating it. tearDown closes the
 * screens DealsTestData started; the recreated detail is closed by its own test.
 */
package com.tormelio.kurzbyjaco.deals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.user.DealRealm;
import com.tormelio.kurzbyjaco.api.user.VoucherRealm;
import com.tormelio.kurzbyjaco.modules.image.RQCtrlImageDetail;
import com.tormelio.kurzbyjaco.modules.membership.RQCtrlMembership;
import com.tormelio.kurzbyjaco.modules.membership.RQCtrlMembershipVoucherDetail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Vouchers tab of the membership module: the user's active vouchers from the stored user
 * data, a tap opens the voucher with its image, dates and code; without active vouchers the
 * "no voucher" card shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class VouchersTest {

    /**
     * Runs before every test, so vouchers stored by one test never reach the next.
     */
    @Before
    public void setUp() throws Exception {
        DealsTestData.loadInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Page 1 of the view pager is the vouchers tab; page 0 is the account tab.
     */
    private RQCtrlMembership openVouchers() throws Exception {
        RQCtrlMembership activity = DealsTestData.start(RQCtrlMembership.class,
                new Intent().putExtra("RC:MID", DealsTestData.moduleId("membership")));
        ((ViewPager) activity.findViewById(R.id.membership_viewpager)).setCurrentItem(1);
        return activity;
    }

    /**
     * Reads a TextView's text by id, the same way DealsTestData.text does.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Closes only screens started through DealsTestData.
     */
    @After
    public void tearDown() {
        DealsTestData.closeScreens();
    }

    @Test
    public void voucherListOpensDetail() throws Exception {
        // The stub server's user 1 holds a voucher for the loyalty deal "Hair care product".
        DealsTestData.storeUser(1);
        RQCtrlMembership activity = openVouchers();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.membership_voucher_recylerview);
        // Row and image load after the screen starts, so both are polled; the image then comes
        // from the network.
        assertTrue(TestUtil.runUntil(() -> list.getChildCount() == 1
                && ((ImageView) list.getChildAt(0).findViewById(R.id.membership_voucher_item_image)).getDrawable() != null, 30000));
        View row = list.getChildAt(0);
        assertEquals("Hair care product", text(row, R.id.membership_voucher_item_title));
        // The row shows the purchase date day first without the time; the detail shows the same
        // purchase as 2016-05-02 14:30:00.
        assertEquals("02-05-2016", text(row, R.id.membership_voucher_item_date_purchased));
        // With a voucher listed, the empty card stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.vouchers_no_content).getVisibility());

        row.performClick();
        // startNext starts the requested screen and registers it for tearDown.
        Activity detail = DealsTestData.startNext(activity);
        assertTrue(detail instanceof RQCtrlMembershipVoucherDetail);
        ImageView image = (ImageView) detail.findViewById(R.id.membership_voucher_detail_image);
        // The detail image loads separately from the list image, so it is polled again.
        assertTrue(TestUtil.runUntil(() -> image.getDrawable() != null, 30000));
        assertEquals("Hair care product", text(detail.getWindow().getDecorView(), R.id.membership_voucher_detail_title));
        assertEquals("2016-05-02 14:30:00", text(detail.getWindow().getDecorView(), R.id.membership_voucher_detail_purchased_value));
        // Validity is shown as stored, with its time.
        assertEquals("2031-06-30 23:59:59", text(detail.getWindow().getDecorView(), R.id.membership_voucher_detail_validity_value));

        image.performClick();
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(RQCtrlImageDetail.class.getName(), viewer.getComponent().getClassName());
        // The image viewer receives the membership module's id under the RC:MID extra.
        assertEquals(DealsTestData.moduleId("membership"), viewer.getIntExtra("RC:MID", -1));

        // The purchase button of a voucher opens a dialog that shows its code.
        detail.findViewById(R.id.membership_voucher_detail_purchase).performClick();
        assertEquals("KBJ-1001", text(DealsTestData.alertWindow(), R.id.membership_voucher_dialog_text));
    }

    @Test
    public void noActiveVoucherShowsCard() throws Exception {
        // A new user has no vouchers on the server, so storeUser leaves userRealm without any.
        DealsTestData.storeUser(DealsTestData.newUser("Tom", "Weber"));
        // A voucher that is no longer active stays stored but is not listed.
        VoucherRealm used = new VoucherRealm();
        // A high id, so it cannot clash with vouchers that storeUser copies in.
        used.setId(99999);
        used.setCode("OLD-1");
        used.setCreated("2016-01-02 10:00:00");
        DealRealm deal = new DealRealm();
        deal.setId(31);
        deal.setName("Hair care product");
        used.setDeal(deal);
        // Stored inside a transaction before the screen opens, so the tab sees it when it reads
        // userRealm.
        TormeLio.userRealm.beginTransaction();
        TormeLio.userRealm.copyToRealmOrUpdate(used);
        TormeLio.userRealm.commitTransaction();

        RQCtrlMembership activity = openVouchers();
        View card = activity.findViewById(R.id.vouchers_no_content);
        // The card is polled because the tab decides to show it only after reading the vouchers.
        assertTrue(TestUtil.runUntil(() -> card.getVisibility() == View.VISIBLE, 30000));
        assertEquals("You have no vouchers yet.", text(card, R.id.no_content_title));
        // The stored voucher is not active, so the list stays empty.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.membership_voucher_recylerview)).getChildCount());
    }

    @Test
    public void voucherDetailSurvivesRecreation() throws Exception {
        // User 1 holds one voucher, so the list has exactly one row to tap.
        DealsTestData.storeUser(1);
        RQCtrlMembership activity = openVouchers();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.membership_voucher_recylerview);
        assertTrue(TestUtil.runUntil(() -> list.getChildCount() == 1, 30000));
        list.getChildAt(0).performClick();

        // Built directly from the recorded intent rather than through DealsTestData.start, so it
        // is not in the tearDown list.
        ActivityController<RQCtrlMembershipVoucherDetail> detail = Robolectric.buildActivity(
                RQCtrlMembershipVoucherDetail.class, shadowOf(activity).getNextStartedActivity()).setup();
        // Destroys and rebuilds the screen as a configuration change would; the title must come
        // back from the intent or saved state.
        detail.recreate();
        // Runs the work posted during recreation before the title is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hair care product",
                text(detail.get().getWindow().getDecorView(), R.id.membership_voucher_detail_title));
        // Closed here because tearDown does not know this controller.
        detail.pause().stop().destroy();
    }
}
