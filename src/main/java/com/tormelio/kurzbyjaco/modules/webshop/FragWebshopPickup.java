/*
 * Runs the pickup checkout screen: contact fields, an establishment choice with a static map of
 * its address, remarks, a payment method, and order submission with its payment follow-up.
 * onCreateView binds the views, and init reads ShopData and the module id, then fills texts,
 * dropdowns and colors and prefills the contact data. onViewCreated defers the map until the image
 * view is measured. The purchase button validates the form, stores the contact data and sends the
 * order with this fragment as callback. A payment URL in the reply opens a webview, and its return
 * starts status polling paced by updateIntervals; otherwise UserDelegate answers through success
 * or failure.
 */
package com.tormelio.kurzbyjaco.modules.webshop;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.account.RQCtrlRecoverAccount;
import com.tormelio.kurzbyjaco.account.RQCtrlRegistration;
import com.tormelio.kurzbyjaco.api.instance.Instance;
import com.tormelio.kurzbyjaco.api.module.Module;
import com.tormelio.kurzbyjaco.api.user.User;
import com.tormelio.kurzbyjaco.custom.RQButton;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.delegates.UserDelegate;
import com.tormelio.kurzbyjaco.helpers.GoogleMapsUrlBuilder;
import com.tormelio.kurzbyjaco.helpers.RQUtils;
import com.tormelio.kurzbyjaco.modules.RQFragment;
import com.tormelio.kurzbyjaco.modules.RootController;
import com.tormelio.kurzbyjaco.modules.reusable.RQCtrlReusableWebview;
import com.tormelio.kurzbyjaco.modules.webshop.adapters.CustomArrayAdapter;
import com.tormelio.kurzbyjaco.modules.webshop.model.DeliveryQuery;
import com.tormelio.kurzbyjaco.modules.webshop.model.Payment;
import com.tormelio.kurzbyjaco.modules.webshop.model.PickupLocation;
import com.tormelio.kurzbyjaco.modules.webshop.model.PurchaseWebshop;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmDeliveryData;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmItemElement;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmString;
import com.tormelio.kurzbyjaco.modules.webshop.model.ShopData;
import com.tormelio.kurzbyjaco.modules.webshop.model.WebshopPurchaseResponse;
import com.tormelio.kurzbyjaco.modules.webshop.model.WebshopTransactionStatus;
import com.tormelio.kurzbyjaco.modules.webshop.utils.WebshopColorUtils;
import com.tormelio.kurzbyjaco.modules.webshop.utils.WebshopImageUtils;
import com.tormelio.kurzbyjaco.modules.webshop.utils.WebshopOrderUtils;
import com.tormelio.kurzbyjaco.modules.webshop.utils.WebshopStringUtils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit.Response;

