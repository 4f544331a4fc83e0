/*
 * Runs a pickup order on the pickup checkout screen. The shop is loaded for pickup and its first
 * location is selected before the screen is started through its own starter. Changing the
 * establishment spinner must update the address. A tap with phone and payment method missing must
 * only show the missing-info snackbar. With the phone filled, the first name changed and payment
 * index 1 chosen, the tap must end in the pay-succeeded dialog, and the delivery data saved in the
 * cart realm must hold the typed values rather than the prefilled ones.
 */
package com.tormelio.kurzbyjaco.webshop;

import android.content.Intent;
import android.support.v7.widget.AppCompatSpinner;
import android.widget.EditText;
import android.widget.TextView;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.modules.webshop.RQCtrlWebshopPickup;
import com.tormelio.kurzbyjaco.modules.webshop.WebshopDeliveryType;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmDeliveryData;
import com.tormelio.kurzbyjaco.modules.webshop.model.ShopData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Pickup checkout: prefilled from the user, the establishment choice updates the address, the
 * required fields are checked, and a cash order (saveorder, no payment page) ends in the success
 * dialog with the typed details stored.
 */
@RunWith(RobolectricTestRunner.class)
public class PickupCheckoutTest {

    @Test
    public void prefillEstablishmentChecksAndCashOrder() throws Exception {
        int moduleId = WebshopTestData.loadInstance(RuntimeEnvironment.getApplication());
        WebshopTestData.storeUser();
        WebshopTestData.addToCart("item-conditioner", "Silk conditioner", 1, 12.5, "var-conditioner", 25);
        ShopData shop = WebshopTestData.loadShop(moduleId, WebshopDeliveryType.PICKUP, "10999");
        // Selecting the first location before the start makes the address view show that
        // location's address.
        shop.setSelectedPickupLocation(shop.getPickupLocation().get(0));
        Intent intent = WebshopTestData.startedBy(c -> RQCtrlWebshopPickup.startRQCtrlWebshopPickupActivity(c, moduleId, shop));
        final RQCtrlWebshopPickup activity = Robolectric.buildActivity(RQCtrlWebshopPickup.class, intent).setup().get();
        // The wait is not asserted; the prefilled fields are read right after.
        TestUtil.runUntil(() -> activity.findViewById(R.id.webshop_pickup_account_firstname) != null, 15000, 200);

        EditText firstName = (EditText) activity.findViewById(R.id.webshop_pickup_account_firstname);
        EditText phone = (EditText) activity.findViewById(R.id.webshop_pickup_account_phone);
        // Name and e-mail come prefilled from the stored user.
        assertEquals("Anna", firstName.getText().toString());
        assertEquals("Becker", ((EditText) activity.findViewById(R.id.webshop_pickup_account_lastname)).getText().toString());
        assertEquals("anna@example.com", ((EditText) activity.findViewById(R.id.webshop_pickup_account_email)).getText().toString());
        final TextView address = (TextView) activity.findViewById(R.id.webshop_pickup_address);
        assertEquals("Oranienstrasse 25, 10999 Berlin", address.getText().toString());

        AppCompatSpinner establishment = (AppCompatSpinner) activity.findViewById(R.id.webshop_pickup_establishment_dropdown_widget)
                .findViewById(R.id.webshop_input_field_dropdown);
        // Index 2 picks another establishment, and the address view must follow it.
        establishment.setSelection(2);
        assertTrue(TestUtil.runUntil(() -> address.getText().toString().equals("Torstrasse 101, 10119 Berlin"), 15000, 200));

        // No phone and no payment method: the missing-info snackbar, nothing sent.
        activity.findViewById(R.id.webshop_pickup_complete_purchase).performClick();
        TestUtil.runUntil(() -> TestUtil.snackbarText(activity) != null, 15000, 200);
        assertEquals(TormeLio.getString("settings_account_alert_missinginfo_text"), TestUtil.snackbarText(activity));

        // The first name is changed so the saved record can be told apart from the prefill.
        firstName.setText("Annika");
        phone.setText("030 1234567");
        ((AppCompatSpinner) activity.findViewById(R.id.webshop_pickup_payment_dropdown_widget)
                .findViewById(R.id.webshop_input_field_dropdown)).setSelection(1);
        // Sits between the payment choice and the tap, so the selection has had its turn before
        // the form is checked.
        WebshopTestData.idle();
        activity.findViewById(R.id.webshop_pickup_complete_purchase).performClick();

        assertTrue(TestUtil.runUntil(() ->
                TormeLio.getString("home_deal_detail_alert_pay_succeeded_info").equals(TestUtil.dialogMessage()), 15000, 200));
        // The first RealmDeliveryData in cartRealm is expected to be the record this order wrote.
        RealmDeliveryData saved = TormeLio.cartRealm.where(RealmDeliveryData.class).findFirst();
        assertEquals("Annika", saved.getFirstName());
        assertEquals("030 1234567", saved.getPhone());
    }
}
