/*
 * Drives the webshop entry screen. setUp starts it for the loaded module and waits for its
 * Delivery and Pickup tabs. page() selects a tab's page and returns its fragment, whose query box
 * and button the tests use. A picked suggestion must start the category screen with categories and
 * ShopData, and a typed postcode on Pickup must start the pickup location list; each start is read
 * from the started-activity queue. A failing network and choosing "my location" without a GPS fix
 * each have their own test.
 */
package com.tormelio.kurzbyjaco.webshop;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.modules.webshop.RQCtrlWebshop;
import com.tormelio.kurzbyjaco.modules.webshop.RQCtrlWebshopCategory;
import com.tormelio.kurzbyjaco.modules.webshop.RQCtrlWebshopPickupLocation;
import com.tormelio.kurzbyjaco.modules.webshop.RQLocationSearchAddress;
import com.tormelio.kurzbyjaco.modules.webshop.model.CategoryElement;
import com.tormelio.kurzbyjaco.modules.webshop.model.PickupLocation;
import com.tormelio.kurzbyjaco.modules.webshop.model.ShopData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opening the webshop: Delivery and Pickup tabs; an address picked from the geocoding
 * suggestions or a typed postcode loads the shop; "my location" without a fix asks for one.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenShopTest {

    /**
     * Id of the module loaded in setUp, also used to start the second screen in failedLoadSaysSo.
     */
    private int mModuleId;
    /**
     * The screen started in setUp, whose pager and started intents the tests read.
     */
    private RQCtrlWebshop mActivity;

    @Before
    public void setUp() throws Exception {
        mModuleId = WebshopTestData.loadInstance(RuntimeEnvironment.getApplication());
        mActivity = Robolectric.buildActivity(RQCtrlWebshop.class,
                new Intent().putExtra("RC:MID", mModuleId)).setup().get();
        final TabLayout tabs = (TabLayout) mActivity.findViewById(R.id.toolbar_tabs);
        // Both tabs must be there within the limit before any test touches the pager.
        assertTrue(TestUtil.runUntil(() -> tabs.getTabCount() == 2, 15000, 200));
        assertEquals(TormeLio.getString("ordering_payment_tab_delivery"), tabs.getTabAt(0).getText().toString());
        assertEquals(TormeLio.getString("ordering_payment_tab_pickup"), tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void failedLoadSaysSo() throws Exception {
        // The interceptor rewrites every request to loopback port 1, so the calls fail to connect.
        // It is added to the shared client, so every later request in this test fails too.
        TormeLio.getRetrofit().client().interceptors().add(chain -> chain.proceed(
                chain.request().newBuilder().url("http://127.0.0.1:1/").build()));
        // A second screen is built after the interceptor is in place, because the one from setUp
        // loaded before it.
        Robolectric.buildActivity(RQCtrlWebshop.class, new Intent().putExtra("RC:MID", mModuleId)).setup();
        assertTrue(TestUtil.runUntil(() -> TestUtil.dialogMessage() != null, 15000));
        assertEquals("Could not fetch webshop content. Please ensure internet is enabled and try again.",
                TestUtil.dialogMessage());
    }

    /**
     * Selects the page before looking up its fragment; the tests then call getView() on the
     * returned fragment.
     */
    private Fragment page(int position) {
        ViewPager pager = (ViewPager) mActivity.findViewById(R.id.webshop_viewpager);
        pager.setCurrentItem(position);
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    @Test
    public void deliveryLoadsShopForPickedAddress() throws Exception {
        Fragment delivery = page(0);
        final AutoCompleteTextView box = (AutoCompleteTextView) delivery.getView().findViewById(R.id.webshop_query_box);
        box.setText("Torstrasse 101");
        final ListAdapter suggestions = box.getAdapter();
        // Exactly two suggestions must come back; the second is picked and must carry the postcode
        // checked next.
        assertTrue(TestUtil.runUntil(() -> suggestions.getCount() == 2, 15000, 200));
        RQLocationSearchAddress picked = (RQLocationSearchAddress) suggestions.getItem(1);
        assertEquals("10119", picked.getPostalCode());

        // What a tap on the suggestion does: its text goes into the box, then the listener runs.
        box.setText(picked.toString());
        // Position and id 1 match the suggestion picked above; parent and view are null because
        // the listener is called directly.
        box.getOnItemClickListener().onItemClick(null, null, 1, 1);
        delivery.getView().findViewById(R.id.webshop_button).performClick();

        final Intent[] started = new Intent[1];
        // started is a one-element array so the lambda can keep the intent it takes off the queue.
        assertTrue(TestUtil.runUntil(() -> (started[0] = shadowOf(mActivity).getNextStartedActivity()) != null, 15000, 200));
        assertEquals(RQCtrlWebshopCategory.class.getName(), started[0].getComponent().getClassName());
        // Categories arrive in the "RC:MDE" extra and the shop in EXTRA_SHOP_DATA; shop 501 with
        // two delivery fees is what this address must load.
        ArrayList<CategoryElement> elements = started[0].getParcelableArrayListExtra("RC:MDE");
        assertEquals("Hair care", elements.get(0).getName());
        ShopData shop = started[0].getParcelableExtra(RQCtrlWebshopCategory.EXTRA_SHOP_DATA);
        assertEquals(501, shop.getShop().getId());
        assertEquals(2, shop.getShop().getDelivery().getFees().size());
    }

    @Test
    public void pickupLoadsLocationsForTypedPostcode() throws Exception {
        // Page 1 is Pickup; the typed postcode alone is enough, and no suggestion is picked.
        Fragment pickup = page(1);
        ((AutoCompleteTextView) pickup.getView().findViewById(R.id.webshop_query_box)).setText("10999");
        pickup.getView().findViewById(R.id.webshop_button).performClick();

        final Intent[] started = new Intent[1];
        assertTrue(TestUtil.runUntil(() -> (started[0] = shadowOf(mActivity).getNextStartedActivity()) != null, 15000, 200));
        assertEquals(RQCtrlWebshopPickupLocation.class.getName(), started[0].getComponent().getClassName());
        // Pickup locations travel in the "RC:MDPD" extra, two of them for this postcode.
        ArrayList<PickupLocation> locations = started[0].getParcelableArrayListExtra("RC:MDPD");
        assertEquals("Kurz by Jaco Kreuzberg", locations.get(0).getName());
        assertEquals(2, locations.size());
    }

    @Test
    public void myLocationWithoutFixWaitsForOne() throws Exception {
        // Permissions are granted and GPS is enabled, but no location is ever set, so the screen
        // has no fix when the entry is chosen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        Fragment delivery = page(0);
        AutoCompleteTextView box = (AutoCompleteTextView) delivery.getView().findViewById(R.id.webshop_query_box);
        box.setText("Tor");
        final ListAdapter suggestions = box.getAdapter();
        assertTrue(TestUtil.runUntil(() -> suggestions.getCount() > 0, 15000, 200));
        // The first suggestion is the one that takes the screen down the location path.
        box.getOnItemClickListener().onItemClick(null, null, 0, 0);

        TestUtil.runUntil(() -> TestUtil.snackbarText(mActivity) != null, 15000, 200);
        // Without a fix the screen shows the not-found text and keeps a progress dialog open while
        // it waits.
        assertEquals(TormeLio.getString("catalog_order_location_notfound"), TestUtil.snackbarText(mActivity));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(52.529);
        fix.setLongitude(13.401);
        // One GPS fix delivered to the enabled provider must close the progress dialog.
        shadowOf(locationManager).simulateLocation(fix);
        TestUtil.runUntil(() -> !progress.isShowing(), 15000, 200);
        assertFalse(progress.isShowing());
    }
}
