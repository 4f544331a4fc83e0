/*
 * Works out how many units of a cart item can be ordered without going past per-variation and
 * per-option stock. Each check starts from the requested count and walks every variation or option
 * the item carries. It adds what other cart entries already hold of that same variation or option,
 * and lowers the count whenever the sum would exceed that stock. Stock comes either from a
 * server-side ItemElement matched by UID or, in the Offline variants, from the stock saved on the
 * Realm objects. getAvailableStocks runs one variation check and one option check and returns the
 * tighter result.
 */
package com.tormelio.kurzbyjaco.modules.webshop.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.tormelio.kurzbyjaco.modules.webshop.model.ItemElement;
import com.tormelio.kurzbyjaco.modules.webshop.model.Option;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmItemElement;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmOption;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmVariation;
import com.tormelio.kurzbyjaco.modules.webshop.model.Variation;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Iterator;

public class WebshopStockUtils {

    private static final String TAG = "WebshopStockUtils";

    /**
     * Offline limit for setting realmItem to newCount, using the stock saved on its Realm
     * variations and options. Both checks start at newCount and can only lower it, so the result
     * is the smaller of the two limits and never above newCount. It can reach zero or below when
     * other cart entries already hold all the stock.
     */
    public static int getAvailableStocks(RealmResults<RealmItemElement> mCartItems,
                                         RealmItemElement realmItem, int newCount,
                                         ArrayList<ItemElement> itemElements) {

        int variationAvailableCount = newCount;
        int optionAvailableCount = newCount;
        int availableCount = newCount;
        RealmList<RealmVariation> realmVariationList = realmItem.getVariations();
        RealmList<RealmOption> realmOptionList = realmItem.getOptions();
        variationAvailableCount = checkVariationStockLimitOffline(mCartItems, realmItem, realmVariationList, variationAvailableCount);
        optionAvailableCount = checkOptionStockLimitOffline(mCartItems, realmItem, realmOptionList, optionAvailableCount);
        // Picks the tighter limit. With newCount 5, a variation limit of 3 and an option limit of
        // 4, the first branch returns 3; with limits 4 and 2, the else branch returns 2.
        if (!(variationAvailableCount > optionAvailableCount)) {
            if (variationAvailableCount < newCount) {
                availableCount = variationAvailableCount;
            }
        } else if (optionAvailableCount < newCount) {
            availableCount = optionAvailableCount;

        }
        return availableCount;

    }

    /**
     * Counterpart for an item not tied to one cart entry: stock comes from itemElement, and every
     * cart entry counts as already ordered because the checks pass no entry to exclude. A null
     * itemElement makes the variation check return 0, which caps the result at 0 for any
     * non-negative newCount.
     */
    public static int getAvailableStocks(ItemElement itemElement, RealmResults<RealmItemElement> mCartItems,
                                         int newCount, ArrayList<Variation> itemVariation,
                                         ArrayList<Option> itemOptions) {

        int variationAvailableCount = newCount;
        int optionAvailableCount = newCount;
        int availableCount = newCount;
        variationAvailableCount = WebshopStockUtils.checkVariationStockLimit(mCartItems, itemVariation, itemElement, variationAvailableCount);
        optionAvailableCount = WebshopStockUtils.checkOptionStockLimit(mCartItems, itemOptions, itemElement, optionAvailableCount);

        if (!(variationAvailableCount > optionAvailableCount)) {
            if (variationAvailableCount < newCount) {
                availableCount = variationAvailableCount;
            }
        } else if (optionAvailableCount < newCount) {
            availableCount = optionAvailableCount;

        }
        return availableCount;

    }


    /**
     * Lowers availableStock until, for each variation listed on currentCartItem, it plus what
     * other cart entries hold of that variation fits the stock reported by itemElement.
     * currentCartItem is left out of the held amount, so its own current count does not hold stock
     * against the new request. A variation missing from itemElement reads as stock 0.
     */
    public static int checkVariationStockLimit(RealmResults<RealmItemElement> mCartItems, RealmItemElement currentCartItem,
                                               RealmList<RealmVariation> realmVariationList, @Nullable ItemElement itemElement,
                                               int availableStock) {
        if (itemElement != null) {

            for (int i = 0; i < realmVariationList.size(); i++) {

                int alreadyOrderedVariationCount = getOrderedVariationCount(mCartItems, currentCartItem, realmVariationList.get(i).getUid());
                int maxAllowedCount = getItemElementVariationStock(itemElement, realmVariationList.get(i).getUid());

                // Each exceeded variation lowers the count, so the tightest one sets it. For a
                // request of 5, stock of 6 and 3 held elsewhere, 5+3 exceeds 6, so 6-3 = 3
                // remain.
                if (availableStock + alreadyOrderedVariationCount > maxAllowedCount) {
                    availableStock = maxAllowedCount - alreadyOrderedVariationCount;
                }
            }

            return availableStock;
        } else {
            // Without server data for the item, no units are allowed.
            return 0;
        }
    }

