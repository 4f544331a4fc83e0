/*
 * Shows one webshop item with an image pager, title, description, amount field, variation spinners
 * and option checkboxes, keeps its price and stock in step with the user's choices, and adds the
 * choice to the cart stored in TormeLio.cartRealm. After inflation and binding, init takes the
 * item from the arguments or the saved state and builds each part in a fixed order, since pricing
 * reads the amount field and both adapters. Edits of the amount, the plus and minus buttons and
 * spinner or checkbox events all end in manageStocks, which clamps itemCount to available stock
 * and refreshes the price. addToCart then either raises the count of a matching cart row or writes
 * a new one.
 */
package com.tormelio.kurzbyjaco.modules.webshop;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.custom.RQButton;
import com.tormelio.kurzbyjaco.custom.RQIconView;
import com.tormelio.kurzbyjaco.delegates.ApplicationDelegate;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.helpers.RQUtils;
import com.tormelio.kurzbyjaco.modules.RQFragment;
import com.tormelio.kurzbyjaco.modules.image.ModelImage;
import com.tormelio.kurzbyjaco.modules.image.RQCtrlImageDetail;
import com.tormelio.kurzbyjaco.modules.image.RQImage;
import com.tormelio.kurzbyjaco.modules.webshop.adapters.WebshopOptionAdapter;
import com.tormelio.kurzbyjaco.modules.webshop.adapters.WebshopVariationAdapter;
import com.tormelio.kurzbyjaco.modules.webshop.model.Image;
import com.tormelio.kurzbyjaco.modules.webshop.model.ItemElement;
import com.tormelio.kurzbyjaco.modules.webshop.model.OptionCheckbox;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmItemElement;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmOption;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmVariation;
import com.tormelio.kurzbyjaco.modules.webshop.model.Variation;
import com.tormelio.kurzbyjaco.modules.webshop.model.VariationAttribute;
import com.tormelio.kurzbyjaco.modules.webshop.utils.WebshopStockUtils;
import com.tormelio.kurzbyjaco.modules.webshop.utils.WebshopStringUtils;
import com.viewpagerindicator.CirclePageIndicator;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for pager pages, for clicks on images and on the purchase and amount
 * buttons, and for selection events from both adapters.
 */
