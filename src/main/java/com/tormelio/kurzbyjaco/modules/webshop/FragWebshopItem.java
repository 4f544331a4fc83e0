/*
 * Shows the items of the deepest category level as a searchable list and opens a detail screen
 * when one is tapped. newInstance stores the module id, items and shop data in the arguments. init
 * reads them back, or reads the saved state after recreation, then builds the adapter and list and
 * fills the minimum-order footer. The adapter's search field reports changes through
 * onSearchQueryChanged, which refilters the full item list. Unlike the category list, tapping a
 * row makes no server request.
 */
package com.tormelio.kurzbyjaco.modules.webshop;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.tormelio.kurzbyjaco.api.Model;
import com.tormelio.kurzbyjaco.api.instance.payment.PaymentSettings;
import com.tormelio.kurzbyjaco.custom.RQIconView;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.modules.RQFragment;
import com.tormelio.kurzbyjaco.modules.contact.VerticalDividerItemDecoration;
import com.tormelio.kurzbyjaco.modules.webshop.adapters.WebshopItemAdapter;
import com.tormelio.kurzbyjaco.modules.webshop.model.Element;
import com.tormelio.kurzbyjaco.modules.webshop.model.ItemElement;
import com.tormelio.kurzbyjaco.modules.webshop.model.ShopData;

import java.util.ArrayList;

/**
 * Fragment to display an Item.
 * This fragment is shown when the last level of categories is reached, it lists all the
 * items that the last category has.
 */

public class FragWebshopItem extends RQFragment implements RQOnElementClickListener, OnSearchQueryChangedListener {
    /**
     * Keys for the shop data and the search query. "RC:MID" and "RC:MDE" are written literally in
     * newInstance, init and onSaveInstanceState, which must agree.
     */
    public static final String EXTRA_SHOP_DATA = "FWI:SD";
    public static final String EXTRA_SEARCH_QUERY = "FWC:SQ";


    @Bind(R.id.webshop_category_recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.webshop_minimum_order) View minimumWidgetWrapper;
    private int moduleId = -1;

    private ShopData mShopData;

    /**
     * The full item list. Filtering hands new lists to the adapter and leaves this one whole for
     * saving and for the detail screen.
     */
    private ArrayList<ItemElement> mElements;
    private WebshopItemAdapter mAdapter;
    private String mSearchQuery;

    /**
     * Puts the inputs in the arguments bundle so recreation can read them back; init uses the same
     * keys when there is no saved state.
     */
    public static FragWebshopItem newInstance(int moduleId, ArrayList<ItemElement> elements, ShopData data){
        Bundle bundle = new Bundle();
        bundle.putInt("RC:MID", moduleId);
        bundle.putParcelableArrayList("RC:MDE", elements);
        bundle.putParcelable(FragWebshopItem.EXTRA_SHOP_DATA, data);

        FragWebshopItem itemView = new FragWebshopItem();
        itemView.setArguments(bundle);

        return itemView;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        // Reuses the category layout, so the same view ids are bound as in FragWebshopCategory.
        View view = inflater.inflate(R.layout.view_webshop_category_frag, container, false);
        ButterKnife.bind(this, view);
        init(savedState);

        return view;
    }

