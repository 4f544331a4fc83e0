/*
 * Checks the deal module's list screen, started with the deal module's id. The first test waits
 * for three deal rows and checks the two tabs, the rows' texts, the first row's image and a
 * countdown that changes. It then checks the Loyalty page. It ends by triggering Reload and
 * waiting for a new deal page. The second test clears the stored payment settings first and checks
 * that prices still show the euro sign.
 */
package com.tormelio.kurzbyjaco.deals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.instance.payment.PaymentSettings;
import com.tormelio.kurzbyjaco.modules.deal.FragDeal;
import com.tormelio.kurzbyjaco.modules.deal.RQCtrlDeal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/**
 * The deal module as the drawer opens it: deal/get fills the Deals and Loyalty tabs with image,
 * name, price or credits and a countdown that runs; Reload loads the module again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class DealListTest {

    @Before
    public void setUp() throws Exception {
        DealsTestData.loadInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        DealsTestData.closeScreens();
    }

    @Test
    public void tabsShowDealsWithCountdownAndReload() throws Exception {
        RQCtrlDeal activity = DealsTestData.start(RQCtrlDeal.class,
                new Intent().putExtra("RC:MID", DealsTestData.moduleId("deal")));
        // Three laid-out rows means the deals have loaded; the wait allows up to 30 seconds.
        assertTrue(TestUtil.runUntil(() -> DealsTestData.dealRows(activity, R.id.deal_recyclerview).size() == 3, 30000));

        TabLayout tabs = (TabLayout) activity.findViewById(R.id.toolbar_tabs);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(2, tabs.getTabCount());
        assertEquals("Deals", tabs.getTabAt(0).getText().toString());
        assertEquals("Loyalty", tabs.getTabAt(1).getText().toString());

        // Each row holds its visible texts in order. The first deal shows both price and credits,
        // the second only a price, and the free deal shows "Free" in place of a price.
        assertEquals(Arrays.asList(
                Arrays.asList("Haircut and wash", "€ 25", "or 50 credits"),
                Arrays.asList("Colour treatment", "€ 59"),
                Arrays.asList("Free hair check", "Free")),
                DealsTestData.dealRows(activity, R.id.deal_recyclerview));
        View first = DealsTestData.list(activity, R.id.deal_recyclerview).getChildAt(0);
        ImageView image = (ImageView) first.findViewById(R.id.deal_list_item_image);
        assertTrue(TestUtil.runUntil(() -> image.getDrawable() != null, 30000));

        // The countdown to the end (2030-12-31 23:59:59) ticks every second.
        String countdown = DealsTestData.text(first, R.id.deal_timer_time);
        // The countdown is passed as the failure message, so a wrong format shows the actual text.
        assertTrue(countdown, countdown.matches("\\d+ days \\d\\d:\\d\\d:\\d\\d"));
        // The first row is fetched again on each check because the list may rebind or replace its
        // views; the wait ends once the text differs from the first reading.
        assertTrue(TestUtil.runUntil(() -> !countdown.equals(DealsTestData.text(
                DealsTestData.list(activity, R.id.deal_recyclerview).getChildAt(0), R.id.deal_timer_time)), 30000));

        ((ViewPager) activity.findViewById(R.id.deal_viewpager)).setCurrentItem(1);
        assertTrue(TestUtil.runUntil(() -> Arrays.asList(
                Arrays.asList("Hair care product", "40 credits"),
                Arrays.asList("Free haircut", "150 credits"))
                .equals(DealsTestData.dealRows(activity, R.id.loyalty_deal_recyclerview)), 30000));

        // Reload: the pages of the new load are the ones shown.
        ((ViewPager) activity.findViewById(R.id.deal_viewpager)).setCurrentItem(0);
        Fragment before = shownDealPage(activity);
        // Selects the menu item with id 1, which this activity handles as Reload.
        activity.onOptionsItemSelected(new RoboMenuItem(1));
        // The check compares references: reloading must put a different FragDeal in place, and its
        // list must again reach three rows.
        assertTrue(TestUtil.runUntil(() -> shownDealPage(activity) != before
                && DealsTestData.dealRows(activity, R.id.deal_recyclerview).size() == 3, 30000));
        assertNotSame(before, shownDealPage(activity));
    }

    /** Without stored payment settings, prices show with the euro sign. */
    @Test
    public void pricesShowWithoutStoredPaymentSettings() throws Exception {
        TormeLio.appRealm.beginTransaction();
        // The rows are deleted inside a write transaction, since Realm rejects changes made
        // outside one.
        TormeLio.appRealm.where(PaymentSettings.class).findAll().clear();
        TormeLio.appRealm.commitTransaction();
        RQCtrlDeal activity = DealsTestData.start(RQCtrlDeal.class,
                new Intent().putExtra("RC:MID", DealsTestData.moduleId("deal")));
        assertTrue(TestUtil.runUntil(() -> DealsTestData.dealRows(activity, R.id.deal_recyclerview).size() == 3, 30000));
        // Row 1 is "Colour treatment", which has only a money price, so the currency sign is
        // checked by itself.
        assertEquals(Arrays.asList("Colour treatment", "€ 59"),
                DealsTestData.dealRows(activity, R.id.deal_recyclerview).get(1));
    }

    /**
     * Returns the first added FragDeal in the fragment manager's list, or null if there is none.
     * Null entries in that list fail the instanceof check and are skipped.
     */
    private static Fragment shownDealPage(RQCtrlDeal activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragDeal && f.isAdded()) {
                return f;
            }
        }
        return null;
    }
}