public class FragWebshopDetail extends RQFragment implements ViewPager.OnPageChangeListener, View.OnClickListener,
        OnUserEventListener {
    private static final String TAG = "FragWebshopDetail";
    /**
     * Bundle keys; the single item itself travels under the literal key "RC:MDE", which
     * newInstance, init and onSaveInstanceState all use.
     */
    private static final String EXTRA_ITEMS = "FWD:I";
    private static final String ITEM_COUNT = "FWD:IC";
    private static final String SELECTED_VARIATIONS_MAP = "FWD:SVM";
    private static final String SELECTED_OPTIONS_MAP = "FWD:SOM";

    private ArrayList<ItemElement> mElements;
    private ItemElement mElement;

    private View mView;
    @Bind(R.id.webshop_detail_viewpager) ViewPager viewPager;
    @Bind(R.id.webshop_detail_indicator) CirclePageIndicator viewPagerIndicator;
    @Bind(R.id.webshop_detail_title) TextView title;
    @Bind(R.id.webshop_detail_price) TextView price;
    @Bind(R.id.webshop_detail_description) TextView description;
    @Bind(R.id.webshop_detail_amount_tag) TextView amountTag;
    @Bind(R.id.webshop_detail_variations) RQViewList mVariationWrapper;
    @Bind(R.id.webshop_detail_options) RQViewList mOptionWrapper;
    //Webshop amount
    @Bind(R.id.webshop_detail_amount_widget) View amountWidgetWrapper;
    private EditText amountCustom;
    private RQIconView amountReduce;
    private RQIconView amountIncrease;
    @Bind(R.id.webshop_detail_purchase) RQButton purchaseButton;

    private WebshopVariationAdapter mVariationAdapter;
    private WebshopOptionAdapter mOptionAdapter;

    /**
     * Selection maps from the adapters, assigned only when restoring from saved state or while
     * saving; null on a fresh start and handed to the adapters as they are.
     */
    private boolean[] mSelectedOptionsMap;
    private byte[] mSelectedVariationsMap;

    /**
     * Number of units to add; starts at 1, is changed by the plus and minus buttons and by
     * manageStocks, which may lower it to the available stock.
     */
    private int itemCount = 1;
    /**
     * Last total from calculateTotalPrice, count times unit price; composeRealmItemElement divides
     * it by itemCount to store a per-unit price.
     */
    private double totalPrice = 0;

    /**
     * Packs the item list and the selected item into the arguments bundle that init reads on a
     * fresh start.
     */
    public static FragWebshopDetail newInstance(ArrayList<ItemElement> mElementList, ItemElement mElement) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(EXTRA_ITEMS, mElementList);
        bundle.putParcelable("RC:MDE", mElement);
        FragWebshopDetail frag = new FragWebshopDetail();
        frag.setArguments(bundle);
        return frag;
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        mView = inflater.inflate(R.layout.view_webshop_detail_frag, container, false);
        // Binding must come before init, which writes to the bound views straight away.
        ButterKnife.bind(this, mView);
        mView.setBackgroundColor(ColorDelegate.getFixedBackground());
        init(savedState);
        return mView;
    }

    /**
     * On a fresh start the item comes from the arguments; after recreation the saved state also
     * supplies the amount and both selection maps, which setVariationsAndOptions hands to the new
     * adapters.
     */
    private void init(Bundle savedState) {
        if (savedState == null) {
            Bundle bundle = getArguments();
            mElement = bundle.getParcelable("RC:MDE");
            mElements = bundle.getParcelableArrayList(EXTRA_ITEMS);
        } else {
            mElements = savedState.getParcelableArrayList(EXTRA_ITEMS);
            mElement = savedState.getParcelable("RC:MDE");
            itemCount = savedState.getInt(ITEM_COUNT);
            mSelectedOptionsMap = savedState.getBooleanArray(SELECTED_OPTIONS_MAP);
            mSelectedVariationsMap = savedState.getByteArray(SELECTED_VARIATIONS_MAP);
        }
        //This fragment should not be shown if there is no one variation in current item.
        if (mElement == null || mElement.getVariations() == null || mElement.getVariations().size() == 0) {
            // Later steps read variation 0 directly, so setup is skipped and the host activity
            // closed when the list is missing or empty.
            getActivity().finish();
        } else {
            // Order matters: setNewPrice parses the amount field filled by setAmount and sums
            // selections from the adapters made in setVariationsAndOptions, so both must run
            // first.
            setViewpager();
            setTitle();
            setDescription();
            setAmount();
            setVariationsAndOptions();
            setNewPrice();
            setPurchaseButton();
        }
    }

    private void setViewpager() {
        // The pager adapter receives this fragment as a listener; clicks on a view with the item
        // image id are handled in onClick.
        viewPager.setAdapter(new WebshopPagerAdapter(getActivity(), mElement.getImages(), this));
        viewPager.setBackgroundColor(ColorDelegate.getFixedGrey());

        // The indicator is attached from page 0, and page-change callbacks are registered on the
        // indicator rather than on the pager.
        viewPagerIndicator.setViewPager(viewPager, 0);
        viewPagerIndicator.setOnPageChangeListener(this);
        viewPagerIndicator.setFillColor(ColorDelegate.getFixedGrey());
        viewPagerIndicator.setSnap(true);
        viewPagerIndicator.setStrokeWidth(RQUtils.dpToPx(1));
        viewPagerIndicator.setStrokeColor(ColorDelegate.getFixedGrey());
        viewPagerIndicator.setPageColor(ColorDelegate.getFixedBackground());
    }

    private void setTitle() {
        String name = mElement.getName();
        if (name == null) {
            name = "";
        }
        this.title.setText(name);
        this.title.setTextColor(ColorDelegate.getFixedForegroundTitle());
    }

    private void setPrice() {
        String price = mElement.getTag();
        if (RQUtils.isStringValid(price)) {
            this.price.setText(String.format("%s", price));
            this.price.setTextColor(ColorDelegate.getFixedForegroundTitle());
        }
    }

    private void setDescription() {
        String description = mElement.getDescription();
        if (description == null) {
            description = "";
        }
        this.description.setText(description);
        this.description.setTextColor(ColorDelegate.getFixedForegroundTitle());
    }

    private void setAmount() {
        amountTag.setText(TormeLio.getString("ordering_product_detail_amount_title"));
        amountTag.setTextColor(ColorDelegate.getFixedForegroundTitle());
        // The plus, minus and text views live inside the amount widget, so they are found through
        // its wrapper instead of bound fields.
        amountIncrease = (RQIconView) amountWidgetWrapper.findViewById(R.id.amount_widget_increase);
        amountIncrease.setText(getResources().getString(R.string.icon_plus));
        amountIncrease.setOnClickListener(FragWebshopDetail.this);
        amountIncrease.setTextColor(ColorDelegate.getFixedForegroundTitle());
        // The button backgrounds must be GradientDrawable shapes for this cast; the fill color is
        // then set on that drawable.
        GradientDrawable gd = (GradientDrawable) amountIncrease.getBackground();
        gd.setColor(ColorDelegate.getFixedGrey());

        amountCustom = (EditText) amountWidgetWrapper.findViewById(R.id.amount_widget_custom);

        // The text is set before the watcher is attached, so this first value does not run
        // manageStocks, which needs the variation adapter that init creates only afterwards.
        amountCustom.setText(String.format("%d", itemCount));
        amountCustom.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override public void afterTextChanged(Editable s) {
                // Every change, whether typed, set by the plus and minus buttons or written back
                // by manageStocks itself, goes through the stock check and price update.
                manageStocks(s.toString());
            }
        });

        amountReduce = (RQIconView) amountWidgetWrapper.findViewById(R.id.amount_widget_reduce);
        amountReduce.setText(getResources().getString(R.string.icon_subtract));
        amountReduce.setOnClickListener(FragWebshopDetail.this);
        amountReduce.setTextColor(ColorDelegate.getFixedForegroundTitle());
        gd = (GradientDrawable) amountReduce.getBackground();
        gd.setColor(ColorDelegate.getFixedGrey());
    }

    private void setVariationsAndOptions() {
        // Each adapter is built from the item's data and then given any restored selection map, so
        // choices survive recreation; both report selection changes to onItemSelected.
        mVariationAdapter = new WebshopVariationAdapter(mElement.getVariations());
        mVariationAdapter.applySelectionMap(mSelectedVariationsMap);
        mVariationAdapter.setOnUserEventListener(this);
        mVariationAdapter.setHintTextColor(ColorDelegate.getFixedEntryFieldForeground());
        mVariationAdapter.setTextColor(ColorDelegate.getFixedEntryFieldForeground());
        mVariationAdapter.setSpinnerBackgroundColor(ColorDelegate.getFixedEntryFieldBackground());
        mVariationWrapper.setAdapter(mVariationAdapter);

        mOptionAdapter = new WebshopOptionAdapter(mElement.getOptions());
        mOptionAdapter.applySelectionMap(mSelectedOptionsMap);
        mOptionAdapter.setOnUserEventListener(this);
        mOptionAdapter.setTextColor(ColorDelegate.getFixedEntryFieldForeground());
        mOptionAdapter.setCheckSignColor(ColorDelegate.getFixedEntryFieldForeground());
        mOptionWrapper.setAdapter(mOptionAdapter);
    }

    private void setPurchaseButton() {
        // Purchase clicks go to onClick, which blocks them in demo applications before addToCart
        // runs.
        purchaseButton.setOnClickListener(this);
        purchaseButton.setTextButton(TormeLio.getString("catalog_order_button_add"));
    }

    /**
     * Requires at least one selected variation when the item has spinners, re-checks stock for the
     * amount in the field, then merges into an existing cart row or writes a new one.
     */
    private void addToCart() {
        if (ApplicationDelegate.isDemoApplication(getActivity())) {
            MessageDelegate.showDemoDialog(getActivity());
        } else if (!isNoSpinnersForCurrentItem() && isNoOneVariationsSelected()) {
            //Current item has spinners but no variation is selected.
            MessageDelegate.getErrorSnackbar(mView, TormeLio.getString("ordering_product_detail_toast_variation_empty"))
                           .show();
        } else {
            // Re-running the stock check here clamps itemCount against the current cart contents
            // before anything is written.
            manageStocks(amountCustom.getText().toString());
            // A clamp to no stock leaves nothing to add; manageStocks has shown why.
            if (itemCount < 1) {
                return;
            }
            RealmItemElement cartItem = findItemInRealm();
            if (cartItem != null) {
                //Item was found in the cart
                TormeLio.cartRealm.beginTransaction();
                // A row with the same item, variations and options already exists, so only its
                // count grows, e.g. 2 stored plus 3 chosen gives 5.
                cartItem.setCount(cartItem.getCount() + itemCount);
                TormeLio.cartRealm.commitTransaction();
                MessageDelegate.getSuccessSnackbar(mView, TormeLio.getString("ordering_product_detail_toast_product_added"))
                               .show();
            } else {
                // A fresh row carries the per-unit price and the selected variations and options;
                // it is copied into the cart Realm inside a transaction, and the success message
                // is shown from the callback.
                final RealmItemElement currentItem = composeRealmItemElement();
                TormeLio.cartRealm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.copyToRealm(currentItem);
                    }
                }, new Realm.Transaction.Callback() {
                    @Override
                    public void onSuccess() {
                        MessageDelegate.getSuccessSnackbar(mView, TormeLio.getString("ordering_product_detail_toast_product_added"))
                                       .show();
                    }
                });
            }
        }
    }

    /**
     * Returns the cart row for this item uid whose stored variations and options match the current
     * selection exactly, or null. A candidate must have as many variations as are selected and
     * each stored variation uid must be selected, and the same holds for options. For example a
     * row with variations A, B and option X matches a selection of A, B and X, but not A and B
     * alone, since 1 stored option differs from 0 selected.
     */
    private RealmItemElement findItemInRealm() {
        RealmItemElement element = null;
        RealmResults<RealmItemElement> cartItems = TormeLio.cartRealm.where(RealmItemElement.class)
                                                                   .equalTo("uid", mElement.getUid())
                                                                   .findAll();
        if (cartItems == null || cartItems.size() == 0) {
            element = null;
        } else {
            //Check if selected variation already exists in the cart.
            boolean isItemExists;
            //Variation uid exists in cartItems
            outerFor:
            for (int k = 0; k < cartItems.size(); k++) {
                boolean isOptionExists;
                element = cartItems.get(k);

                // An item without spinners stores its first variation, so the selected count
                // would be 0 against 1 stored. The size and selection checks are skipped then.
                if (isNoSpinnersForCurrentItem() ||
                        element.getVariations().size() == mVariationAdapter.getSelectedVariationCount()) {
                    isItemExists = true;
                    for (int i = 0; i < element.getVariations().size(); i++) {
                        // With no spinners the stored first variation is accepted without a
                        // selection check.
                        if (!isNoSpinnersForCurrentItem() && !mVariationAdapter.isVariationSelected(element.getVariations().get(i).getUid())) {
                            isItemExists = false;
                            break;
                        }
                    }

                    if (isItemExists) {
                        //Variations match
                        if (element.getOptions().size() == mOptionAdapter.getSelectedOptionCount()) {
                            isOptionExists = true;
                            for (int i = 0; i < element.getOptions().size(); i++) {
                                if (!mOptionAdapter.isOptionSelected(element.getOptions().get(i).getUid())) {
                                    isOptionExists = false;
                                    break;
                                }
                            }

                            if (isOptionExists) {
                                //Options match
                                //Stop loop
                                break outerFor;
                            }
                        }
                    }
                }
                // Reached only when this row did not match; clearing it keeps a non-matching row
                // from being returned once the loop ends.
                element = null;
            }
        }
        return element;
    }


    /**
     * Never goes below 1; setting the text fires the watcher, so manageStocks then re-checks stock
     * and updates the price.
     */
    private void decreaseItemAmount() {
        if (itemCount > 1) {
            itemCount = itemCount - 1;
        }
        amountCustom.setText("" + itemCount);
    }

    /**
     * No upper limit here; the watcher's call to manageStocks lowers the count if stock runs
     * short.
     */
    private void increaseItemAmount() {
        itemCount = itemCount + 1;
        amountCustom.setText("" + itemCount);
    }

    /**
     * Opens the image detail screen with every item image turned into a ModelImage, passed under
     * "RC:MDE"; does nothing when the item has no images.
     */
    private void showImages() {
        List<Image> images = mElement.getImages();

        if (images != null && images.size() > 0) {
            final ArrayList<ModelImage> currImages = new ArrayList<>();

            for (Image image : images) {
                RQImage rqImage = new RQImage();
                rqImage.setThumb(image.getThumb());
                rqImage.setImage(image.getSource());

                ModelImage modelImage = new ModelImage();
                modelImage.setSrc(rqImage);
                currImages.add(modelImage);
            }

            Intent intent = new Intent(getActivity(), RQCtrlImageDetail.class);
            intent.putExtra("RC:MID", -1);
            intent.putExtra("RC:MDE", currImages);
            intent.putExtra("RQCID:IP", 0);

            startActivity(intent);
        }
    }

    /**
     * Builds the unmanaged cart row from the current selection. The stored price is per unit: with
     * totalPrice 37.5 and itemCount 3 it is 12.5. addToCart returns before calling this when
     * itemCount is below 1, so the division never uses 0.
     */
    private RealmItemElement composeRealmItemElement() {
        RealmItemElement realmItem = new RealmItemElement();
        RealmList<RealmVariation> realmVariationList = composeRealmVariations();
        RealmList<RealmOption> realmOptionList = composeRealmOptions();

        realmItem.setUid(mElement.getUid());
        realmItem.setName(mElement.getName());
        realmItem.setCount(itemCount);
        realmItem.setDescription("");
        realmItem.setPrice(totalPrice / itemCount);

        // Only the first image is kept, for both the thumbnail and the full image URL.
        if (mElement.getImages() != null && mElement.getImages().size() > 0) {
            realmItem.setImageThumbUrl(mElement.getImages().get(0).getThumb());
            realmItem.setImageUrl(mElement.getImages().get(0).getSource());
        }

        if (realmVariationList.size() > 0) {
            realmItem.setVariations(realmVariationList);
            List<String> descriptions = new ArrayList<>();
            for (RealmVariation realmVariation : realmVariationList) {
                if (!TextUtils.isEmpty(realmVariation.getDescription())) {
                    descriptions.add(realmVariation.getDescription());
                }
            }
            // The description lists each non-empty variation description joined by ", "; when none
            // has text it stays empty.
            realmItem.setDescription(TextUtils.join(", ", descriptions));
        }
        if (realmOptionList.size() > 0) {
            realmItem.setOptions(realmOptionList);
        }

        return realmItem;
    }

    /**
     * Without spinners the row stores the item's first variation with an empty description;
     * otherwise there is one entry per spinner whose selected variation has a non-empty uid, each
     * with its stock and attribute text.
     */
    @NonNull private RealmList<RealmVariation> composeRealmVariations() {
        RealmList<RealmVariation> realmVariationList = new RealmList<>();

        if (isNoSpinnersForCurrentItem()) {
            //Current item has no spinners, so its first variation without attributes is used
            RealmVariation realmVariation = new RealmVariation();
            realmVariation.setUid(mElement.getVariations().get(0).getUid());
            realmVariation.setServerStock(mElement.getVariations().get(0).getStock());
            realmVariation.setDescription("");
            realmVariationList.add(realmVariation);
        } else {
            //Each spinner knows its selected variation
            for (int i = 0; i < mVariationAdapter.getCount(); i++) {
                if (mVariationAdapter.getItem(i).getSelectedVariation() != null &&
                        !TextUtils.isEmpty(mVariationAdapter.getItem(i).getSelectedVariation().getUid())) {
                    RealmVariation realmVariation = new RealmVariation();
                    String attributes = concatenateAttributes(mVariationAdapter.getItem(i)
                                                                               .getSelectedVariation()
                                                                               .getAttributes());
                    realmVariation.setDescription(attributes);
                    realmVariation.setUid(mVariationAdapter.getItem(i).getSelectedVariation().getUid());
                    realmVariation.setServerStock(mVariationAdapter.getItem(i).getSelectedVariation().getStock());

                    realmVariationList.add(realmVariation);
                }
            }
        }
        return realmVariationList;
    }

    /**
     * Joins each attribute as label and value, e.g. Size M and Color Red give "Size: M, Color:
     * Red"; an empty list gives an empty string.
     */
    private String concatenateAttributes(List<VariationAttribute> attributes) {
        String toReturn = "";
        boolean first = true;
        for (VariationAttribute attr : attributes) {
            if (!first) {
                toReturn = toReturn.concat(", ");
            }
            toReturn = toReturn.concat(attr.getLabel() + ": " + attr.getValue());
            first = false;
        }

        return toReturn;
    }

    /**
     * Keeps only checked options with a non-empty uid, each with its server stock.
     */
    @NonNull private RealmList<RealmOption> composeRealmOptions() {
        RealmList<RealmOption> realmOptionList = new RealmList<>();
        for (int i = 0; i < mOptionAdapter.getCount(); i++) {
            if (mOptionAdapter.getItem(i).isChecked() &&
                    !TextUtils.isEmpty(mOptionAdapter.getItem(i).getOption().getUid())) {
                RealmOption realmOption = new RealmOption();
                realmOption.setUid(mOptionAdapter.getItem(i).getOption().getUid());
                realmOption.setServerStock(mOptionAdapter.getItem(i).getOption().getStock());
                realmOptionList.add(realmOption);
            }
        }

        return realmOptionList;
    }

    /**
     * Shows count times unit price in the shared price format.
     */
    private void setNewPrice() {
        double totalPrice = calculateTotalPrice();
        price.setText(String.format(WebshopStringUtils.FORMAT_PRICE, totalPrice));
    }

    /**
     * The total is the amount field times base plus option prices, e.g. 3 units of a 10.0
     * variation with a 2.5 option give 37.5. The field must hold a number here: manageStocks
     * resets an empty field before it can reach this, and init calls it only after setAmount has
     * filled the field.
     */
    private double calculateTotalPrice() {
        double basePrice = calculateBasePrice();
        double optionsPrice = calculateOptionsPrice();
        double count = Double.parseDouble(amountCustom.getText().toString());
        double totalPrice = count * (basePrice + optionsPrice);

        this.totalPrice = totalPrice;
        return totalPrice;
    }

    /**
     * Without spinners the first variation's price is the base; otherwise the prices of the
     * variations selected in all spinners are summed, and unselected spinners add nothing.
     */
    private double calculateBasePrice() {
        double basePrice = 0;

        //Calculate base price.
        if (isNoSpinnersForCurrentItem()) {
            //Current item has no spinners, its first variation gives the price.
            basePrice = mElement.getVariations().get(0).getPrice();
        }

        for (int i = 0; i < mVariationAdapter.getCount(); i++) {
            Variation variation = mVariationAdapter.getItem(i).getSelectedVariation();
            if (variation != null) {
                basePrice = basePrice + variation.getPrice();
            }
        }
        return basePrice;
    }

    /**
     * Sums the prices of checked options only; with none checked it is 0.
     */
    private double calculateOptionsPrice() {
        //Calculate options price
        double optionsPrice = 0;
        for (int i = 0; i < mOptionAdapter.getCount(); i++) {
            OptionCheckbox optionCheckbox = mOptionAdapter.getItem(i);
            if (optionCheckbox.isChecked()) {
                optionsPrice = optionsPrice + optionCheckbox.getOption().getPrice();
            }
        }
        return optionsPrice;
    }

    /**
     * Checks the requested amount against stock, given all cart rows plus the selected variations
     * and options, and then resets, clamps or accepts it.
     */
    private void manageStocks(String newAmount) {

        RealmResults<RealmItemElement> cartItems = TormeLio.cartRealm.where(RealmItemElement.class)
                                                                   .findAll();
        ArrayList<Variation> variationsList = mVariationAdapter.getSelectedVariationList();
        // With no spinners, the first variation is the one whose stock is checked.
        if (isNoSpinnersForCurrentItem()) {
            variationsList.add(mElement.getVariations().get(0));
        }

        //An empty amount cannot be parsed; it is reset to 1 below
        int availableStock = TextUtils.isEmpty(newAmount) ? 0 : WebshopStockUtils.getAvailableStocks(mElement,
                cartItems, Integer.parseInt(newAmount), variationsList, mOptionAdapter.getSelectedOptionList());

        // Writing "1" re-enters this method through the watcher, which then, when 1 fits, accepts
        // it and updates the price.
        if (TextUtils.isEmpty(newAmount)) {
            itemCount = 1;
            amountCustom.setText("1");
        } else if (availableStock < Integer.parseInt(newAmount)) {
            // Clamping, e.g. 5 asked with 3 available, sets itemCount to 3 and writes "3" to the
            // field; that write runs this method again through the watcher, and the price is
            // refreshed there if 3 now fits.
            itemCount = availableStock;
            amountCustom.setText(Integer.toString(availableStock));
            MessageDelegate.getErrorSnackbar(mView, TormeLio.getString(
                    "catalog_order_variation_out_of_stock_basket_cannot_add_alert_text")).show();
        } else {
            // An amount within stock is taken as it is and the price is redrawn.
            itemCount = Integer.parseInt(newAmount);
            setNewPrice();
        }
    }

    /**
     * True when the item has no spinner rows and its first variation has no attributes; it reads
     * mVariationAdapter, so it may only run after setVariationsAndOptions, and it reads variation
     * 0, which init guarantees exists.
     */
    private boolean isNoSpinnersForCurrentItem() {
        return mVariationAdapter.getCount() == 0 &&
                mElement.getVariations() != null &&
                (mElement.getVariations().get(0).getAttributes() == null
                        || mElement.getVariations().get(0).getAttributes().size() == 0);

    }

    /**
     * True when no spinner has a selected variation, including when there are no spinners at all.
     */
    private boolean isNoOneVariationsSelected() {
        boolean result = true;
        for (int i = 0; i < mVariationAdapter.getCount(); i++) {
            if (mVariationAdapter.getItem(i).getSelectedVariation() != null) {
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * Saves the item, the amount and the adapters' current selection maps; null maps are left out,
     * so init then reads null for them.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(EXTRA_ITEMS, mElements);
        outState.putParcelable("RC:MDE", mElement);
        outState.putInt(ITEM_COUNT, itemCount);

        mSelectedOptionsMap = mOptionAdapter.getSelectedOptionsMap();

        if (mSelectedOptionsMap != null) {
            outState.putBooleanArray(SELECTED_OPTIONS_MAP, mSelectedOptionsMap);
        }

        mSelectedVariationsMap = mVariationAdapter.getSelectedVariationsMap();

        if (mSelectedVariationsMap != null) {
            outState.putByteArray(SELECTED_VARIATIONS_MAP, mSelectedVariationsMap);
        }
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override public void onPageSelected(int position) {
    }

    @Override public void onPageScrollStateChanged(int state) {
    }

    /**
     * Image clicks open the gallery even in demo applications; the purchase, minus and plus
     * buttons show the demo dialog there instead.
     */
    @Override public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.webshop_detail_item_image) {
            showImages();
        } else {
            if (!ApplicationDelegate.isDemoApplication(getActivity())) {
                switch (id) {
                    case R.id.webshop_detail_purchase:
                        addToCart();
                        break;
                    case R.id.amount_widget_reduce:
                        decreaseItemAmount();
                        break;
                    case R.id.amount_widget_increase:
                        increaseItemAmount();
                        break;
                    default:
                        break;
                }
            } else {
                MessageDelegate.showDemoDialog(getActivity());
            }
        }
    }

    /**
     * Any variation or option change re-runs the stock check and price update for the amount
     * currently in the field.
     */
    @Override public void onItemSelected(@Nullable Object object, boolean selected) {
        manageStocks(amountCustom.getText().toString());
    }
}
