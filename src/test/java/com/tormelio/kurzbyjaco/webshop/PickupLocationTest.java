/*
 * Robolectric tests for the pickup location screen. Each test loads the webshop module and a
 * pickup shop for postcode 10999 from the server through WebshopTestData. It then builds the start
 * intent with the screen's own static start method and launches the activity from that intent.
 * Both tests wait for the list to show two rows, tap the second row and read the intent the tap
 * starts. The second test recreates the activity first, so the module id and elements must still
 * reach the categories screen after recreation.
 */
package com.tormelio.kurzbyjaco.webshop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.modules.webshop.RQCtrlWebshopCategory;
import com.tormelio.kurzbyjaco.modules.webshop.RQCtrlWebshopPickupLocation;
import com.tormelio.kurzbyjaco.modules.webshop.WebshopDeliveryType;
import com.tormelio.kurzbyjaco.modules.webshop.model.Element;
import com.tormelio.kurzbyjaco.modules.webshop.model.PickupLocation;
import com.tormelio.kurzbyjaco.modules.webshop.model.ShopData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pickup locations of a loaded shop are listed with their distance; a tap chooses one and
 * opens the categories.
 */
@RunWith(RobolectricTestRunner.class)
public class PickupLocationTest {

    @Test
    public void tapChoosesLocationAndOpensCategories() throws Exception {
        int moduleId = WebshopTestData.loadInstance(RuntimeEnvironment.getApplication());
        ShopData shop = WebshopTestData.loadShop(moduleId, WebshopDeliveryType.PICKUP, "10999");
        // startedBy launches a blank activity, runs the screen's static start method from it and
        // returns the intent that method sent, so the screen starts with exactly the extras the
        // app passes.
        Intent intent = WebshopTestData.startedBy(c -> RQCtrlWebshopPickupLocation.startRQCtrlWebshopPickupLocation(c, shop,
                new ArrayList<Element>(shop.getElements()), moduleId, new ArrayList<PickupLocation>(shop.getPickupLocation())));
        RQCtrlWebshopPickupLocation activity = Robolectric.buildActivity(RQCtrlWebshopPickupLocation.class, intent)
                .setup().get();

        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.webshop_pickup_delivery_locations_recyclerview);
        // The rows may appear only after setup returns, so the test polls with TestUtil.runUntil
        // instead of asserting at once; the location checked below is the second row.
        assertTrue(TestUtil.runUntil(() -> list.getChildCount() == 2, 15000, 200));
        TextView title = (TextView) list.getChildAt(1).findViewById(R.id.webshop_pickup_locations_item_title);
        TextView distance = (TextView) list.getChildAt(1).findViewById(R.id.webshop_pickup_locations_item_distance);
        // The expected texts are what the server's shop for postcode 10999 gives for the second
        // row.
        assertEquals("Kurz by Jaco Mitte", title.getText().toString());
        assertEquals("3 km", distance.getText().toString());

        list.getChildAt(1).performClick();

        // getNextStartedActivity gives null if the tap started nothing, so the next line would
        // then fail with a NullPointerException rather than an assertion.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RQCtrlWebshopCategory.class.getName(), started.getComponent().getClassName());
        ShopData chosen = started.getParcelableExtra(RQCtrlWebshopCategory.EXTRA_SHOP_DATA);
        // The tapped row's location, id 601, must be stored as the selected one in the ShopData
        // handed to the categories screen.
        assertEquals(601, chosen.getSelectedPickupLocation().getId());
        // The extras are read by their raw keys; with the default 0, a missing module id fails
        // this check as long as loadInstance returned a nonzero id.
        assertEquals(moduleId, started.getIntExtra("RC:MID", 0));
        ArrayList<Element> elements = started.getParcelableArrayListExtra("RC:MDE");
        assertEquals(2, elements.size());
    }

    @Test
    public void tapAfterRecreationOpensCategories() throws Exception {
        int moduleId = WebshopTestData.loadInstance(RuntimeEnvironment.getApplication());
        ShopData shop = WebshopTestData.loadShop(moduleId, WebshopDeliveryType.PICKUP, "10999");
        Intent intent = WebshopTestData.startedBy(c -> RQCtrlWebshopPickupLocation.startRQCtrlWebshopPickupLocation(c, shop,
                new ArrayList<Element>(shop.getElements()), moduleId, new ArrayList<PickupLocation>(shop.getPickupLocation())));
        ActivityController<RQCtrlWebshopPickupLocation> controller =
                Robolectric.buildActivity(RQCtrlWebshopPickupLocation.class, intent).setup();
        // recreate destroys the activity and builds a new one from the same intent and its saved
        // state, so the tap below checks that the module id and elements are still passed on
        // afterwards.
        controller.recreate();

        // After recreate, controller.get() returns the new instance; the activity from before
        // recreate no longer holds the shown list.
        final RecyclerView list = (RecyclerView) controller.get().findViewById(R.id.webshop_pickup_delivery_locations_recyclerview);
        assertTrue(TestUtil.runUntil(() -> list.getChildCount() == 2, 15000, 200));
        list.getChildAt(1).performClick();

        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(moduleId, started.getIntExtra("RC:MID", 0));
        ArrayList<Element> elements = started.getParcelableArrayListExtra("RC:MDE");
        assertEquals(2, elements.size());
    }
}
