/*
 * Runs one delivery order end to end on the delivery checkout screen. A stored user and a one-line
 * cart are prepared, the shop is loaded for a postcode, and the screen is started with the intent
 * its own static starter builds. The first purchase tap with the address empty must only show the
 * missing-info snackbar. After the address is filled, the second tap must start the reusable web
 * view for result. The test then fetches the payment URL, hands RESULT_OK back and waits for the
 * success dialog, whose positive button must reopen the webshop module with the same id.
 */
package com.tormelio.kurzbyjaco.webshop;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSpinner;
import android.widget.EditText;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.instance.Instance;
import com.tormelio.kurzbyjaco.modules.reusable.RQCtrlReusableWebview;
import com.tormelio.kurzbyjaco.modules.webshop.RQCtrlWebshop;
import com.tormelio.kurzbyjaco.modules.webshop.RQCtrlWebshopDelivery;
import com.tormelio.kurzbyjaco.modules.webshop.WebshopDeliveryType;
import com.tormelio.kurzbyjaco.modules.webshop.model.ShopData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Delivery checkout with online payment: the address fields are required, saveorder answers with
 * a payment page that opens in the web view; back from it the order status is polled until paid,
 * and the success dialog leads back to the webshop.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryCheckoutTest {

    /**
     * The view under the id must be an EditText, or the cast throws.
     */
    private static void set(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void addressChecksPaymentPageAndPaidStatus() throws Exception {
        // The returned module id keys the shop load, the starter and the final "RC:MID" check.
        int moduleId = WebshopTestData.loadInstance(RuntimeEnvironment.getApplication());
        // The stored user is what prefills the name fields checked below.
        WebshopTestData.storeUser();
        WebshopTestData.addToCart("item-conditioner", "Silk conditioner", 1, 12.5, "var-conditioner", 25);
        // The same ShopData object is handed to the starter, so the screen sees exactly this
        // delivery shop.
        ShopData shop = WebshopTestData.loadShop(moduleId, WebshopDeliveryType.DELIVERY, "10119");
        // startedBy captures the intent the app's own starter method builds, so the screen is
        // launched with the extras the app sets rather than hand-made ones.
        Intent intent = WebshopTestData.startedBy(c -> RQCtrlWebshopDelivery.startRQCtrlWebshopDeliveryActivity(c, moduleId, shop));
        final RQCtrlWebshopDelivery activity = Robolectric.buildActivity(RQCtrlWebshopDelivery.class, intent).setup().get();
        // The wait is not asserted; the prefilled first name is read right after.
        TestUtil.runUntil(() -> activity.findViewById(R.id.webshop_delivery_account_firstname) != null, 15000, 200);
        assertEquals("Anna", ((EditText) activity.findViewById(R.id.webshop_delivery_account_firstname)).getText().toString());

        set(activity, R.id.webshop_delivery_account_phone, "030 1234567");
        ((AppCompatSpinner) activity.findViewById(R.id.webshop_pickup_payment_dropdown_widget)
                .findViewById(R.id.webshop_input_field_dropdown)).setSelection(2);
        // Sits between the payment spinner change and the tap, so the selection has had its turn
        // before the form is checked.
        WebshopTestData.idle();
        // Street, house number, postcode and city are still empty, so this tap must not send the
        // order.
        activity.findViewById(R.id.webshop_delivery_complete_purchase).performClick();
        TestUtil.runUntil(() -> TestUtil.snackbarText(activity) != null, 15000, 200);
        assertEquals(TormeLio.getString("settings_account_alert_missinginfo_text"), TestUtil.snackbarText(activity));

        set(activity, R.id.webshop_delivery_account_address, "Torstrasse");
        set(activity, R.id.webshop_delivery_account_housenr, "101");
        set(activity, R.id.webshop_delivery_account_zipcode, "10119");
        set(activity, R.id.webshop_delivery_account_city, "Berlin");
        // Same tap with every required field filled; this one must lead to the payment page.
        activity.findViewById(R.id.webshop_delivery_complete_purchase).performClick();

        // The queue also holds this screen's own start; a fragment's request code is in the low 16 bits.
        final ShadowActivity.IntentForResult[] web = new ShadowActivity.IntentForResult[1];
        // Each poll takes the next started-for-result intent off the queue, so non-matching ones
        // are consumed and skipped. web is a one-element array because the lambda cannot assign a
        // local.
        assertTrue(TestUtil.runUntil(() -> (web[0] = shadowOf(activity).getNextStartedActivityForResult()) != null
                && (web[0].requestCode & 0xffff) == RQCtrlReusableWebview.WEB_REQUEST_CODE, 15000, 200));
        assertEquals(RQCtrlReusableWebview.class.getName(), web[0].intent.getComponent().getClassName());
        String paymentUrl = web[0].intent.getStringExtra("RC:MDE");

        // The user pays on the provider's page, then comes back.
        HttpURLConnection page = (HttpURLConnection) new URL(paymentUrl).openConnection();
        // Fetching the payment page is how the test pays; it must answer 200.
        assertEquals(200, page.getResponseCode());
        page.disconnect();
        // RESULT_OK without data is the return from the web view; the activity then polls the
        // order status.
        shadowOf(activity).receiveResult(web[0].intent, Activity.RESULT_OK, null);

        String success = TormeLio.getString("catalog_order_confirm_succeededorder_label",
                TormeLio.appRealm.where(Instance.class).findFirst().getName());
        assertTrue(TestUtil.runUntil(() -> success.equals(TestUtil.dialogMessage()), 15000, 200));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The webshop start is read only after the tap's work has run.
        WebshopTestData.idle();
        Intent module = shadowOf(activity).getNextStartedActivity();
        assertEquals(RQCtrlWebshop.class.getName(), module.getComponent().getClassName());
        // 0 is the default when the extra is absent, so a missing id fails the check.
        assertEquals(moduleId, module.getIntExtra("RC:MID", 0));
    }
}