    /**
     * Same rule as the check above, but each variation's limit is the server stock saved on the
     * Realm variation itself, so no ItemElement is needed.
     */
    public static int checkVariationStockLimitOffline(RealmResults<RealmItemElement> mCartItems, RealmItemElement currentCartItem,
                                                      RealmList<RealmVariation> realmVariationList, int availableStock) {

        for (int i = 0; i < realmVariationList.size(); i++) {

            int alreadyOrderedVariationCount = getOrderedVariationCount(mCartItems, currentCartItem, realmVariationList.get(i).getUid());
            int maxAllowedCount = realmVariationList.get(i).getServerStock();

            if (availableStock + alreadyOrderedVariationCount > maxAllowedCount) {
                availableStock = maxAllowedCount - alreadyOrderedVariationCount;
            }
        }

        return availableStock;
    }

    /**
     * Check for variations not yet tied to a cart entry: it passes null as the entry to skip, so
     * every cart entry holding a variation counts against its stock.
     */
    public static int checkVariationStockLimit(RealmResults<RealmItemElement> mCartItems,
                                               ArrayList<Variation> itemVariation,
                                               @Nullable ItemElement itemElement,
                                               int availableStock) {
        if (itemElement != null) {

            for (int i = 0; i < itemVariation.size(); i++) {

                int alreadyOrderedVariationCount = getOrderedVariationCount(mCartItems, null, itemVariation.get(i).getUid());
                int maxAllowedCount = getItemElementVariationStock(itemElement, itemVariation.get(i).getUid());

                if (availableStock + alreadyOrderedVariationCount > maxAllowedCount) {
                    availableStock = maxAllowedCount - alreadyOrderedVariationCount;
                }
            }

            return availableStock;
        } else {
            return 0;
        }
    }

    /**
     * Sums the count of every cart entry other than currentItem whose variations include
     * variationUID; a null currentItem skips none. Entries A (count 2) and B (count 3) that both
     * carry the variation give 5, or 3 when A is currentItem. An entry listing the UID twice adds
     * its count twice.
     */
    public static int getOrderedVariationCount(RealmResults<RealmItemElement> mCartItems,
                                               @Nullable RealmItemElement currentItem, String variationUID) {

        int alreadyOrderedCount = 0;

        for (int i = 0; i < mCartItems.size(); i++) {


            for (int k = 0; k < mCartItems.get(i).getVariations().size(); k++) {

                // Exclusion uses equals on the Realm objects, so it depends on how
                // RealmItemElement defines equality.
                if (currentItem == null || !mCartItems.get(i).equals(currentItem)) {

                    if (TextUtils.equals(mCartItems.get(i).getVariations().get(k).getUid(), variationUID)) {
                        alreadyOrderedCount = alreadyOrderedCount + mCartItems.get(i).getCount();
                    }

                }

            }

        }

        return alreadyOrderedCount;
    }

    /**
     * Option counterpart of the variation check, but with no null guard: a null itemElement makes
     * every option's stock read as 0 through getItemElementOptionStock.
     */
    public static int checkOptionStockLimit(RealmResults<RealmItemElement> mCartItems, RealmItemElement currentCartItem,
                                            RealmList<RealmOption> realmOptionList, ItemElement itemElement,
                                            int availableStock) {
        for (int i = 0; i < realmOptionList.size(); i++) {

            int alreadyOrderedOptionCount = getOrderedOptionCount(mCartItems, currentCartItem, realmOptionList.get(i).getUid());
            int maxAllowedCount = getItemElementOptionStock(itemElement, realmOptionList.get(i).getUid());

            if (availableStock + alreadyOrderedOptionCount > maxAllowedCount) {
                availableStock = maxAllowedCount - alreadyOrderedOptionCount;
            }
        }

        return availableStock;
    }

