/*
 * Exercises the item detail screen. open() fetches a category's items through the app's own
 * WebshopService, starts the detail screen for one of them through its own starter, and waits for
 * the title. The tests then act on the spinner, checkbox, amount widget and purchase button and
 * read the price text and the cart realm. Prices are compared as strings formatted with the app's
 * FORMAT_PRICE, so the expected values follow the screen's format. Every test starts from the
 * module and delivery shop loaded in setUp.
 */
package com.tormelio.kurzbyjaco.webshop;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatSpinner;
import android.widget.EditText;
import android.widget.TextView;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.modules.webshop.RQCtrlWebshopDetail;
import com.tormelio.kurzbyjaco.modules.webshop.WebshopDeliveryType;
import com.tormelio.kurzbyjaco.modules.webshop.WebshopService;
import com.tormelio.kurzbyjaco.modules.webshop.model.ItemElement;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmItemElement;
import com.tormelio.kurzbyjaco.modules.webshop.model.ShopData;
import com.tormelio.kurzbyjaco.modules.webshop.utils.WebshopStringUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.realm.RealmResults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Item detail: images, variation spinner, option checkbox and amount price the item; Add to cart
 * checks the selection and the stock and stores the line, merging identical lines.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    /**
     * Module id from setUp, used by the service call and the screen starter.
     */
    private int mModuleId;
    /**
     * Delivery shop loaded before each test and passed to every detail screen started.
     */
    private ShopData mShop;
    /**
     * The screen under test; null until open() has run.
     */
    private RQCtrlWebshopDetail mActivity;

    @Before
    public void setUp() throws Exception {
        mModuleId = WebshopTestData.loadInstance(RuntimeEnvironment.getApplication());
        mShop = WebshopTestData.loadShop(mModuleId, WebshopDeliveryType.DELIVERY, "10119");
    }

    /**
     * Every element of the category is cast to ItemElement, so the category must hold items only.
     * The item whose uid matches is shown, and the whole list is passed along as well. If no uid
     * matches, the screen is started with a null item; if several match, the last one wins.
     */
    private void open(String categoryUid, String itemUid) throws Exception {
        List<? extends com.tormelio.kurzbyjaco.modules.webshop.model.Element> elements = TormeLio.getRetrofit()
                .create(WebshopService.class).getElements(mModuleId, categoryUid).execute().body().getCategory().getElements();
        ArrayList<ItemElement> items = new ArrayList<>();
        ItemElement item = null;
        for (Object e : elements) {
            items.add((ItemElement) e);
            if (((ItemElement) e).getUid().equals(itemUid)) {
                item = (ItemElement) e;
            }
        }
        // A final copy is needed because item is reassigned in the loop, and the lambda may only
        // capture effectively final locals.
        final ItemElement shown = item;
        Intent intent = WebshopTestData.startedBy(c -> RQCtrlWebshopDetail.startWebshopDetailActivity(c, shown, items, mModuleId, mShop));
        mActivity = Robolectric.buildActivity(RQCtrlWebshopDetail.class, intent).setup().get();
        TestUtil.runUntil(() -> mActivity.findViewById(R.id.webshop_detail_title) != null, 15000, 200);
    }

    private String price() {
        return ((TextView) mActivity.findViewById(R.id.webshop_detail_price)).getText().toString();
    }

    private EditText amount() {
        return (EditText) mActivity.findViewById(R.id.amount_widget_custom);
    }

    /**
     * The snackbar wait is not asserted, so a tap that shows none just uses up the time limit; the
     * tests check the cart or the text afterwards.
     */
    private void addToCart() throws Exception {
        mActivity.findViewById(R.id.webshop_detail_purchase).performClick();
        TestUtil.runUntil(() -> TestUtil.snackbarText(mActivity) != null, 15000, 200);
    }

    private static RealmResults<RealmItemElement> cart() {
        return TormeLio.cartRealm.where(RealmItemElement.class).findAll();
    }

    /**
     * For example, money(9.9) is 9.9 rendered through FORMAT_PRICE, the same way the price view is
     * expected to render it.
     */
    private static String money(double value) {
        return String.format(WebshopStringUtils.FORMAT_PRICE, value);
    }

    @Test
    public void selectionPricesItemAndAddMergesIdenticalLines() throws Exception {
        open("cat-care", "item-shampoo");
        assertEquals("Repair shampoo", ((TextView) mActivity.findViewById(R.id.webshop_detail_title)).getText().toString());
        assertEquals(1, ((ViewPager) mActivity.findViewById(R.id.webshop_detail_viewpager)).getAdapter().getCount());

        // No variation is chosen yet, so the add is refused with the variation-empty text and the
        // cart stays empty.
        addToCart();
        assertEquals(TormeLio.getString("ordering_product_detail_toast_variation_empty"), TestUtil.snackbarText(mActivity));
        assertEquals(0, cart().size());

        final AppCompatSpinner spinner = (AppCompatSpinner) mActivity.findViewById(R.id.webshop_input_field_dropdown);
        assertEquals(3, spinner.getAdapter().getCount());
        // Index 1 is the variation whose uid "var-shampoo-250" is checked on the stored line.
        spinner.setSelection(1);
        assertTrue(TestUtil.runUntil(() -> price().equals(money(9.9)), 15000, 200));
        ((AppCompatCheckBox) mActivity.findViewById(R.id.webshop_input_field_checkbox)).setChecked(true);
        // The option adds 2.0 to one unit: 9.9 + 2.0 = 11.9.
        assertEquals(money(11.9), price());
        mActivity.findViewById(R.id.amount_widget_increase).performClick();
        // One tap on increase makes the amount 2: 2 × 11.9 = 23.8.
        assertEquals(money(23.8), price());
        amount().setText("3");
        // A typed amount reprices as well: 3 × 11.9 = 35.7.
        assertEquals(money(35.7), price());

        addToCart();
        assertTrue(TestUtil.runUntil(() -> cart().size() == 1, 15000, 200));
        RealmItemElement line = cart().first();
        assertEquals(3, line.getCount());
        // The stored line keeps the unit price with the option, not the 35.7 total.
        assertEquals(11.9, line.getPrice(), 0.001);
        assertEquals("Size: 250 ml", line.getDescription());
        assertEquals("var-shampoo-250", line.getVariations().get(0).getUid());
        assertEquals("opt-giftwrap", line.getOptions().get(0).getUid());

        // Same variation, option and price as the stored line, so it merges into it: 3 + 3 = 6,
        // still one line.
        addToCart();
        assertTrue(TestUtil.runUntil(() -> cart().first().getCount() == 6, 15000, 200));
        assertEquals(1, cart().size());
    }

    @Test
    public void amountIsLimitedByStock() throws Exception {
        open("cat-styling", "item-wax");
        ((AppCompatSpinner) mActivity.findViewById(R.id.webshop_input_field_dropdown)).setSelection(1);
        // Variation index 1 prices the wax at 14.0.
        assertTrue(TestUtil.runUntil(() -> price().equals(money(14.0)), 15000, 200));

        amount().setText("5");
        // Typing 5 is clamped to the stock of 3 in the field itself, and the out-of-stock snackbar
        // is shown.
        assertEquals("3", amount().getText().toString());
        TestUtil.runUntil(() -> TestUtil.snackbarText(mActivity) != null, 15000, 200);
        assertEquals(TormeLio.getString("catalog_order_variation_out_of_stock_basket_cannot_add_alert_text"),
                TestUtil.snackbarText(mActivity));
        addToCart();
        assertTrue(TestUtil.runUntil(() -> cart().size() == 1, 15000, 200));
        assertEquals(3, cart().first().getCount());

        // All three are in the cart: a further add is clamped to nothing and stores nothing.
        addToCart();
        assertEquals("0", amount().getText().toString());
        assertEquals(1, cart().size());
        assertEquals(3, cart().first().getCount());
    }

    @Test
    public void itemWithoutVariationChoiceMerges() throws Exception {
        // This item needs no variation choice: the price shows at once and the stored line still
        // carries the item's single variation uid.
        open("cat-care", "item-conditioner");
        assertEquals(money(12.5), price());
        addToCart();
        assertTrue(TestUtil.runUntil(() -> cart().size() == 1, 15000, 200));
        addToCart();
        assertTrue(TestUtil.runUntil(() -> cart().first().getCount() == 2, 15000, 200));
        assertEquals(1, cart().size());
        assertEquals("var-conditioner", cart().first().getVariations().get(0).getUid());
    }
}
