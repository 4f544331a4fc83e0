/*
 * Shows the webshop cart stored in the cart Realm, lets the user change quantities or remove
 * entries, and sends them on to checkout. The module id, item list and shop data arrive through
 * newInstance's arguments and are written back to the saved state under the same keys, so init can
 * read either bundle. onViewCreated queries the cart and takes the minimum order amount from the
 * first fee of the pickup location's delivery or the shop's delivery. It then fills the footer
 * totals and the list. Each quantity or delete callback from the adapter writes to the Realm
 * inside a transaction, refreshes that row and recalculates the totals. The next button checks the
 * minimum amount and a stored user before opening the pickup or delivery screen.
 */
package com.tormelio.kurzbyjaco.modules.webshop;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.account.RQCtrlRegistration;
import com.tormelio.kurzbyjaco.api.user.User;
import com.tormelio.kurzbyjaco.custom.RQButton;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.helpers.RQUtils;
import com.tormelio.kurzbyjaco.modules.RQFragment;
import com.tormelio.kurzbyjaco.modules.contact.VerticalDividerItemDecoration;
import com.tormelio.kurzbyjaco.modules.webshop.adapters.WebshopCartAdapter;
import com.tormelio.kurzbyjaco.modules.webshop.model.ItemElement;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmItemElement;
import com.tormelio.kurzbyjaco.modules.webshop.model.ShopData;
import com.tormelio.kurzbyjaco.modules.webshop.utils.WebshopOrderUtils;
import com.tormelio.kurzbyjaco.modules.webshop.utils.WebshopStockUtils;
import com.tormelio.kurzbyjaco.modules.webshop.utils.WebshopStringUtils;

import io.realm.RealmResults;

import java.util.ArrayList;

public class FragWebshopCart extends RQFragment  implements WebshopCartAdapter.OnItemClickListener, View.OnClickListener {

    private final static String TAG = FragWebshopCart.class.getSimpleName();

    /**
     * Keys shared by the arguments bundle and the saved state, which lets init read either one
     * with the same code.
     */
    private final static String EXTRA_ITEMS = "FWC:I";
    private final static String EXTRA_SHOP_DATA = "FWC:SD";

    @Bind(R.id.webshop_cart_list) RecyclerView mRecyclerView;
    @Bind(R.id.webshop_cart_list_placeholder) TextView mPlaceholder;
    @Bind(R.id.webshop_cart_footer) ViewGroup mFooter;
    @Bind(R.id.webshop_cart_items_count) TextView mItemsCount;
    @Bind(R.id.webshop_cart_items_cost) TextView mItemsCost;
    @Bind(R.id.webshop_cart_shipping_tag) TextView mShippingTag;
    @Bind(R.id.webshop_cart_shipping_cost) TextView mShippingCost;
    @Bind(R.id.webshop_cart_total_tag) TextView mTotalTag;
    @Bind(R.id.webshop_cart_total_cost) TextView mTotalCost;
    @Bind(R.id.webshop_cart_next_button) RQButton mNext;

    /**
     * Stays -1 only until init overwrites it from the arguments or the saved state.
     */
    private int moduleId = -1;

    // Data
    private ArrayList<ItemElement> mElements;
    private ShopData mShopData;
    /**
     * All cart entries from the cart Realm; the list, the totals and the stock check all read this
     * same result.
     */
    private RealmResults<RealmItemElement> mCartItems;
    /**
     * Filled only by loadUser when next is tapped, so it reflects the user Realm at that moment.
     */
    private User mUser;

    /**
     * Minimum items cost, shipping excluded, that onClick requires before checkout; set in
     * onViewCreated.
     */
    private double mMinOrderAmount;

    // View
    private View mView;

    // Adapter
    private WebshopCartAdapter mAdapter;

    /* Public interface */

    public static FragWebshopCart newInstance(int id, ArrayList<ItemElement> elements,
                                              ShopData shopData) {
        // Packs the data into arguments so the platform can recreate the fragment with the same
        // values; the elements and ShopData must be Parcelable for this.
        Bundle args = new Bundle();
        args.putInt("RC:MID", id);
        args.putParcelableArrayList(EXTRA_ITEMS, elements);
        args.putParcelable(EXTRA_SHOP_DATA, shopData);

        FragWebshopCart cart = new FragWebshopCart();
        cart.setArguments(args);
        return cart;
    }

    /* Lifecycle */

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {

        mView = inflater.inflate(R.layout.webshop_cart_frag, container, false);
        // Binding has to happen before init and onViewCreated, since initFooter and initAdapter
        // write to the bound views.
        ButterKnife.bind(this, mView);

        // Colors
        mView.setBackgroundColor(ColorDelegate.getFixedBackground());

        // Data is loaded here rather than in onViewCreated, which runs afterwards and already
        // needs mShopData.
        init(savedState);
        return mView;
    }

