/*
 * Tests the cart price and stock helpers directly, without any screen. The first test fills the
 * cart through WebshopTestData and loads a delivery and a pickup shop for the same module. It then
 * checks the items cost and the shipping on both sides of the free-shipping minimum. The second
 * builds an unsaved cart line with two variations, then two options, and checks that the smallest
 * stock caps the count asked for.
 */
package com.tormelio.kurzbyjaco.webshop;

import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.modules.webshop.WebshopDeliveryType;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmItemElement;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmOption;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmVariation;
import com.tormelio.kurzbyjaco.modules.webshop.model.ShopData;
import com.tormelio.kurzbyjaco.modules.webshop.utils.WebshopOrderUtils;
import com.tormelio.kurzbyjaco.modules.webshop.utils.WebshopStockUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.RealmList;
import io.realm.RealmResults;

import static org.junit.Assert.assertEquals;

/**
 * Cart rules: the items cost is count × unit price; below the free-shipping minimum (fees[1].min)
 * the shipping fee is fees[0].fee, from it on shipping is free; a chosen pickup location's fees
 * replace the shop's; stock caps a line's count.
 */
@RunWith(RobolectricTestRunner.class)
public class CartRulesTest {

    @Test
    public void itemsCostAndShippingRules() throws Exception {
        int moduleId = WebshopTestData.loadInstance(RuntimeEnvironment.getApplication());
        // Three shampoo at 9.9 and one wax at 14.0: 29.7 + 14.0 = 43.7.
        WebshopTestData.addToCart("item-shampoo", "Repair shampoo", 3, 9.9, "var-shampoo-250", 40);
        WebshopTestData.addToCart("item-wax", "Matte wax", 1, 14.0, "var-wax-50", 3);
        // The 0.001 tolerance absorbs double rounding; 3 × 9.9 is not exactly 29.7 in binary
        // floating point.
        assertEquals(43.7, WebshopOrderUtils.calculateItemsCost(
                TormeLio.cartRealm.where(RealmItemElement.class).findAll()), 0.001);

        ShopData shop = WebshopTestData.loadShop(moduleId, WebshopDeliveryType.DELIVERY, "10119");
        // 49.99, just below the minimum, pays 4.95; exactly 50.0 ships free, so reaching the
        // minimum is enough.
        assertEquals(4.95, WebshopOrderUtils.calculateShipping(shop, 49.99), 0.001);
        assertEquals(0.0, WebshopOrderUtils.calculateShipping(shop, 50.0), 0.001);

        ShopData pickup = WebshopTestData.loadShop(moduleId, WebshopDeliveryType.PICKUP, "10119");
        // A selected pickup location's fees replace the shop's; with them even a 5.0 order ships
        // free.
        pickup.setSelectedPickupLocation(pickup.getPickupLocation().get(0));
        assertEquals(0.0, WebshopOrderUtils.calculateShipping(pickup, 5.0), 0.001);
    }

    /** A cart line's count is capped by its tightest variation and its tightest option. */
    @Test
    public void tightestVariationAndOptionCapTheCount() throws Exception {
        WebshopTestData.loadInstance(RuntimeEnvironment.getApplication());
        // The cart query stands for the cart's other lines; the line built below is never stored
        // in the realm.
        RealmResults<RealmItemElement> cart = TormeLio.cartRealm.where(RealmItemElement.class).findAll();
        RealmItemElement line = new RealmItemElement();
        line.setVariations(new RealmList<RealmVariation>());
        line.setOptions(new RealmList<RealmOption>());
        for (int stock : new int[] {6, 4}) {
            RealmVariation variation = new RealmVariation();
            variation.setUid("var-" + stock);
            variation.setServerStock(stock);
            line.getVariations().add(variation);
        }
        // Variation stocks 6 and 4 against a request of 8: the smaller stock, 4, is returned.
        assertEquals(4, WebshopStockUtils.getAvailableStocks(cart, line, 8, null));

        // The variations are emptied, so only the options limit the second check.
        line.setVariations(new RealmList<RealmVariation>());
        for (int stock : new int[] {6, 4}) {
            RealmOption option = new RealmOption();
            option.setUid("opt-" + stock);
            option.setServerStock(stock);
            line.getOptions().add(option);
        }
        assertEquals(4, WebshopStockUtils.getAvailableStocks(cart, line, 8, null));
    }
}
