/*
 * Shows one level of a webshop category tree as a searchable list and opens the next level when a
 * row is tapped. newInstance packs the module id, elements and shop data into the arguments. init
 * reads them back, or reads the saved state after recreation, before it builds the adapter and the
 * list. Tapping a row sends an asynchronous request for that category's contents: onResponse hands
 * the result to a new category screen, and onFailure shows a connection dialog. The adapter's
 * search field calls onSearchQueryChanged, which refilters the full element list, and a footer
 * shows the minimum order amount.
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
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.modules.RQFragment;
import com.tormelio.kurzbyjaco.modules.contact.VerticalDividerItemDecoration;
import com.tormelio.kurzbyjaco.modules.webshop.adapters.WebshopCategoryAdapter;
import com.tormelio.kurzbyjaco.modules.webshop.model.Category;
import com.tormelio.kurzbyjaco.modules.webshop.model.CategoryElement;
import com.tormelio.kurzbyjaco.modules.webshop.model.Element;
import com.tormelio.kurzbyjaco.modules.webshop.model.GetElement;
import com.tormelio.kurzbyjaco.modules.webshop.model.ShopData;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

/**
 * Fragment to display a Category.
 * This fragment is shown when the first level of categories is required
 * or when a category inside a category, after it has it's elements fetched from the server.
 */

public class FragWebshopCategory extends RQFragment implements RQOnElementClickListener, Callback<GetElement>, OnSearchQueryChangedListener {

    private static final String TAG = "FragWebshopCategory";

    /**
     * Bundle keys for the shop data and the search query. The module id and element list use the
     * literal keys "RC:MID" and "RC:MDE", which newInstance, init and onSaveInstanceState must
     * keep in step.
     */
    public static final String EXTRA_SHOP_DATA = "FWC:SD";
    public static final String EXTRA_SEARCH_QUERY = "FWC:SQ";

    @Bind(R.id.webshop_category_recyclerview) RecyclerView recyclerview;
    @Bind(R.id.webshop_minimum_order) View minimumWidgetWrapper;

    private int moduleId = -1;
    private View mView;
    private ShopData mShopData;

    /**
     * The complete, unfiltered elements of this category. Filtering builds new lists for the
     * adapter and never changes this one, which is why this is the list that gets saved.
     */
    private ArrayList<CategoryElement> mElements;
    private WebshopCategoryAdapter mAdapter;

    /** Query used to perform local filtering */
    private String mSearchQuery;

    /**
     * Puts the inputs in the arguments bundle so the platform can recreate the fragment from them;
     * init reads the same keys when there is no saved state.
     */
    public static FragWebshopCategory newInstance(int moduleId, ArrayList<CategoryElement> elements, ShopData data){
        Bundle bundle = new Bundle();
        bundle.putInt("RC:MID", moduleId);
        bundle.putParcelableArrayList("RC:MDE", elements);
        bundle.putParcelable(FragWebshopCategory.EXTRA_SHOP_DATA, data);

        FragWebshopCategory categoryView = new FragWebshopCategory();
        categoryView.setArguments(bundle);

        return categoryView;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        mView = inflater.inflate(R.layout.view_webshop_category_frag, container, false);
        ButterKnife.bind(this, mView);
        init(savedState);

        return mView;
    }