    private void init(Bundle savedState) {

        // Data
        if (savedState == null) {
            // A fresh start reads the values newInstance stored; after a recreation, the saved
            // state filled by onSaveInstanceState is used instead.
            Bundle bundle = getArguments();
            moduleId = bundle.getInt("RC:MID");
            mElements = bundle.getParcelableArrayList(EXTRA_ITEMS);
            mShopData = bundle.getParcelable(EXTRA_SHOP_DATA);
        } else {
            moduleId = savedState.getInt("RC:MID");
            mElements = savedState.getParcelableArrayList(EXTRA_ITEMS);
            mShopData = savedState.getParcelable(EXTRA_SHOP_DATA);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The query must run before initFooter, whose totals and placeholder read mCartItems.
        mCartItems = TormeLio.cartRealm.where(RealmItemElement.class).findAll();

        // Loading minimal order amount from fees
        if(mShopData.getSelectedPickupLocation() == null) {
            // If collection location wasn't chosen, use shop's delivery
            mMinOrderAmount = mShopData.getShop().getDelivery().getFees().get(0).getMin();
        } else {
            // Otherwise use collection location's delivery
            mMinOrderAmount = mShopData.getSelectedPickupLocation().getDelivery().getFees().get(0).getMin();
        }

        // Footer first, then the list; both depend on mCartItems and mShopData having been set
        // above.
        initFooter();
        initAdapter();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("RC:MID", moduleId);
        outState.putParcelableArrayList(EXTRA_ITEMS, mElements);
        outState.putParcelable(EXTRA_SHOP_DATA, mShopData);
    }

    private void loadUser() {
        // Takes the first stored User; null means no User object exists in the user Realm.
        mUser = TormeLio.userRealm.where(User.class).findFirst();
    }

    /* Configuration */

    private void initFooter() {

        mShippingTag.setText(TormeLio.getString("ordering_basket_costs_delivery_title"));
        mTotalTag.setText(TormeLio.getString("ordering_basket_costs_total_amount"));
        mNext.setTextButton(TormeLio.getString("catalog_order_button_next"));
        mNext.setOnClickListener(this);

        // Colors
        mFooter.setBackgroundColor(ColorDelegate.getFixedWhite());
        mItemsCount.setTextColor(ColorDelegate.getFixedForegroundTitle());
        mItemsCost.setTextColor(ColorDelegate.getFixedForegroundTitle());
        mShippingTag.setTextColor(ColorDelegate.getFixedForegroundTitle());
        mShippingCost.setTextColor(ColorDelegate.getFixedForegroundTitle());
        mTotalTag.setTextColor(ColorDelegate.getFixedForegroundTitle());
        mTotalCost.setTextColor(ColorDelegate.getFixedForegroundTitle());

        // Totals are computed here once; after that, the adapter callbacks recompute them.
        calculateAndSetTotals();
    }

    private void initAdapter() {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mAdapter = new WebshopCartAdapter(getActivity());

        mAdapter.setTitleColor(ColorDelegate.getFixedForegroundTitle());
        mAdapter.setButtonColor(ColorDelegate.getFixedGrey());
        mAdapter.setEntryBackgroundColor(ColorDelegate.getFixedEntryFieldBackground());
        mAdapter.setItemBackgroundColor(ColorDelegate.getFixedWhite());
        mAdapter.setDeleteIconColor(ColorDelegate.getFixedRed());
        mAdapter.setDecreaseText(getResources().getString(R.string.icon_subtract));
        mAdapter.setIncreaseText(getResources().getString(R.string.icon_plus));
        // The list shows the same RealmResults that the totals are computed from.
        mAdapter.setItemList(mCartItems);

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new VerticalDividerItemDecoration(getActivity(),
                R.dimen.webshop_item_list_separator_height));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);