    /**
     * Offline option check that reads each option's limit from the server stock saved on the Realm
     * option.
     */
    public static int checkOptionStockLimitOffline(RealmResults<RealmItemElement> mCartItems, RealmItemElement currentCartItem,
                                                   RealmList<RealmOption> realmOptionList,
                                                   int availableStock) {
        for (int i = 0; i < realmOptionList.size(); i++) {

            int alreadyOrderedOptionCount = getOrderedOptionCount(mCartItems, currentCartItem, realmOptionList.get(i).getUid());
            int maxAllowedCount = realmOptionList.get(i).getServerStock();

            if (availableStock + alreadyOrderedOptionCount > maxAllowedCount) {
                availableStock = maxAllowedCount - alreadyOrderedOptionCount;
            }
        }

        return availableStock;
    }

    /**
     * Option check for an item not yet in the cart: null is passed as the entry to skip, so every
     * cart entry holding an option counts against it.
     */
    public static int checkOptionStockLimit(RealmResults<RealmItemElement> mCartItems, ArrayList<Option> itemOptions,
                                            ItemElement itemElement, int availableStock) {
        for (int i = 0; i < itemOptions.size(); i++) {

            int alreadyOrderedOptionCount = getOrderedOptionCount(mCartItems, null, itemOptions.get(i).getUid());
            int maxAllowedCount = getItemElementOptionStock(itemElement, itemOptions.get(i).getUid());

            if (availableStock + alreadyOrderedOptionCount > maxAllowedCount) {
                availableStock = maxAllowedCount - alreadyOrderedOptionCount;
            }
        }

        return availableStock;
    }

    /**
     * Mirrors getOrderedVariationCount over option lists, summing the counts of entries other than
     * currentItem that carry optionUID.
     */
    public static int getOrderedOptionCount(RealmResults<RealmItemElement> mCartItems,
                                            @Nullable RealmItemElement currentItem, String optionUID) {

        int alreadyOrderedCount = 0;

        for (int i = 0; i < mCartItems.size(); i++) {

            for (int k = 0; k < mCartItems.get(i).getOptions().size(); k++) {

                if (currentItem == null || !mCartItems.get(i).equals(currentItem)) {

                    if (TextUtils.equals(mCartItems.get(i).getOptions().get(k).getUid(), optionUID)) {
                        alreadyOrderedCount = alreadyOrderedCount + mCartItems.get(i).getCount();
                    }

                }

            }

        }

        return alreadyOrderedCount;
    }

    /**
     * Linear search of itemElement's variations for the first UID match. It returns 0 when
     * itemElement is null or no variation matches, which the limit checks treat as no stock.
     */
    public static int getItemElementVariationStock(@Nullable ItemElement itemElement,
                                                   @NonNull String variationUID) {
        int maxAllowedCount = 0;

        if (itemElement != null) {

            for (Variation variation : itemElement.getVariations()) {

                if (TextUtils.equals(variation.getUid(), variationUID)) {
                    maxAllowedCount = variation.getStock();
                    break;
                }

            }

        }
        return maxAllowedCount;
    }

    /**
     * Same lookup over options: the stock of the first match, or 0 when nothing matches or
     * itemElement is null.
     */
    public static int getItemElementOptionStock(@Nullable ItemElement itemElement,
                                                @NonNull String optionUID) {
        int maxAllowedCount = 0;

        if (itemElement != null) {

            for (Option option : itemElement.getOptions()) {

                if (TextUtils.equals(option.getUid(), optionUID)) {
                    maxAllowedCount = option.getStock();
                    break;
                }

            }

        }
        return maxAllowedCount;
    }

    /**
     * Returns the first element whose UID equals itemUID, or null when none matches or the list is
     * empty.
     */
    @Nullable
    public static ItemElement getItemElementByUID(@NonNull ArrayList<ItemElement> itemElements, @NonNull String itemUID) {

        ItemElement itemElement = null;


        for (ItemElement tempItemElement : itemElements) {

            if (TextUtils.equals(itemUID, tempItemElement.getUid())) {
                itemElement = tempItemElement;
                break;
            }

        }

        return itemElement;
    }

}
