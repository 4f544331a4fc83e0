/*
 * Tests the pending-payment screen as reached from the provider's return link. order() places a
 * delivery order through the app's own query builder and service. Before follow() opens the return
 * link, each test visits the payment URL for paid, its "/cancel" path for cancelled, or nothing
 * for an order left open. follow() checks that the link resolves to the pending screen through the
 * package manager, then starts that screen explicitly, also for a null link. Each outcome is read
 * from the latest dialog's message and compared with a string resource.
 */
package com.tormelio.kurzbyjaco.webshop;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.instance.Instance;
import com.tormelio.kurzbyjaco.api.user.User;
import com.tormelio.kurzbyjaco.modules.webshop.RQCtrlWebshop;
import com.tormelio.kurzbyjaco.modules.webshop.RQCtrlWebshopPending;
import com.tormelio.kurzbyjaco.modules.webshop.WebshopDeliveryType;
import com.tormelio.kurzbyjaco.modules.webshop.WebshopService;
import com.tormelio.kurzbyjaco.modules.webshop.model.DeliveryQuery;
import com.tormelio.kurzbyjaco.modules.webshop.model.PurchaseWebshop;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmItemElement;
import com.tormelio.kurzbyjaco.modules.webshop.model.ShopData;
import com.tormelio.kurzbyjaco.modules.webshop.model.WebshopOrderResponse;
import com.tormelio.kurzbyjaco.modules.webshop.utils.WebshopOrderUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The payment provider's return link opens the pending screen, which polls the order status:
 * paid shows the success dialog and returns to the webshop, cancelled the failure dialog, a
 * status that stays open the timeout dialog; a link without its parameters the fatal dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class PendingTest {

    private int mModuleId;
    private RQCtrlWebshopPending mActivity;

    @Before
    public void setUp() throws Exception {
        // Loads the module whose id goes into every return link and order.
        mModuleId = WebshopTestData.loadInstance(RuntimeEnvironment.getApplication());
    }

    /** Places an order of the cart through the app's order query and service. */
    private WebshopOrderResponse order(String method, double methodFee) throws Exception {
        // The returned user supplies the user id of the order.
        User user = WebshopTestData.storeUser();
        WebshopTestData.addToCart("item-conditioner", "Silk conditioner", 1, 12.5, "var-conditioner", 25);
        ShopData shop = WebshopTestData.loadShop(mModuleId, WebshopDeliveryType.DELIVERY, "10119");
        // The query is built from the cart realm's lines, the delivery details and the chosen
        // payment method with its fee, as the app builds it.
        PurchaseWebshop query = WebshopOrderUtils.composeOrderQuery(user.getId(), shop,
                TormeLio.cartRealm.where(RealmItemElement.class).findAll(), PurchaseWebshop.DeliveryType.DELIVERY,
                new DeliveryQuery("Anna", "Becker", "anna@example.com", "030 1234567", "Torstrasse", "101", "10119",
                        "Berlin", shop.getShop().getCountry()), method, methodFee);
        // The order in the response carries the payment URL and the order code the tests use.
        return TormeLio.getRetrofit().create(WebshopService.class)
                .purchaseWebshop(mModuleId, shop.getShop().getId(), query).execute().body().getOrder();
    }

    /**
     * Fetching a URL is how the tests act on the provider's side; any answer but 200 fails the
     * test.
     */
    private static void open(String url) throws Exception {
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        page.disconnect();
    }

    private void follow(String link) {
        // A null link gives an ACTION_VIEW intent with no data, which the fatal-dialog test needs.
        Intent intent = new Intent(Intent.ACTION_VIEW, link == null ? null : Uri.parse(link));
        if (link != null) {
            // resolveActivity checks that the manifest routes this link to the pending screen;
            // there is nothing to resolve for a null link.
            ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            assertEquals(RQCtrlWebshopPending.class.getName(), target.activityInfo.name);
        }
        // The class is set explicitly after the check, so the screen is built even when there is
        // no link.
        intent.setClass(RuntimeEnvironment.getApplication(), RQCtrlWebshopPending.class);
        mActivity = Robolectric.buildActivity(RQCtrlWebshopPending.class, intent).setup().get();
    }

    private String returnLink(String code) {
        // The order code goes in as transactionid and the module id as moduleid.
        return "kurzbyjaco://webshop?transactionid=" + code + "&moduleid=" + mModuleId;
    }

    @Test
    public void paidOrderShowsSuccessAndReturnsToWebshop() throws Exception {
        WebshopOrderResponse order = order("creditcard", 1.5);
        // Visiting the payment URL is what makes this order paid before the screen polls.
        open(order.getPayment_url());
        follow(returnLink(order.getOrder_code()));

        String success = TormeLio.getString("catalog_order_confirm_succeededorder_label",
                TormeLio.appRealm.where(Instance.class).findFirst().getName());
        assertTrue(TestUtil.runUntil(() -> success.equals(TestUtil.dialogMessage()), 15000, 200));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        WebshopTestData.idle();
        Intent module = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(RQCtrlWebshop.class.getName(), module.getComponent().getClassName());
        // The webshop module must be reopened with the same module id.
        assertEquals(mModuleId, module.getIntExtra("RC:MID", 0));
    }

    @Test
    public void cancelledOrderShowsFailure() throws Exception {
        WebshopOrderResponse order = order("creditcard", 1.5);
        // The "/cancel" path cancels the payment instead of completing it.
        open(order.getPayment_url() + "/cancel");
        follow(returnLink(order.getOrder_code()));

        assertTrue(TestUtil.runUntil(() ->
                TormeLio.getString("home_deal_detail_alert_pay_failed_info").equals(TestUtil.dialogMessage()), 15000, 200));
    }

    @Test
    public void orderThatStaysOpenTimesOut() throws Exception {
        // A cash order whose payment page is never visited keeps its open status, so polling ends
        // in the timeout dialog.
        WebshopOrderResponse order = order("cash", 0.0);
        follow(returnLink(order.getOrder_code()));

        // Nine answers over 40 s of the main looper's clock.
        assertTrue(TestUtil.runUntil(() ->
                TormeLio.getString("home_deal_payment_timeout_text").equals(TestUtil.dialogMessage()), 15000, 200));
    }

    @Test
    public void linkWithoutParametersShowsFatalDialog() throws Exception {
        // Scheme and host match, but the transactionid and moduleid parameters are absent.
        follow("kurzbyjaco://webshop");
        assertTrue(TestUtil.runUntil(() ->
                TormeLio.getString("fatal_error_extracting_redirectdata").equals(TestUtil.dialogMessage()), 15000, 200));
        // Dismissed, so the second check has to find the dialog of the next screen.
        ShadowDialog.getLatestDialog().dismiss();

        // An intent with no data at all must end in the same fatal dialog.
        follow(null);
        assertTrue(TestUtil.runUntil(() ->
                TormeLio.getString("fatal_error_extracting_redirectdata").equals(TestUtil.dialogMessage()), 15000, 200));
    }
}