    /**
     * Reads state from the saved bundle when the fragment is recreated, otherwise from the
     * arguments. The search query exists only in saved state, so a fresh fragment starts
     * unfiltered. The adapter gets the full list and the stored query first, and filterElements
     * narrows it when a query was restored, before the adapter is attached to the list.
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

        mAdapter = new WebshopCategoryAdapter(getActivity(), mElements, this);
        mAdapter.setSearchQuery(mSearchQuery);
        mAdapter.setOnSearchQueryChangedListener(this);
        if (mSearchQuery != null) {
            filterElements();
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.addItemDecoration(new VerticalDividerItemDecoration(getActivity(), R.dimen.contact_item_separator));
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(mAdapter);

        // Start the list scrolled to its second row
        if (mElements.size() > 2) {
            recyclerview.scrollToPosition(1);
        }
        setMinimumOrder();
    }

    /**
     * Fills the minimum order footer with tab colors and a label. The currency symbol comes from
     * the payment settings of the first Model in Realm. For example, label L, symbol "$" and
     * amount 12.5 give "L $ 12.50". "%.2f" follows the device's default locale, so the decimal
     * separator may be a comma.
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
     * Takes the minimum amount from the first delivery fee entry: of the selected pickup location
     * when one is set, otherwise of the shop itself. At least one fee entry is expected, and later
     * entries are never read.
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
     * Asks the server for the children of the tapped category in this module. enqueue returns at
     * once, and the reply arrives later through onResponse or onFailure on this fragment.
     */
    private void requestNewElements(CategoryElement element) {
        WebshopService service = TormeLio.getRetrofit().create(WebshopService.class);
        Call<GetElement> call  = service.getElements(this.moduleId, element.getUid());
        call.enqueue(this);
    }

    /**
     * Starts RQCtrlWebshopCategory with the fetched children, the shop data, the module id and the
     * title of the category that was opened.
     */
    private void showChildren(String currentCategoryTitle, ArrayList<? extends Element> elements){
        RQCtrlWebshopCategory.startRQCtrlWebshopCategoryActivity(getActivity(), mShopData, elements, moduleId, currentCategoryTitle);
    }

    /**
     * Keeps the elements whose name contains the trimmed query, ignoring case, and hands the
     * result to the adapter. It always starts from the full mElements, so widening a query brings
     * rows back. For example, " piz" keeps "Pizza" and "Mini Pizza", and a blank query trims to ""
     * and keeps every element.
     */
    private void filterElements() {
        ArrayList<CategoryElement> filteredList = new ArrayList<>();

        for (CategoryElement elem : mElements) {
            if (elem.getName().toLowerCase().contains(mSearchQuery.trim().toLowerCase())) {
                filteredList.add(elem);
            }
        }

        mAdapter.setList(filteredList);
    }

    /**
     * Saves the full list rather than the filtered one, together with the query, so init can
     * rebuild the adapter and reapply the same filter after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("RC:MID", this.moduleId);
        outState.putParcelableArrayList("RC:MDE", mElements);
        outState.putParcelable(EXTRA_SHOP_DATA, mShopData);
        outState.putString(EXTRA_SEARCH_QUERY, mSearchQuery);
        super.onSaveInstanceState(outState);
    }

    /**
     * A CategoryElement has been clicked, request a new subcategory or item list.
     *
     * @param type    CATEGORY | ITEM.
     * @param element ROM Object of the element: CategoryElement | ItemElement.
     */
    @Override
    public void elementClicked(ElementType type, Element element) {
        // The element is cast to CategoryElement whatever type says; the adapter was built from a
        // list holding only CategoryElement values.
        this.requestNewElements((CategoryElement) element);
    }

    /**
     * @param response Parsed response from the Retrofit request.
     */
    @Override
    public void onResponse(Response<GetElement> response) {
        // The reply can arrive after the fragment has left its activity; with no activity there is
        // nothing to start, so the reply is dropped.
        if (getActivity() == null) {
            return;
        }
        // A response that is not successful is ignored, with no message shown to the user.
        if (response.isSuccess()){
            GetElement getElement = response.body();

            Category category = getElement.getCategory();

            String title = category.getName();
            List<? extends Element> elements = category.getElements();

            ArrayList<? extends Element> elementsList;

            // A null element list becomes an empty one so the next screen always gets a list; the
            // copy also turns the List into the ArrayList that showChildren takes.
            if (elements != null){
               elementsList = new ArrayList<>(elements);
            }
            else {
                elementsList = new ArrayList<>();
            }

            this.showChildren(title, elementsList);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // The dialog needs an attached activity, so a failure that arrives after detaching is
        // ignored.
        if (getActivity() == null) {
            return;
        }
        MessageDelegate.showInternetRequiredDialog(getActivity());
        t.printStackTrace();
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
