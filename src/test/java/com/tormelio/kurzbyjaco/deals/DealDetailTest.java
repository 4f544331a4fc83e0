/*
 * Checks a deal's detail screen, opened through DealsTestData with user Ben Roth stored. It reads
 * the deal's texts, waits for the image and taps it, then follows the terms dialog and the
 * checkbox that toggles Buy. Last it registers an SMS app and opens Share. There it checks the
 * provider list and the text the SMS intent carries. closeScreens runs after each test.
 */
package com.tormelio.kurzbyjaco.deals;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.modules.deal.RQCtrlDealDetail;
import com.tormelio.kurzbyjaco.modules.image.RQCtrlImageDetail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A deal opened from the list: image (a tap opens the image viewer), texts, price, the user's
 * credits, the terms (dialog and checkbox that enables Buy) and the Share menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class DealDetailTest {

    @Before
    public void setUp() throws Exception {
        DealsTestData.loadInstance(RuntimeEnvironment.getApplication());
        // The stored user is what the credits field shows; this user has 0 credits.
        DealsTestData.storeUser(DealsTestData.newUser("Ben", "Roth"));
    }

    @After
    public void tearDown() {
        DealsTestData.closeScreens();
    }

    @Test
    public void detailShowsDealTermsAndShare() throws Exception {
        RQCtrlDealDetail detail = DealsTestData.openDeal("Haircut and wash", false);
        View root = detail.getWindow().getDecorView();
        assertEquals("Haircut and wash", DealsTestData.text(root, R.id.deal_detail_title));
        assertEquals("A haircut with wash and blow-dry at half price.", DealsTestData.text(root, R.id.deal_detail_description));
        assertEquals("€ 25", DealsTestData.text(root, R.id.deal_detail_price));
        assertEquals("or 50 credits", DealsTestData.text(root, R.id.deal_detail_credits));
        assertEquals("Valid until", DealsTestData.text(root, R.id.deal_detail_validity_tag));
        assertEquals("30 06 2031", DealsTestData.text(root, R.id.deal_detail_validity_value));
        assertEquals("Credits", DealsTestData.text(root, R.id.deal_detail_user_credits_tag));
        assertEquals("0", DealsTestData.text(root, R.id.deal_detail_user_credits_value));
        // The remaining time depends on the clock, so only its shape is checked: a day count, then
        // two-digit hours, minutes and seconds.
        assertTrue(DealsTestData.text(root, R.id.deal_timer_time).matches("\\d+ days \\d\\d:\\d\\d:\\d\\d"));

        ImageView image = (ImageView) detail.findViewById(R.id.deal_detail_image);
        // The image arrives asynchronously; the tap waits for a drawable, up to 30 seconds.
        assertTrue(TestUtil.runUntil(() -> image.getDrawable() != null, 30000));
        image.performClick();
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(RQCtrlImageDetail.class.getName(), viewer.getComponent().getClassName());

        // Terms: the link shows the disclaimer, the checkbox enables Buy.
        detail.findViewById(R.id.deal_detail_terms).performClick();
        // The disclaimer dialog is not shown at once, so this waits until the latest dialog exists
        // and is showing.
        assertTrue(TestUtil.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 30000));
        assertEquals("Valid in every Kurz by Jaco salon. One voucher per visit. Not combinable with other offers.",
                DealsTestData.text(DealsTestData.alertWindow(), R.id.fullscreen_dialog_description));
        // Dismissed so that it no longer shows when the share chooser is opened later.
        ShadowDialog.getLatestDialog().dismiss();
        View buy = detail.findViewById(R.id.deal_detail_purchase);
        // Buy starts disabled until the terms are accepted.
        assertFalse(buy.isEnabled());
        detail.findViewById(R.id.deal_detail_terms_icon).performClick();
        assertTrue(buy.isEnabled());
        assertEquals(detail.getString(R.string.icon_checked), DealsTestData.text(root, R.id.deal_detail_terms_icon));
        // A second tap on the checkbox unchecks it, so Buy is disabled again.
        detail.findViewById(R.id.deal_detail_terms_icon).performClick();
        assertFalse(buy.isEnabled());

        // Share: the chooser lists the providers; SMS opens a messaging app with the deal's text.
        ResolveInfo sms = new ResolveInfo();
        sms.activityInfo = new ActivityInfo();
        sms.activityInfo.packageName = "com.example.sms";
        sms.activityInfo.name = "Sms";
        // Lets an activity resolve for sms: view intents, so the chooser has a messaging app to
        // open.
        shadowOf(detail.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("sms:")), sms);
        // Selects the menu item with id 1, which this activity handles as Share.
        detail.onOptionsItemSelected(new RoboMenuItem(1));
        AlertDialog chooser = DealsTestData.alert();
        ListView items = chooser.getListView();
        List<String> providers = new ArrayList<>();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            providers.add(items.getAdapter().getItem(i).toString());
        }
        assertEquals(Arrays.asList("Email", "Facebook", "Twitter", "Sms"), providers);
        // Position 3 is "Sms", the fourth entry of the list asserted above.
        items.performItemClick(null, 3, 3);
        Intent started = shadowOf(detail).getNextStartedActivity();
        // The started intent carries the messaging intent in EXTRA_INTENT, as a chooser intent
        // does, so the body is read from that inner intent.
        Intent message = started.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text writes its date as dd-MM-yyyy with dashes, unlike the spaced validity
        // field shown on the screen.
        assertEquals("Haircut and wash for € 25, until 31-12-2030", message.getStringExtra("sms_body"));
    }
}