public class FragWebshopPickup extends RQFragment implements View.OnClickListener,
        ViewTreeObserver.OnPreDrawListener,
        AdapterView.OnItemSelectedListener,
        retrofit.Callback<WebshopPurchaseResponse>,
        UserDelegate.UserListener {

    private static final String TAG = "FragWebshopPickup";
    /**
     * This key is shared by the arguments from newInstance and by onSaveInstanceState, so init
     * reads the shop data back the same way on both paths.
     */
    private static final String EXTRA_SHOP_DATA = "FWP:SD";


    /**
     * Packs the module id under "RC:MID" and the parcelable shop data into the arguments. init
     * reads these only when there is no saved state.
     */
    public static FragWebshopPickup newInstance(ShopData data, int moduleId) {

        Bundle args = new Bundle();
        args.putInt("RC:MID", moduleId);
        args.putParcelable(EXTRA_SHOP_DATA, data);

        FragWebshopPickup frag = new FragWebshopPickup();
        frag.setArguments(args);

        return frag;
    }

    private int mModuleId;
    private ShopData mShopData;
    private View mView;


    /**
     * Reply to the last purchase request. getTransactionStatus takes the order code to poll from
     * it, so it must be set before the payment webview returns.
     */
    private WebshopPurchaseResponse mPurchaseResponse;
    private List<String> mPaymentMethodList;
    private String mSelectedPaymentMethod;
    private PurchaseWebshop mPurchaseQuery;
    private ProgressDialog purchaseStatusDialog;
    /**
     * Number of status polls already scheduled. It is also the index into updateIntervals that is
     * handed to handleTransactionStatus.
     */
    private int statusUpdateCounter = 0;
    /**
     * Seconds to wait before each next status poll. Tracing from onActivityResult: while the
     * status is pending, the waits are 0, 1, 2, 3, 4, 5, 10 and 15 s. The ninth reply arrives with
     * counter 8, equal to the length, and is reported as a payment timeout whatever its status,
     * after about 40 s of waiting.
     */
    private int[] updateIntervals = {0, 1, 2, 3, 4, 5, 10, 15};
    /**
     * Gates polling. It is set true when the payment webview returns; while it is false,
     * getTransactionStatus only dismisses the progress dialog.
     */
    private boolean shouldCheckTransactionStatus;

    @Bind(R.id.webshop_pickup_account_wrapper)
    LinearLayout accountWrapper;

    @Bind(R.id.webshop_pickup_account_text)
    TextView accountText;

    @Bind(R.id.webshop_pickup_account_firstname)
    EditText accountFirstName;

    @Bind(R.id.webshop_pickup_account_lastname)
    EditText accountLastName;

    @Bind(R.id.webshop_pickup_account_email)
    EditText accountEmail;

    @Bind(R.id.webshop_pickup_account_phone)
    EditText accountPhone;

    @Bind(R.id.webshop_pickup_time_wrapper)
    LinearLayout timeWrapper;

    @Bind(R.id.webshop_pickup_time_text)
    TextView timeText;

    @Bind(R.id.webshop_pickup_establishment_dropdown_widget)
    View establishmentDropDownWrapper;

    @Bind(R.id.webshop_pickup_time_dropdown_widget)
    View timeDropDownWrapper;



    @Bind(R.id.webshop_pickup_time_remarks)
    EditText timeRemarks;


    @Bind(R.id.webshop_map_overlay)
    View mapOverlay;

    @Bind(R.id.webshop_pickup_map)
    ImageView imageView;

    @Bind(R.id.webshop_pickup_address)
    TextView pickupAddress;

    @Bind(R.id.webshop_pickup_payment_wrapper)
    LinearLayout paymentWrapper;

    @Bind(R.id.webshop_pickup_payment_text)
    TextView paymentText;

    @Bind(R.id.webshop_pickup_payment_dropdown_widget)
    View paymentDropDownWrapper;


    @Bind(R.id.webshop_pickup_complete_purchase)
    RQButton completePurchase;

    /**
     * The stored user, loaded by loadUser. completePurchase sends no order while it is null, and
     * its id goes into the order query.
     */
    private User mUser;

    /**
     * Position in the payment dropdown, where 0 is the hint entry. checkFilledIn rejects 0, and
     * completePurchase subtracts 1 to reach the method and fee at the same index in the shop's
     * payment lists.
     */
    private int mPaymentMethodIndex = 0;

    /**
     * Pickup locations in establishment dropdown order (nameless ones are skipped).
     */
    private List<PickupLocation> mShownLocations = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.view_webshop_pickup_frag, container, false);

        // Binding must come before init, because init writes text, colors and listeners into the
        // bound fields.
        ButterKnife.bind(this, mView);

        mView.setBackgroundColor(ColorDelegate.getFixedBackground());

        init(savedInstanceState);

        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The image view has no measured size yet at this point, so initMap only registers for the
        // pre-draw pass, where the size is known.
        initMap();
    }

    /**
     * Saved state wins over the arguments. The whole ShopData is saved, so a pickup location
     * chosen after creation survives recreation.
     */
    private void init(Bundle savedState) {

        if(savedState == null) {
            Bundle args = getArguments();
            mModuleId = args.getInt("RC:MID");
            mShopData = args.getParcelable(EXTRA_SHOP_DATA);
        } else {
            mModuleId = savedState.getInt("RC:MID");
            mShopData = savedState.getParcelable(EXTRA_SHOP_DATA);
        }

        // If shop data or selected pickup location is null, something went wrong, finish the
        // activity.
        if(mShopData == null || mShopData.getSelectedPickupLocation() == null) {
            // Finishing the activity skips all setup, but onCreateView still returns the inflated
            // view. The later steps depend on a non-null selected location; initText, for example,
            // reads its address.
            getActivity().finish();
        } else {
            initText();
            initDropDownText();
            initColors();
            initListeners();
            loadUser();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("RC:MID", mModuleId);
        outState.putParcelable(EXTRA_SHOP_DATA, mShopData);
    }

    /**
     * The first address shown is that of the selected pickup location, which init has checked is
     * non-null. onItemSelected replaces it when another establishment is picked.
     */
    private void initText() {

        accountText.setText(TormeLio.getString("ordering_payment_text_details"));
        accountFirstName.setHint(TormeLio.getString("ordering_payment_field_firstname"));
        accountLastName.setHint(TormeLio.getString("ordering_payment_field_personal"));
        accountEmail.setHint(TormeLio.getString("ordering_payment_field_address"));
        accountPhone.setHint(TormeLio.getString("ordering_payment_field_phone"));


        timeText.setText(TormeLio.getString("ordering_payment_text_food"));


        pickupAddress.setText(mShopData.getSelectedPickupLocation().getAddress());

        timeRemarks.setHint(TormeLio.getString("ordering_payment_field_remarks"));

        paymentText.setText(TormeLio.getString("ordering_payment_text_pay"));

        completePurchase.setTextButton(TormeLio.getString("ordering_payment_button_purchase"));
    }

    private void initColors() {

        accountText.setTextColor(ColorDelegate.getFixedForegroundTitle());
        timeText.setTextColor(ColorDelegate.getFixedForegroundTitle());
        paymentText.setTextColor(ColorDelegate.getFixedForegroundTitle());
        pickupAddress.setTextColor(ColorDelegate.getFixedForegroundTitle());

        WebshopColorUtils.setBgColor(accountFirstName, ColorDelegate.getFixedEntryFieldBackground());
        WebshopColorUtils.setBgColor(accountLastName, ColorDelegate.getFixedEntryFieldBackground());
        WebshopColorUtils.setBgColor(accountEmail, ColorDelegate.getFixedEntryFieldBackground());
        WebshopColorUtils.setBgColor(accountPhone, ColorDelegate.getFixedEntryFieldBackground());
        WebshopColorUtils.setBgColor(timeRemarks, ColorDelegate.getFixedEntryFieldBackground());
    }

    /**
     * Only the purchase button is wired here. The establishment dropdown gets this fragment as its
     * listener in initDropDownText, and the payment dropdown gets an inner listener.
     */
    private void initListeners() {
        completePurchase.setOnClickListener(this);



    }

    /**
     * Fills the three dropdowns. The establishment list gets one name per named pickup location,
     * and mShownLocations receives the same locations in the same order, so dropdown position p
     * maps to mShownLocations.get(p - 1). The payment list labels each method with its translated
     * key plus its fee, in the order of the shop's method list.
     */
    private void initDropDownText() {
        // Fill in the establishment drop down
        int valueCount = mShopData.getPickupLocation() == null ?
                1 : mShopData.getPickupLocation().size() + 1;
        // If the selected location is not among the named ones, selectedIndex stays 0 and the
        // dropdown opens on its hint.
        int selectedIndex = 0;

        List<String> eShopDropDown = new ArrayList<>(valueCount);

        mShownLocations.clear();
        // valueCount - 1 is the number of locations, so the loop visits each one once; with no
        // location list it runs zero times. Example: locations A (id 5), a nameless one (id 6) and
        // B (id 7), with 7 selected, give the names [A, B] and selectedIndex 2. Choosing position
        // 2 later yields mShownLocations.get(1), which is B.
        for(int i = 0; i < valueCount - 1; i++) {
            PickupLocation loc = mShopData.getPickupLocation().get(i);
            if(TextUtils.isEmpty(loc.getName())) {
                continue;
            }
            eShopDropDown.add(loc.getName());
            mShownLocations.add(loc);
            if(loc.getId() == mShopData.getSelectedPickupLocation().getId()) {
                // The hint takes position 0, which onItemSelected undoes with position - 1.
                selectedIndex = eShopDropDown.size();
            }
        }

        // Passing this routes establishment choices to onItemSelected below.
        CustomArrayAdapter.fillDropDown(getActivity(), establishmentDropDownWrapper, eShopDropDown,
                this, TormeLio.getString("ordering_get_address_establishments_results_title"),
                ColorDelegate.getFixedEntryFieldBackground(),
                ColorDelegate.getFixedEntryFieldForeground(),
                ColorDelegate.getFixedEntryFieldForeground(), selectedIndex);

        List<String> timeDropDown = new ArrayList<>(2);

        timeDropDown.add(TormeLio.getString("ordering_payment_field_delivered"));

        // The time dropdown has a single entry and no listener, so its selection is never read
        // when ordering.
        CustomArrayAdapter.fillDropDown(getActivity(), timeDropDownWrapper, timeDropDown, null,
                TormeLio.getString("ordering_payment_select_time_title"),
                ColorDelegate.getFixedEntryFieldBackground(),
                ColorDelegate.getFixedEntryFieldForeground(),
                ColorDelegate.getFixedEntryFieldForeground(), 0);


        // Method keys and fees (getMethodfeelist) are read by the same index, so the two lists
        // must have equal length and the same order.
        RealmList<RealmString> realmPaymentMethodList = mShopData.getShop().getPayment().getMethods();
        int size = realmPaymentMethodList.size();


        mPaymentMethodList = new ArrayList<>(size + 1);

        for(int i = 0; i < size; i++) {
            String key = realmPaymentMethodList.get(i).getVal();
            String method = TormeLio.getString("ordering_payment_select_"
                    + key);
            // Grab the payment costs

            double fee = getPaymentCostsAtIndex(i);
            // A method with fee 1.5 is labelled with its translation followed by " (+", the fee
            // formatted by FORMAT_PRICE, and ")". A fee of 0 or less leaves the label unchanged.
            if(fee > 0) {
                method += " (+" + String.format(WebshopStringUtils.FORMAT_PRICE, fee) + ")";
            }

            mPaymentMethodList.add(method);
        }

        // This listener records the chosen position, which checkFilledIn and completePurchase read
        // from mPaymentMethodIndex.
        CustomArrayAdapter.fillDropDown(getActivity(), paymentDropDownWrapper, mPaymentMethodList,
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        mSelectedPaymentMethod = mPaymentMethodList.get(position);
                        mPaymentMethodIndex = position;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }

                }, TormeLio.getString("ordering_payment_select_payment_method_title"),
                ColorDelegate.getFixedEntryFieldBackground(),
                ColorDelegate.getFixedEntryFieldForeground(),
                ColorDelegate.getFixedEntryFieldForeground(), 0);
    }

    /**
     * index is a zero-based method index. Callers that start from a dropdown position must first
     * subtract the hint slot, as completePurchase does.
     */
    private double getPaymentCostsAtIndex(int index) {
        Payment payment = mShopData.getShop().getPayment();
        return payment.getMethodfeelist().get(index).getVal();
    }

    private void initMap() {
        ViewTreeObserver vto = imageView.getViewTreeObserver();
        vto.addOnPreDrawListener(this);
    }

    /**
     * Builds a map URL centred on the location's coordinates and sized to the view, then loads it
     * into imageView. A null location falls back to the selected pickup location.
     */
    private void setMap(int viewWidth, int viewHeight, @Nullable PickupLocation pickupLocation) {
        if(pickupLocation == null) {
            pickupLocation = mShopData.getSelectedPickupLocation();
        }

        String url = new GoogleMapsUrlBuilder(getActivity())
                .center(pickupLocation.getLatitude(), pickupLocation.getLongitude())
                .size(viewWidth, viewHeight)
                .build();

        WebshopImageUtils.loadMapImage(url, imageView);
    }

    @Override
    public boolean onPreDraw() {
        // Removing the listener first means the map loads only once, on the first pre-draw pass
        // after initMap.
        imageView.getViewTreeObserver().removeOnPreDrawListener(this);
        
        int height =imageView.getMeasuredHeight();
        int width = imageView.getMeasuredWidth();

        setMap(width, height, null);

        // Returning true lets that draw pass go ahead.
        return true;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.webshop_pickup_complete_purchase:
                completePurchase();
                break;
        }
    }

    /**
     * Passes only when all four contact fields are non-empty, a payment method other than the hint
     * is chosen and a pickup location is selected; the remarks field is not checked. Any miss
     * shows one generic error snackbar.
     */
    private boolean checkFilledIn() {
        if (!accountEmail.getText().toString().equals("") && !accountLastName.getText().toString().equals("") && !accountFirstName.getText().toString().equals("") && !accountPhone.getText().toString().equals("") && !(mPaymentMethodIndex == 0) && mShopData.getSelectedPickupLocation()!= null) {
            return true;
        } else {
            MessageDelegate.getErrorSnackbar(mView,TormeLio.getString("settings_account_alert_missinginfo_text")).show();
            return false;
        }
    }

    private void completePurchase() {

        if(!checkFilledIn())
            return;

        // The contact fields are saved before the user check, so they are stored for next time
        // even when no order is sent.
        saveDeliveryInfo();
        if(mUser != null) {
            RealmResults<RealmItemElement> mCartItems = TormeLio.cartRealm.where(RealmItemElement.class).findAll();
            if(mCartItems != null) {

                // Pickup orders carry only the four contact fields; the remaining address slots
                // stay null.
                DeliveryQuery deliveryQuery = new DeliveryQuery(accountFirstName.getText().toString(), // 0
                        accountLastName.getText().toString(), // 1
                        accountEmail.getText().toString(), // 2
                        accountPhone.getText().toString(), // 3
                        null, // 4
                        null, // 5
                        null, // 6
                        null, // 7
                        null); // 8

                // mPaymentMethodIndex - 1 turns the dropdown position into the method index.
                // checkFilledIn has already excluded the hint at position 0, so the index is at
                // least 0.
                String selectedPayment = mShopData.getShop().getPayment()
                        .getMethods().get(mPaymentMethodIndex - 1).getVal();

                double paymentFee = getPaymentCostsAtIndex(mPaymentMethodIndex - 1);

                // If composeOrderQuery returns null, the flow ends without a request or a message.
                mPurchaseQuery = WebshopOrderUtils.composeOrderQuery(mUser.getId(),
                        mShopData, mCartItems, PurchaseWebshop.DeliveryType.PICKUP, deliveryQuery,
                        selectedPayment, paymentFee);

                if(mPurchaseQuery != null) {
                    // The request targets the selected pickup location's id when there is one, and
                    // the shop id otherwise.
                    int shopId;
                    if(mShopData.getSelectedPickupLocation() == null) {
                        shopId = mShopData.getShop().getId();
                    } else {
                        shopId = mShopData.getSelectedPickupLocation().getId();
                    }

                    WebshopService api = TormeLio.getRetrofit().create(WebshopService.class);
                    // this is the callback, so the reply arrives in onResponse or onFailure below.
                    api.purchaseWebshop(mModuleId, shopId, mPurchaseQuery).enqueue(this);
                }

            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code login() uses. A successful login reloads the user into the form.
        if(requestCode == RQCtrlRegistration.REQUEST_RECOVER_ACCOUNT_CODE) {
            if(resultCode == Activity.RESULT_OK) {
                loadUser();
            }
        } else if(requestCode == RQCtrlReusableWebview.WEB_REQUEST_CODE) {
            // Whatever the webview's result code, a non-cancelable progress dialog opens and
            // polling restarts from counter 0. The dialog stays up until a final status, an error
            // or the timeout dismisses it.
            purchaseStatusDialog = new ProgressDialog(getActivity());
            purchaseStatusDialog.setMessage(TormeLio.getString("home_deal_status_alert_text"));
            purchaseStatusDialog.setIndeterminate(true);
            purchaseStatusDialog.setCancelable(false);
            purchaseStatusDialog.show();
            shouldCheckTransactionStatus = true;
            statusUpdateCounter = 0;
            getTransactionStatus();
        }
    }

    /**
     * Requests the status of the order code from the last purchase reply. A successful reply is
     * parsed into a TransactionStatus and passed to handleTransactionStatus with the current
     * counter. An HTTP error or a network failure dismisses the dialog and shows an error, which
     * ends polling. With no purchase reply stored, no request is made.
     */
    private void getTransactionStatus() {
        Log.d(TAG, "getTransactionStatus");
        if(shouldCheckTransactionStatus) {
            Log.d(TAG, "shouldCheckTransactionStatus = true");
            if(mPurchaseResponse != null) {
                String orderId = mPurchaseResponse.getOrder().getOrder_code();
                WebshopService service = TormeLio.getRetrofit().create(WebshopService.class);
                service.getOrderStatus(mModuleId, orderId)
                        .enqueue(new retrofit.Callback<WebshopTransactionStatus>() {
                            @Override
                            public void onResponse(Response<WebshopTransactionStatus> response) {
                                if(response.isSuccess()) {
                                    WebshopTransactionStatus body = response.body();
                                    String type = body.getStatus().getTransaction();
                                    WebshopService.TransactionStatus status =
                                            WebshopService.TransactionStatus.parse(type);
                                    handleTransactionStatus(status, statusUpdateCounter);
                                } else {
                                    purchaseStatusDialog.dismiss();
                                    MessageDelegate.showApiErrorDialog(getContext(), response);
                                }
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                purchaseStatusDialog.dismiss();
                                MessageDelegate.showServerErrorDialog(getContext());
                                t.printStackTrace();
                            }
                        });
            }
        } else {
            purchaseStatusDialog.dismiss();
        }
    }

    /**
     * i is the poll count; updateIntervals gives the sequence. COMPLETED or PAID shows a success
     * dialog whose OK button redirects, CANCELLED shows the failure dialog, and any other status
     * schedules the next poll.
     */
    private void handleTransactionStatus(WebshopService.TransactionStatus status, int i) {
        if(i >= updateIntervals.length) {
            /*
            Payment timeout
             */
            purchaseStatusDialog.dismiss();
            MessageDelegate.showErrorDialog(getContext(), TormeLio.getString("home_deal_payment_timeout_text"));
        } else {
            if(status == WebshopService.TransactionStatus.COMPLETED ||
                    status == WebshopService.TransactionStatus.PAID) {
                /*
                SUCCESS! Show message and success dialog
                 */
                purchaseStatusDialog.dismiss();
                // The success text is filled in with the name of the first stored Instance.
                String format = TormeLio.getString("catalog_order_confirm_succeededorder_label",
                TormeLio.appRealm.where(Instance.class).findFirst().getName());
                AlertDialog.Builder dialog = new AlertDialog.Builder(getContext())
                        .setTitle(TormeLio.getString("home_deal_detail_alert_pay_succeeded_title"))
                        .setMessage(format)
                        .setPositiveButton(TormeLio.getString("general_button_ok"),
                                getRedirectListener());
                dialog.show();
            } else if(status == WebshopService.TransactionStatus.CANCELLED) {
                /*
                Failed
                 */
                purchaseStatusDialog.dismiss();
                MessageDelegate.showErrorDialog(getContext(), TormeLio
                                .getString("home_deal_detail_alert_pay_failed_info"),
                        TormeLio.getString("home_deal_detail_alert_pay_failed_title"));
            } else {
                /*
                pending / inUse
                 */
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The counter grows only when the delayed poll actually runs, so the next
                        // reply is matched to the next interval.
                        statusUpdateCounter++;
                        getTransactionStatus();
                    }
                }, updateIntervals[i] * 1000);
            }
        }
    }

    /**
     * Looks up the module with id mModuleId and asks the hosting activity to open it, taking the
     * user back to this webshop module. The cast requires the activity to be a RootController.
     */
    private DialogInterface.OnClickListener getRedirectListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // redirect to this webshop module
                Module module = TormeLio.appRealm.where(Module.class)
                        .equalTo("id", mModuleId).findFirst();
                ((RootController)getActivity()).menuItemClicked(module);
            }
        };
    }

    private void loadUser() {
        // mUser is read whatever happens next, because completePurchase needs it. Stored delivery
        // data takes precedence; the user record fills only first name, last name and email, and
        // leaves phone empty.
        mUser = TormeLio.userRealm.where(User.class).findFirst();
        // Only load user info if account information is not saved/retrieved
        // from delivery information
        if(!loadFromDeliveryInfo() && mUser != null) {
            accountFirstName.setText(mUser.getFirstname());
            accountLastName.setText(mUser.getLastname());
            accountEmail.setText(mUser.getEmail());
        }
    }

    /**
     * Returns true only when a stored delivery record exists and its four contact values have been
     * copied into the fields.
     */
    private boolean loadFromDeliveryInfo() {
        RealmDeliveryData deliveryInfo =
                TormeLio.cartRealm.where(RealmDeliveryData.class).findFirst();
        // Delivery data is null, return false
        if(deliveryInfo == null) {
            return false;
        }

        accountFirstName.setText(deliveryInfo.getFirstName());
        accountLastName.setText(deliveryInfo.getLastName());
        accountEmail.setText(deliveryInfo.getEmail());
        accountPhone.setText(deliveryInfo.getPhone());
        return true;
    }

    /**
     * Opens the account recovery screen with the request code that onActivityResult answers by
     * reloading the user.
     */
    private void login() {
        Intent loginIntent = new Intent(getContext(), RQCtrlRecoverAccount.class);
        startActivityForResult(loginIntent, RQCtrlRegistration.REQUEST_RECOVER_ACCOUNT_CODE);
    }

    /**
     * Updates the stored record in place if there is one. Otherwise it builds a new detached
     * record from the fields, and the transaction clears every stored RealmDeliveryData before
     * copying it in, so exactly one remains.
     */
    private void saveDeliveryInfo() {
        if(!updateDeliveryInfo()) {
            final RealmDeliveryData deliveryInfo = composeDeliveryInfo(null);
            TormeLio.cartRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.where(RealmDeliveryData.class).findAll().clear();
                    realm.copyToRealm(deliveryInfo);
                }
            }, new Realm.Transaction.Callback() {
                @Override
                public void onSuccess() {
                    // Do nothing
                }
            });
        }
    }

    /**
     * Returns false when nothing is stored. Otherwise the setters run on the managed record, which
     * Realm allows only inside a write transaction; hence the begin and commit around
     * composeDeliveryInfo.
     */
    private boolean updateDeliveryInfo() {
        RealmDeliveryData deliveryInfo =
                TormeLio.cartRealm.where(RealmDeliveryData.class).findFirst();
        if(deliveryInfo == null) {
            return false;
        } else {
            TormeLio.cartRealm.beginTransaction();
            composeDeliveryInfo(deliveryInfo);
            TormeLio.cartRealm.commitTransaction();
            return true;
        }
    }

    /**
     * With null it builds a new detached record. With a managed record it writes into that record,
     * so the caller must hold a write transaction.
     */
    private RealmDeliveryData composeDeliveryInfo(@Nullable RealmDeliveryData deliveryData) {
        if(deliveryData == null) {
            deliveryData = new RealmDeliveryData();
        }

        deliveryData.setFirstName(accountFirstName.getText().toString());
        deliveryData.setLastName(accountLastName.getText().toString());
        deliveryData.setEmail(accountEmail.getText().toString());
        deliveryData.setPhone(accountPhone.getText().toString());
        return deliveryData;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if(position == 0) {
            // The first entry is no pickup location, so ignore this value
            return;
        }

        // Subtracting 1 removes the hint slot. mShownLocations holds only named locations in
        // dropdown order, so this matches the name the user saw. The choice is written into
        // mShopData, which completePurchase and onSaveInstanceState use.
        mShopData.setSelectedPickupLocation(mShownLocations.get(position - 1));
        pickupAddress.setText(mShopData.getSelectedPickupLocation().getAddress());

        // The map is reloaded for the new coordinates at the view's current measured size.
        setMap(imageView.getMeasuredWidth(), imageView.getMeasuredHeight(),
                mShopData.getSelectedPickupLocation());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    /*
    * PURCHASING
    */

    @Override
    public void onResponse(Response<WebshopPurchaseResponse> response) {
        // The body is kept in mPurchaseResponse for later status polling. A valid payment URL
        // opens the webview, passed under the extra "RC:MDE", and its return is handled in
        // onActivityResult. Without a payment URL no payment step follows, and
        // UserDelegate.getUser answers through success or failure.
        if(response.isSuccess()) {
            mPurchaseResponse = response.body();
            if(RQUtils.isStringValid(mPurchaseResponse.getOrder().getPayment_url())) {
                // This item is pending. Pass onto the webview
                String url = mPurchaseResponse.getOrder()
                        .getPayment_url();
                Intent webIntent = new Intent(getContext(), RQCtrlReusableWebview.class);
                webIntent.putExtra("RC:MDE", url);

                startActivityForResult(webIntent, RQCtrlReusableWebview.WEB_REQUEST_CODE);
            } else {
                /*
                This item does not fall within the pending setup. Simply show a success dialog
                and refresh the user with the current data.
                 */
                UserDelegate.getUser(this);
            }
        } else {
            // HTTP error replies show the API error dialog, and nothing is retried.
            MessageDelegate.showApiErrorDialog(getContext(), response);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // A network failure of the purchase request shows a server error and logs the stack trace.
        MessageDelegate.showServerErrorDialog(getContext());
        t.printStackTrace();
    }

    @Override
    public void success() {
        hideKeyboard(mView);
        /*
        Success dialog
         */
        final AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillEnabled(true);
        animationSet.setInterpolator(new BounceInterpolator());

        ScaleAnimation shrinkAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f);
        shrinkAnimation.setDuration(500);
        animationSet.addAnimation(shrinkAnimation);

        ScaleAnimation growAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f);
        growAnimation.setDuration(500);
        growAnimation.setStartOffset(500);
        animationSet.addAnimation(growAnimation);

        MessageDelegate
                .getDialog(getActivity())
                .setTitle(TormeLio
                        .getString("home_deal_detail_alert_pay_succeeded_title"))
                .setMessage(TormeLio.getString("home_deal_detail_alert_pay_succeeded_info"))
                .setPositiveButton(TormeLio.getString("general_button_ok"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        animationSet.start();
                    }
                })
                .show();
    }

    @Override
    public void failure() {
        // Hides the keyboard and shows the same payment-failed dialog that a cancelled transaction
        // gets in handleTransactionStatus.
        hideKeyboard(mView);
        MessageDelegate.showErrorDialog(getActivity(),
                TormeLio.getString("home_deal_detail_alert_pay_failed_info"),
                TormeLio.getString("home_deal_detail_alert_pay_failed_title"));
    }
}