    /**
     * Reads state from the saved bundle after recreation, otherwise from the arguments; only saved
     * state carries a search query. The adapter gets the full list and the query first, and
     * filterElements narrows it when a query was restored, before the adapter is attached.
     */
    private void init(Bundle existingBundle) {

        if (existingBundle == null) {
            Bundle bundle = getArguments();
            moduleId = bundle.getInt("RC:MID");
            mElements = bundle.getParcelableArrayList("RC:MDE");
            mShopData = bundle.getParcelable(EXTRA_SHOP_DATA);
        }
        else {
            moduleId = existingBundle.getInt("RC:MID");
            mElements = existingBundle.getParcelableArrayList("RC:MDE");
            mShopData = existingBundle.getParcelable(EXTRA_SHOP_DATA);
            mSearchQuery = existingBundle.getString(EXTRA_SEARCH_QUERY);
        }

        mAdapter = new WebshopItemAdapter(getActivity(), mElements, this);
        mAdapter.setSearchQuery(mSearchQuery);
        mAdapter.setOnSearchQueryChangedListener(this);
        if (mSearchQuery != null) {
            filterElements();
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.addItemDecoration(new VerticalDividerItemDecoration(getActivity(), R.dimen.webshop_item_list_separator_height));
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(mAdapter);

        // Start the list scrolled to its second row
        if (mElements.size() > 2) {
            recyclerview.scrollToPosition(1);
        }

        setMinimumOrder();
    }

    /**
     * Colors the footer with the tab colors and writes label, currency symbol and minimum amount.
     * For example, label L, symbol "$" and amount 7 give "L $ 7.00", with the decimal separator of
     * the default locale.
     */
    private void setMinimumOrder() {
        Model model = TormeLio.appRealm.where(Model.class).findFirst();
        PaymentSettings paymentSettings = model.getPaymentSettings();
        String currencySymbol = paymentSettings.getSymbol();
        minimumWidgetWrapper.setBackgroundColor(ColorDelegate.getTabBg());

        TextView title = (TextView)minimumWidgetWrapper.findViewById(R.id.webshop_minimum_widget_title);

        title.setText(String.format("%s %s ", TormeLio.getString("catalog_order_shop_minimum_costs"), currencySymbol) + String.format("%.2f",extractMinimumOrder()));
        title.setTextColor(ColorDelegate.getTabFg());

        RQIconView icon = (RQIconView)minimumWidgetWrapper.findViewById(R.id.webshop_minimum_widget_icon);
        icon.setTextColor(ColorDelegate.getTabFg());

    }

    /**
     * Reads the first delivery fee's minimum: from the selected pickup location if one is set,
     * otherwise from the shop. At least one fee entry is expected.
     */
    private double extractMinimumOrder () {

        double mMinOrderAmount;

        if (mShopData.getSelectedPickupLocation() == null) {
            mMinOrderAmount = mShopData.getShop().getDelivery().getFees().get(0).getMin();
        } else {
            mMinOrderAmount = mShopData.getSelectedPickupLocation().getDelivery().getFees().get(0).getMin();
        }

        return mMinOrderAmount;
    }

    /**
     * Opens the detail screen for the tapped item. It passes the full unfiltered item list, even
     * while a search is active, together with the module id and shop data.
     */
    private void requestItemDetail(ItemElement element){
        RQCtrlWebshopDetail.startWebshopDetailActivity(this.getActivity(), element, mElements, this.moduleId, mShopData);
    }

    /**
     * Keeps the items whose name contains the trimmed query, ignoring case, and always starts from
     * the full mElements. For example, " cola" keeps "Coca Cola", and a blank query keeps every
     * item.
     */
    private void filterElements() {
        ArrayList<ItemElement> filteredList = new ArrayList<>();

        for (ItemElement elem : mElements) {
            if (elem.getName().toLowerCase().contains(mSearchQuery.trim().toLowerCase())) {
                filteredList.add(elem);
            }
        }

        mAdapter.setList(filteredList);
    }

    /**
     * Stores the full list and the query so init can rebuild the adapter and reapply the filter.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("RC:MID", this.moduleId);
        outState.putParcelableArrayList("RC:MDE", mElements);
        outState.putParcelable(EXTRA_SHOP_DATA, mShopData);
        outState.putString(EXTRA_SEARCH_QUERY, mSearchQuery);
    }

    /**
     * An ItemElement has been clicked, open its detail screen.
     *
     * @param type    CATEGORY | ITEM.
     * @param element ROM Object of the element: CategoryElement | ItemElement.
     */
    @Override
    public void elementClicked(ElementType type, Element element) {
        // The element is cast to ItemElement whatever type says.
        this.requestItemDetail((ItemElement) element);
    }

    /**
     * Filters the list.
     *
     * @param newQuery The text being searched in the list.
     */
    @Override
    public void onSearchQueryChanged(String newQuery) {
        mSearchQuery = newQuery;
        filterElements();
    }
}
