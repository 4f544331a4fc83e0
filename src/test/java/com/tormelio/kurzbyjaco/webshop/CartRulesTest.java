package com.tormelio.kurzbyjaco.webshop;

import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.modules.webshop.WebshopDeliveryType;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmItemElement;
import com.tormelio.kurzbyjaco.modules.webshop.model.ShopData;
import com.tormelio.kurzbyjaco.modules.webshop.utils.WebshopOrderUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * Cart rules: the items cost is count × unit price; below the free-shipping minimum (fees[1].min)
 * the shipping fee is fees[0].fee, from it on shipping is free; a chosen pickup location's fees
 * replace the shop's.
 */
@RunWith(RobolectricTestRunner.class)
public class CartRulesTest {

    @Test
    public void itemsCostAndShippingRules() throws Exception {
        int moduleId = WebshopTestData.loadInstance(RuntimeEnvironment.getApplication());
        WebshopTestData.addToCart("item-shampoo", "Repair shampoo", 3, 9.9, "var-shampoo-250", 40);
        WebshopTestData.addToCart("item-wax", "Matte wax", 1, 14.0, "var-wax-50", 3);
        assertEquals(43.7, WebshopOrderUtils.calculateItemsCost(
                TormeLio.cartRealm.where(RealmItemElement.class).findAll()), 0.001);

        ShopData shop = WebshopTestData.loadShop(moduleId, WebshopDeliveryType.DELIVERY, "10119");
        assertEquals(4.95, WebshopOrderUtils.calculateShipping(shop, 49.99), 0.001);
        assertEquals(0.0, WebshopOrderUtils.calculateShipping(shop, 50.0), 0.001);

        ShopData pickup = WebshopTestData.loadShop(moduleId, WebshopDeliveryType.PICKUP, "10119");
        pickup.setSelectedPickupLocation(pickup.getPickupLocation().get(0));
        assertEquals(0.0, WebshopOrderUtils.calculateShipping(pickup, 5.0), 0.001);
    }
}
