/*
 * Drives the cart screen for the module loaded in setUp, with lines added through WebshopTestData.
 * open builds the activity from the cart's own start helper and waits until the total view exists.
 * The first test walks line counts, the stock cap, free shipping and deleting down to the empty
 * placeholder. The second checks Next: first the minimum order, then the no-account dialog that
 * leads to registration, then the delivery or pickup checkout for the shop's delivery type.
 * mActivity is replaced on each open, so the helpers always read the last cart opened.
 */
package com.tormelio.kurzbyjaco.webshop;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.account.RQCtrlRegistration;
import com.tormelio.kurzbyjaco.modules.webshop.RQCtrlWebshopCart;
import com.tormelio.kurzbyjaco.modules.webshop.RQCtrlWebshopDelivery;
import com.tormelio.kurzbyjaco.modules.webshop.RQCtrlWebshopPickup;
import com.tormelio.kurzbyjaco.modules.webshop.WebshopDeliveryType;
import com.tormelio.kurzbyjaco.modules.webshop.model.ShopData;
import com.tormelio.kurzbyjaco.modules.webshop.utils.WebshopStringUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart lists its lines with counts and prices, the shipping and the total; + / − / delete
 * change them; Next checks the minimum order and the user and opens the checkout.
 */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /**
     * Returned by loadInstance; used for the shops, the start intents and the expected "RC:MID"
     * extra.
     */
    private int mModuleId;
    private RQCtrlWebshopCart mActivity;

    @Before
    public void setUp() throws Exception {
        mModuleId = WebshopTestData.loadInstance(RuntimeEnvironment.getApplication());
    }

    private void open(ShopData shop) throws Exception {
        // The intent is built through the cart's own start helper, so the activity gets the extras
        // its callers pass.
        Intent intent = WebshopTestData.startedBy(c -> RQCtrlWebshopCart.startWebshopCartActivity(c, null, mModuleId, shop));
        mActivity = Robolectric.buildActivity(RQCtrlWebshopCart.class, intent).setup().get();
        // The result is not asserted; if the view never appears, later lookups fail with a null
        // pointer instead.
        TestUtil.runUntil(() -> mActivity.findViewById(R.id.webshop_cart_total_cost) != null, 15000, 200);
    }

    private String text(int id) {
        return ((TextView) mActivity.findViewById(id)).getText().toString();
    }

    private View row(int position, int id) {
        RecyclerView list = (RecyclerView) mActivity.findViewById(R.id.webshop_cart_list);
        // position is the index among the list's current child views, which here are all the rows.
        return list.getChildAt(position).findViewById(id);
    }

    @Test
    public void linesCountsShippingAndTotal() throws Exception {
        WebshopTestData.addToCart("item-shampoo", "Repair shampoo", 1, 9.9, "var-shampoo-250", 40);
        WebshopTestData.addToCart("item-wax", "Matte wax", 2, 14.0, "var-wax-50", 3);
        open(WebshopTestData.loadShop(mModuleId, WebshopDeliveryType.DELIVERY, "10119"));
        assertTrue(TestUtil.runUntil(() ->
                ((RecyclerView) mActivity.findViewById(R.id.webshop_cart_list)).getChildCount() == 2, 15000, 200));

        // The count is of lines, 2, not of units, 1 + 2 = 3.
        assertEquals("2 " + TormeLio.getString("ordering_basket_items_amount"), text(R.id.webshop_cart_items_count));
        // 1 × 9.90 + 2 × 14.00 = 37.90, below 50.00, so shipping is 4.95 and the total is 42.85.
        // Row 1 shows the wax line's total, 2 × 14.0 = 28.0.
        assertEquals("37.90", text(R.id.webshop_cart_items_cost));
        assertEquals("4.95", text(R.id.webshop_cart_shipping_cost));
        assertEquals(String.format(WebshopStringUtils.FORMAT_PRICE, 42.85), text(R.id.webshop_cart_total_cost));
        assertEquals(String.format(WebshopStringUtils.FORMAT_PRICE, 28.0),
                ((TextView) row(1, R.id.webshop_cart_item_price)).getText().toString());

        // + up to the stock (3 wax), then an out-of-stock snackbar; from 50.00 shipping is free.
        row(1, R.id.amount_widget_increase).performClick();
        // Lets the updates posted by the tap run before the texts are read.
        WebshopTestData.idle();
        assertEquals("3", ((TextView) row(1, R.id.amount_widget_custom)).getText().toString());
        // Three wax make 9.90 + 42.00 = 51.90, over the minimum, so shipping drops to 0.00.
        assertEquals("51.90", text(R.id.webshop_cart_items_cost));
        assertEquals("0.00", text(R.id.webshop_cart_shipping_cost));
        // A fourth wax would exceed its stock of 3: only a snackbar follows and the cost stays.
        row(1, R.id.amount_widget_increase).performClick();
        TestUtil.runUntil(() -> TestUtil.snackbarText(mActivity) != null, 15000, 200);
        assertEquals(TormeLio.getString("catalog_order_variation_out_of_stock_basket_cannot_add_alert_text"),
                TestUtil.snackbarText(mActivity));
        assertEquals("51.90", text(R.id.webshop_cart_items_cost));

        // − stops at 1.
        row(0, R.id.amount_widget_reduce).performClick();
        // The shampoo count is already 1, so the cost is unchanged.
        assertEquals("51.90", text(R.id.webshop_cart_items_cost));

        // With the wax gone, 9.90 is below the minimum again and shipping returns; one line is
        // left, so the placeholder stays hidden.
        row(1, R.id.webshop_cart_item_delete).performClick();
        WebshopTestData.idle();
        assertEquals("9.90", text(R.id.webshop_cart_items_cost));
        assertEquals("4.95", text(R.id.webshop_cart_shipping_cost));
        assertEquals(View.GONE, mActivity.findViewById(R.id.webshop_cart_list_placeholder).getVisibility());

        // Deleting the last line shows the placeholder with the empty-basket text.
        row(0, R.id.webshop_cart_item_delete).performClick();
        WebshopTestData.idle();
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.webshop_cart_list_placeholder).getVisibility());
        assertEquals(TormeLio.getString("catalog_order_empty_basket_alert_text"), text(R.id.webshop_cart_list_placeholder));
    }

    @Test
    public void nextChecksMinimumAndUserThenOpensCheckout() throws Exception {
        WebshopTestData.addToCart("item-shampoo", "Repair shampoo", 1, 9.9, "var-shampoo-250", 40);
        ShopData shop = WebshopTestData.loadShop(mModuleId, WebshopDeliveryType.DELIVERY, "10119");
        open(shop);

        // 9.90 is under the 10.00 minimum: a snackbar ending in the minimum appears and no
        // activity is started.
        mActivity.findViewById(R.id.webshop_cart_next_button).performClick();
        TestUtil.runUntil(() -> TestUtil.snackbarText(mActivity) != null, 15000, 200);
        assertTrue(TestUtil.snackbarText(mActivity).endsWith(" 10.00"));
        assertEquals(null, shadowOf(mActivity).getNextStartedActivity());

        // Exactly the minimum is enough; without a user the dialog leads to the registration.
        TormeLio.cartRealm.beginTransaction();
        // Realm objects can only be changed inside a transaction; the open cart reads the new
        // price on the next tap.
        TormeLio.cartRealm.where(com.tormelio.kurzbyjaco.modules.webshop.model.RealmItemElement.class)
                .findFirst().setPrice(10.0);
        TormeLio.cartRealm.commitTransaction();
        mActivity.findViewById(R.id.webshop_cart_next_button).performClick();
        WebshopTestData.idle();
        // With no user stored, a dialog appears; its positive button leads to the registration
        // screen.
        assertEquals(TormeLio.getString("general_toast_no_account"), TestUtil.dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        WebshopTestData.idle();
        assertEquals(RQCtrlRegistration.class.getName(),
                shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());

        // With a user stored, Next starts the delivery checkout at once, so the intent is read
        // without idling.
        WebshopTestData.storeUser();
        mActivity.findViewById(R.id.webshop_cart_next_button).performClick();
        Intent delivery = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(RQCtrlWebshopDelivery.class.getName(), delivery.getComponent().getClassName());
        assertEquals(mModuleId, delivery.getIntExtra("RC:MID", 0));

        // A pickup shop with a location chosen sends Next to the pickup screen instead; open
        // replaces mActivity with a new cart.
        ShopData pickup = WebshopTestData.loadShop(mModuleId, WebshopDeliveryType.PICKUP, "10119");
        pickup.setSelectedPickupLocation(pickup.getPickupLocation().get(0));
        open(pickup);
        mActivity.findViewById(R.id.webshop_cart_next_button).performClick();
        assertEquals(RQCtrlWebshopPickup.class.getName(),
                shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());
    }
}
