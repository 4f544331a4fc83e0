/*
 * Tests RQCtrlMembership for a registered user under Robolectric, against the stub server. setUp
 * registers a fresh user and stores it in userRealm; open starts the screen with the membership
 * module's id, and accountRows reads the text of the rows the Account list currently shows. The
 * tests poll until the server's data has reached the screen, then drive the options menu, activity
 * results and the QR scan, and check the rows, dialogs, the snackbar and userRealm. tearDown
 * closes every screen started, including both screens of the offline test.
 */
package com.tormelio.kurzbyjaco.deals;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.account.RQCtrlRegistration;
import com.tormelio.kurzbyjaco.api.user.User;
import com.tormelio.kurzbyjaco.modules.membership.RQCtrlMembership;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The membership module as the drawer opens it for a registered user: the header with avatar,
 * name and QR button, the Account tab (user/get), its edit, and the QR scan for credits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class MembershipTest {

    /**
     * Reassigned by each open(); after a second open it points at the newer screen, while the
     * older one stays open until tearDown.
     */
    private RQCtrlMembership mActivity;
    /**
     * Server id of the user registered in setUp.
     */
    private int mUserId;

    /**
     * Runs before every test, so each starts with a new user holding 0 credits and no scans.
     */
    @Before
    public void setUp() throws Exception {
        DealsTestData.loadInstance(RuntimeEnvironment.getApplication());
        mUserId = DealsTestData.newUser("Mia", "Klein");
        DealsTestData.storeUser(mUserId);
    }

    /**
     * Goes through DealsTestData.start so tearDown closes every screen opened here.
     */
    private void open() throws Exception {
        mActivity = DealsTestData.start(RQCtrlMembership.class,
                new Intent().putExtra("RC:MID", DealsTestData.moduleId("membership")));
    }

    /**
     * Reads only the rows laid out now; a missing list gives an empty result, so a runUntil
     * condition keeps polling instead of throwing.
     */
    private List<String> accountRows() {
        RecyclerView list = (RecyclerView) mActivity.findViewById(R.id.membership_account_recyclerview);
        List<String> rows = new ArrayList<>();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.membership_item_text)).getText().toString());
        }
        return rows;
    }

    /**
     * The address is unique per run, so the tests read it back from userRealm.
     */
    private String email() {
        return TormeLio.userRealm.where(User.class).findFirst().getEmail();
    }

    /**
     * Also runs after failed tests, so no screen outlives its test.
     */
    @After
    public void tearDown() {
        DealsTestData.closeScreens();
    }

    /**
     * Checks the header and tabs once the data the screen loads has arrived.
     */
    @Test
    public void homeShowsUserTabsAndQrButton() throws Exception {
        open();
        Button qr = (Button) mActivity.findViewById(R.id.qrcode_button);
        ImageView avatar = (ImageView) mActivity.findViewById(R.id.membership_image);
        // The module enables QR codes (membership/get), the avatar comes from the user's thumb.
        assertTrue(TestUtil.runUntil(() -> "Scan QR code".equals(qr.getText().toString())
                && avatar.getDrawable() != null, 30000));
        assertEquals(View.VISIBLE, qr.getVisibility());
        // Built from the first and last name given to newUser in setUp.
        assertEquals("Mia Klein", ((TextView) mActivity.findViewById(R.id.membership_name)).getText().toString());
        TabLayout tabs = (TabLayout) mActivity.findViewById(R.id.membership_tablayout);
        // Exactly two tabs: account and vouchers.
        assertEquals(2, tabs.getTabCount());
        assertEquals("My account", tabs.getTabAt(0).getText().toString());
        assertEquals("My vouchers", tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void accountShowsUserAndFallsBackOffline() throws Exception {
        open();
        // Row order: credits, full name, email, then the userfield value that newUser sent; 0
        // credits for a user who has scanned nothing.
        List<String> expected = Arrays.asList("Credits: 0", "Mia Klein", email(), "Mitte");
        assertTrue(TestUtil.runUntil(() -> expected.equals(accountRows()), 30000));

        // Offline: user/get cannot connect, the stored user is shown.
        TormeLio.getRetrofit().client().interceptors().add(chain -> chain.proceed(
                chain.request().newBuilder().url("http://127.0.0.1:1/").build()));
        // A second screen is opened because the first one already loaded before the network was
        // cut.
        open();
        assertTrue(TestUtil.runUntil(() -> expected.equals(accountRows()), 30000));
    }

    @Test
    public void editOpensRegistrationAndReloadsAccount() throws Exception {
        open();
        // Waits for all four rows so the account has loaded before the edit starts.
        assertTrue(TestUtil.runUntil(() -> accountRows().size() == 4, 30000));

        // Selecting menu item id 1 must start registration for a result, as the next lines check.
        mActivity.onOptionsItemSelected(new RoboMenuItem(1));
        // Taken from the for-result list so receiveResult below can be matched to it.
        Intent edit = shadowOf(mActivity).getNextStartedActivityForResult().intent;
        assertEquals(RQCtrlRegistration.class.getName(), edit.getComponent().getClassName());

        // Registration saved the edited user and returns OK.
        User user = TormeLio.userRealm.where(User.class).findFirst();
        // Writes to userRealm need a transaction; this stands in for the edit saved by
        // registration.
        TormeLio.userRealm.beginTransaction();
        user.setFirstname("Maria");
        TormeLio.userRealm.commitTransaction();
        // RESULT_OK makes the screen reload its rows, which now read the changed first name.
        shadowOf(mActivity).receiveResult(edit, Activity.RESULT_OK, new Intent());

        assertTrue(TestUtil.runUntil(() -> accountRows().contains("Maria Klein"), 30000));
    }

    @Test
    public void qrScanAddsCreditsAndRefusedCodeShowsError() throws Exception {
        open();
        assertTrue(TestUtil.runUntil(() -> accountRows().size() == 4, 30000));

        // The button starts a scan for a result with SCAN_ACTION rather than scanning in place.
        mActivity.findViewById(R.id.qrcode_button).performClick();
        Intent scan = shadowOf(mActivity).getNextStartedActivityForResult().intent;
        assertEquals(RQCtrlMembership.SCAN_ACTION, scan.getAction());
        // The scanned text is handed back through the SCAN_RESULT extra, as the scanner's result
        // would carry it.
        shadowOf(mActivity).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra(RQCtrlMembership.SCAN_RESULT, "KBJ-BIRTHDAY"));

        // 0 + 50: the birthday code adds 50 credits, shown in the rows and stored in userRealm.
        assertTrue(TestUtil.runUntil(() -> accountRows().contains("Credits: 50"), 30000));
        assertEquals(mActivity.getString(R.string.membership_qr_scanned), TestUtil.snackbarText(mActivity));
        assertEquals(50, TormeLio.userRealm.where(User.class).findFirst().getCredits());

        // The same code again: the server refuses it and its error text shows.
        mActivity.startScan();
        scan = shadowOf(mActivity).getNextStartedActivityForResult().intent;
        shadowOf(mActivity).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra(RQCtrlMembership.SCAN_RESULT, "KBJ-BIRTHDAY"));
        // A refused code shows the server's error as a dialog, not the success snackbar.
        assertTrue(TestUtil.runUntil(() -> "You have already scanned this QR code.".equals(TestUtil.dialogMessage()), 30000));
        // The refused scan leaves the credits at 50.
        assertTrue(accountRows().contains("Credits: 50"));
    }
}