        // Quantity changes, deletions and image taps come back through the OnItemClickListener
        // methods below.
        mAdapter.setOnItemClickListener(this);
    }

    /* Config */

    private void initEmptyListPlaceholder() {

        mPlaceholder.setText(TormeLio.getString("catalog_order_empty_basket_alert_text"));
        mPlaceholder.setTextColor(ColorDelegate.getFixedBlack());

        // Shown only when the cart has no entries; it is re-evaluated on every totals
        // recalculation.
        mPlaceholder.setVisibility(mCartItems.size() == 0 ? View.VISIBLE : View.GONE);
    }

    private double calculateAndSetTotals() {

        // Placeholder visibility is refreshed first, so deleting the last entry reveals the
        // empty-cart text.
        initEmptyListPlaceholder();

        // Counts cart entries, not the sum of their quantities.
        int count = mCartItems.size();
        double itemsCost = WebshopOrderUtils.calculateItemsCost(mCartItems);
        // Shipping is derived from the shop data and the items cost, then added to it for the
        // total. For example, items of 12.5 and shipping of 2.5 show 12.50, 2.50 and a total of 15
        // formatted with FORMAT_PRICE.
        double shipping = WebshopOrderUtils.calculateShipping(mShopData, itemsCost);
        double totalCost = itemsCost + shipping;

        mItemsCount.setText(String.format("%d " + TormeLio.getString("ordering_basket_items_amount"), count));
        mItemsCost.setText(String.format("%.2f", itemsCost));
        mShippingCost.setText(String.format("%.2f", shipping));
        mTotalCost.setText(String.format(WebshopStringUtils.FORMAT_PRICE, totalCost));

        return totalCost;
    }

    /* Actions */

    private void goToRegistration() {
        Intent intent = new Intent(getActivity(), RQCtrlRegistration.class);
        startActivity(intent);
    }

    /* Listeners / View */

    @Override
    public void onClick(View v) {

        // The minimum is compared with the items cost only, shipping excluded. With a minimum of
        // 10 and items worth 8.5, the snackbar shows the localized text, the currency symbol and
        // 10.00, and checkout stops.
        Double itemsCost = WebshopOrderUtils.calculateItemsCost(mCartItems);

        // Check for minimal required order cost
        if(itemsCost < mMinOrderAmount) {
            MessageDelegate.getErrorSnackbar(
                    mView,
                    String.format("%s %s %.2f",
                            TormeLio.getString("catalog_order_shop_minimum_costs"),
                            RQUtils.getCurrencySymbol(),
                            mMinOrderAmount)).show();
            return;
        }

        // Checking if user is registered
        loadUser();
        // The user is reloaded on each tap, so an account created through registration is picked
        // up the next time next is pressed.
        if (mUser == null) {
            // Alert about this
            AlertDialog.Builder dialog = MessageDelegate.getDialog(getActivity());
            dialog.setTitle(TormeLio.getString("home_deal_no_account_error_title"));
            dialog.setMessage(TormeLio.getString("general_toast_no_account"));
            dialog.setPositiveButton(TormeLio.getString("general_button_continue"),
                    new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Dismisses the dialog before opening the registration activity; the cart is
                    // left as it is, so the user can come back and tap next again.
                    goToRegistration();
                }
            });
            dialog.setNegativeButton(TormeLio.getString("general_button_cancel"),
                    new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialog.show();

            return;
        }

        // If collection location is set go to pick up view, otherwise go to delivery view
        if (mShopData.getSelectedPickupLocation() != null) {
            // Pickup and delivery each receive the module id and the same shop data that holds the
            // chosen pickup location.
            RQCtrlWebshopPickup.startRQCtrlWebshopPickupActivity(
                    getActivity(), moduleId, mShopData);
        } else {
            RQCtrlWebshopDelivery.startRQCtrlWebshopDeliveryActivity(
                    getActivity(), moduleId, mShopData);
        }
    }

    @Override
    public void onItemDeleted(RealmItemElement item, int position) {

        // Realm objects can only be removed inside a write transaction, and the removed item is
        // not used again after commit.
        TormeLio.cartRealm.beginTransaction();
        item.removeFromRealm();
        TormeLio.cartRealm.commitTransaction();

        // The adapter is told about the removal before the totals are recomputed from the cart.
        mAdapter.itemRemoved(position);
        calculateAndSetTotals();
    }

    @Override
    public void onItemImageClicked(RealmItemElement item, int position) {
        // Do nothing.
    }

    @Override
    public void onItemCountIncreased(RealmItemElement item, int position) {
        // Target quantity is one above the current count, handed to the stock helper together with
        // the whole cart and the element list.
        int newStock = item.getCount() + 1;
        // When the helper returns the current count, no unit is left. With a count of 3, a result
        // of 3 shows the out-of-stock snackbar and leaves the Realm as it is, while a result of 4
        // stores 4.
        int availableStock = WebshopStockUtils.getAvailableStocks(
                mCartItems,
                item,
                newStock,
                mElements);

        // Check if it is possible to add one item more and shows an alert
        if (newStock - 1 == availableStock) {

            // It isn't possible to increase one item. The product is out of stock.
            MessageDelegate.getErrorSnackbar(mView,
                    TormeLio.getString("catalog_order_variation_out_of_stock_basket_cannot_add_alert_text")).show();

        } else {
            TormeLio.cartRealm.beginTransaction();
            // Stores the helper's result rather than newStock, so the saved count is whatever
            // quantity the stock check allowed.
            item.setCount(availableStock);
            TormeLio.cartRealm.commitTransaction();

            mAdapter.notifyItemChanged(position);
            calculateAndSetTotals();
        }
    }

    @Override
    public void onItemCountDecreased(RealmItemElement item, int position) {
        int count = item.getCount();

        // Decreasing stops at 1, and a count of 1 leaves the item unchanged; removing it takes the
        // delete action.
        if (count > 1) {
            TormeLio.cartRealm.beginTransaction();
            item.setCount(count - 1);
            TormeLio.cartRealm.commitTransaction();

            // Only the changed row is rebound, and then the footer totals follow the new count.
            mAdapter.notifyItemChanged(position);
            calculateAndSetTotals();
        }
    }
}
