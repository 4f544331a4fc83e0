package com.tormelio.kurzbyjaco.modules.webshop.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tormelio.kurzbyjaco.modules.webshop.model.AdditionalCostsQuery;
import com.tormelio.kurzbyjaco.modules.webshop.model.Delivery;
import com.tormelio.kurzbyjaco.modules.webshop.model.DeliveryFee;
import com.tormelio.kurzbyjaco.modules.webshop.model.DeliveryQuery;
import com.tormelio.kurzbyjaco.modules.webshop.model.ItemQuery;
import com.tormelio.kurzbyjaco.modules.webshop.model.OptionQuery;
import com.tormelio.kurzbyjaco.modules.webshop.model.PaymentQuery;
import com.tormelio.kurzbyjaco.modules.webshop.model.PurchaseWebshop;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmItemElement;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmOption;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmVariation;
import com.tormelio.kurzbyjaco.modules.webshop.model.ShopData;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the purchase request from the cart and computes the item and shipping totals.
 */
public class WebshopOrderUtils {

    /**
     * Function for creating query
     *
     * @param userID        user id
     * @param shopData      shop data
     * @param mCartItems    items in the cart
     * @param deliveryType  delivery type
     * @param delivery      delivery information
     * @param paymentMethod payment method
     * @param paymentFee    payment fee
     * @return the query, or null if data is missing or the cart is empty
     */
    @Nullable
    public static PurchaseWebshop composeOrderQuery(int userID, @Nullable ShopData shopData, @Nullable RealmResults<RealmItemElement> mCartItems,
                                                    PurchaseWebshop.DeliveryType deliveryType, DeliveryQuery delivery, String paymentMethod,
                                                    double paymentFee) {

        PurchaseWebshop purchaseQuery = null;

        // Missing shop data, cart or delivery, or an empty cart, yields null, so no empty order is
        // ever built.
        if (shopData != null && mCartItems != null && delivery != null && mCartItems.size() != 0) {

            List<ItemQuery> itemsList = composeItemListQuery(mCartItems);

            double itemsCost = calculateItemsCost(mCartItems);

            // Shipping depends on the items total, so the items cost must be computed first.
            double shippingFee = calculateShipping(shopData, itemsCost);

            AdditionalCostsQuery additionalCostsQuery = new AdditionalCostsQuery(shippingFee, paymentFee);

            PaymentQuery paymentQuery = new PaymentQuery(paymentMethod, itemsCost, additionalCostsQuery);

            // The delivery type is sent as its toString() text.
            purchaseQuery = new PurchaseWebshop(itemsList, userID, deliveryType.toString(), delivery, paymentQuery);

        }

        return purchaseQuery;
    }

    /**
     * Function to prepare query for all items
     *
     * @param mCartItems all item in the cart
     * @return the list containing all the information
     */

    @NonNull
    public static List<ItemQuery> composeItemListQuery(@NonNull RealmResults<RealmItemElement> mCartItems) {

        List<ItemQuery> itemsQueryList = new ArrayList<>(mCartItems.size());

        for (int i = 0; i < mCartItems.size(); i++) {

            RealmItemElement tempItem = mCartItems.get(i);

            List<OptionQuery> optionQueryList = composeOptionQuery(tempItem);

            // Each cart item must hold at least one variation; only the first one's uid is sent.
            ItemQuery itemsQuery = new ItemQuery(tempItem.getUid(), tempItem.getVariations().get(0).getUid(), optionQueryList,
                    tempItem.getCount());

            itemsQueryList.add(itemsQuery);

        }

        return itemsQueryList;
    }

    /**
     * Function to prepare query for all options
     *
     * @param tempItem item in the cart
     * @return the list containing all the information
     */
    @NonNull
    public static List<OptionQuery> composeOptionQuery(RealmItemElement tempItem) {

        // One OptionQuery per option, in list order, carrying only the option's uid.
        List<OptionQuery> optionQueryList = new ArrayList<>(tempItem.getOptions().size());

        for (int j = 0; j < tempItem.getOptions().size(); j++) {

            optionQueryList.add(new OptionQuery(tempItem.getOptions().get(j).getUid()));

        }
        return optionQueryList;
    }

    /**
     * This function for calculating the total of the cart
     *
     * @param mCartItems all item in the cart
     * @return result
     */
    public static double calculateItemsCost(@Nullable RealmResults<RealmItemElement> mCartItems) {

        double itemsCost = 0;

        if (mCartItems == null) {
            itemsCost = 0;
        } else {
            for (int i = 0; i < mCartItems.size(); i++) {
                // A line adds count times unit price; for example, 3 at 2.50 adds 7.50.
                itemsCost = itemsCost + (mCartItems.get(i).getCount() * mCartItems.get(i).getPrice());
            }
        }
        return itemsCost;
    }


    /**
     * Function to calculate the shipping fee based on the Shop Data
     *
     * @param shopData  contain all the shop information
     * @param itemsCost total price of the cart
     * @return shipping fee
     */
    public static double calculateShipping(@Nullable ShopData shopData, double itemsCost) {

        double shippingFee = 0;

        if (shopData != null) {


            Delivery delivery;

            // A selected pickup location's delivery rules take precedence over the shop's own.
            if (shopData.getSelectedPickupLocation() == null) {
                delivery = shopData.getShop().getDelivery();
            } else {
                delivery = shopData.getSelectedPickupLocation().getDelivery();
            }

            // The fees list needs at least two entries. Index 1 gives the free-shipping minimum,
            // and index 0 gives the fee charged below it. With a minimum of 50 and a fee of 4.95,
            // a 30.00 cart pays 4.95 and a 50.00 cart pays nothing.
            double minimumForFreeShipping = delivery.getFees().get(1).getMin();

            if (itemsCost < minimumForFreeShipping) {
                shippingFee = delivery.getFees().get(0).getFee();
            }
        }
        return shippingFee;

    }

}
