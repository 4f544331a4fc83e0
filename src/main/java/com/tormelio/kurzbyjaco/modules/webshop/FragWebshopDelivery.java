/*
 * Collects a delivery address and payment choice for a webshop cart, places the order and follows
 * the payment to its outcome. Setup reads shop data and module id from arguments or saved state,
 * fills texts, colors and both dropdowns, then prefills the form from the last saved delivery
 * record or the stored user. Submitting validates the form, saves the address to the cart Realm
 * and posts a purchase query built from the cart items. A payment URL in the reply opens a web
 * view; on return the order status is polled on a growing delay until it resolves or times out.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.tormelio.kurzbyjaco.helpers.RQUtils;
import com.tormelio.kurzbyjaco.modules.RQFragment;
import com.tormelio.kurzbyjaco.modules.RootController;
import com.tormelio.kurzbyjaco.modules.reusable.RQCtrlReusableWebview;
import com.tormelio.kurzbyjaco.modules.webshop.adapters.CustomArrayAdapter;
import com.tormelio.kurzbyjaco.modules.webshop.model.DeliveryQuery;
import com.tormelio.kurzbyjaco.modules.webshop.model.Payment;
import com.tormelio.kurzbyjaco.modules.webshop.model.PurchaseWebshop;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmDeliveryData;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmDouble;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmItemElement;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmString;
import com.tormelio.kurzbyjaco.modules.webshop.model.ShopData;
import com.tormelio.kurzbyjaco.modules.webshop.model.WebshopPurchaseResponse;
import com.tormelio.kurzbyjaco.modules.webshop.model.WebshopTransactionStatus;
import com.tormelio.kurzbyjaco.modules.webshop.utils.WebshopColorUtils;
import com.tormelio.kurzbyjaco.modules.webshop.utils.WebshopOrderUtils;
import com.tormelio.kurzbyjaco.modules.webshop.utils.WebshopStringUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;

/**
 * Acts as the button click listener, the payment dropdown's selection listener, the Retrofit
 * callback for the purchase request and the listener passed to UserDelegate.getUser. Several
 * separate flows therefore arrive through methods on this one class.
 */
public class FragWebshopDelivery extends RQFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener,
        Callback<WebshopPurchaseResponse>, UserDelegate.UserListener {

    private static final String TAG = "FragWebshopDelivery";
    /**
     * Keys for the shop data and the secondary-address flag, used in both the argument bundle and
     * the saved state. The module id uses the literal "RC:MID" key in both bundles instead.
     */
    private static final String EXTRA_SHOP_DATA = "FWD:SD";
    private static final String EXTRA_SECONDARY_CHECKED = "FWD:SC";
    private View mView;
    /**
     * Set by loadUser to the first User in the user Realm; completePurchase sends no order while
     * it is null.
     */
    private User mUser;
    private int mModuleId;
    private ShopData mShopData;
    private boolean mSecondaryChecked;
    @Bind(R.id.webshop_delivery_account_text) TextView accountText;
    @Bind(R.id.webshop_delivery_account_firstname) EditText accountFirstName;
    @Bind(R.id.webshop_delivery_account_lastname) EditText accountLastName;
    @Bind(R.id.webshop_delivery_account_address) EditText accountAddress;
    @Bind(R.id.webshop_delivery_account_housenr) EditText accountHouseNumber;
    @Bind(R.id.webshop_delivery_account_zipcode) EditText accountZipcode;
    @Bind(R.id.webshop_delivery_account_city) EditText accountCity;
    @Bind(R.id.webshop_delivery_account_email) EditText accountEmail;
    @Bind(R.id.webshop_delivery_account_phone) EditText accountPhone;
    @Bind(R.id.webshop_delivery_secondary_address_fields) LinearLayout secondaryAddressWrapper;
    @Bind(R.id.webshop_delivery_secondary_address_name) EditText secondaryName;
    @Bind(R.id.webshop_delivery_secondary_address_address) EditText secondaryAddress;
    @Bind(R.id.webshop_delivery_secondary_address_zipcode) EditText secondaryZipcode;
    @Bind(R.id.webshop_delivery_secondary_address_city) EditText secondaryCity;
    @Bind(R.id.webshop_delivery_time_wrapper) LinearLayout timeWrapper;
    @Bind(R.id.webshop_delivery_time_text) TextView timeText;
    @Bind(R.id.webshop_pickup_time_dropdown_widget) View timeDropDownWrapper;
    @Bind(R.id.webshop_delivery_time_remarks) EditText timeRemarks;
    @Bind(R.id.webshop_delivery_payment_wrapper) LinearLayout paymentWrapper;
    @Bind(R.id.webshop_delivery_payment_text) TextView paymentText;
    @Bind(R.id.webshop_pickup_payment_dropdown_widget) View paymentDropDownWrapper;
    @Bind(R.id.webshop_delivery_complete_purchase) RQButton completeButton;
    /**
     * Dropdown position of the chosen payment method. Position 0 counts as no choice, and position
     * n maps to payment method n - 1 in the shop data, as checkFilledIn and completePurchase show.
     */
    private int mPaymentMethodIndex = 0;
    private String mSelectedPaymentMethod;
    private List<String> mPaymentMethodList;
    private PurchaseWebshop mPurchaseQuery;
    /**
     * Holds the last successful purchase reply; getTransactionStatus takes the order code from it
     * on every poll.
     */
    private WebshopPurchaseResponse mPurchaseResponse;
    /**
     * Created in onActivityResult when the payment page returns. It is dismissed when polling ends
     * with a result, a timeout or a request error.
     */
    private ProgressDialog purchaseStatusDialog;
    /**
     * Gate for getTransactionStatus, set to true when the payment page returns. While it is false,
     * a pending poll only dismisses the dialog.
     */
    private boolean shouldCheckTransactionStatus;
    /**
     * Index into updateIntervals for the next poll. Each return from the payment page resets it.
     */
    private int statusUpdateCounter = 0;
    /**
     * Delay in seconds before each next poll, indexed by the number of replies so far. Traced:
     * replies 1 to 8 wait 0, 1, 2, 3, 4, 5, 10 and 15 seconds before the next request, about 40
     * seconds in total. The ninth reply arrives with a count of 8, equal to the array length, and
     * ends polling with the timeout dialog.
     */
    private int[] updateIntervals = {0, 1, 2, 3, 4, 5, 10, 15};

    /**
     * init reads both values back on first creation and closes the activity if the shop data is
     * missing.
     */
    public static FragWebshopDelivery newInstance(ShopData shopData, int moduleId) {
        Bundle args = new Bundle();
        args.putInt("RC:MID", moduleId);
        args.putParcelable(EXTRA_SHOP_DATA, shopData);
        FragWebshopDelivery frag = new FragWebshopDelivery();
        frag.setArguments(args);
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before init, because init's helpers write straight to the bound views.
        mView = inflater.inflate(R.layout.view_webshop_delivery_frag, container, false);
        ButterKnife.bind(this, mView);
        mView.setBackgroundColor(ColorDelegate.getFixedBackground());
        init(savedInstanceState);
        return mView;
    }

    /**
     * On recreation the saved state wins over the arguments. Only the saved state restores
     * mSecondaryChecked, which otherwise stays false.
     */
    private void init(Bundle savedState) {

        // If no savedInstance is given
        if (savedState == null) {

            // Get arguments from newInstance()
            Bundle args = getArguments();
            mModuleId = args.getInt("RC:MID");
            mShopData = args.getParcelable(EXTRA_SHOP_DATA);
        }

        // If a savedState is given
        else {

            mModuleId = savedState.getInt("RC:MID");
            mShopData = savedState.getParcelable(EXTRA_SHOP_DATA);
            mSecondaryChecked = savedState.getBoolean(EXTRA_SECONDARY_CHECKED);
        }

        // Check if shop data is given
        if (mShopData == null) {

            // Without shop data the payment dropdown cannot be built, so the activity is closed
            // and none of the setup below runs.
            getActivity().finish();
        }

        // Initialize
        else {

            // initDropDownText reads the payment methods from mShopData. loadUser runs after the
            // views are labelled and colored, then fills them with values.
            initText();
            initDropDownText();
            initColors();
            initListeners();
            loadUser();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the same three values init reads back, so a recreated fragment rebuilds from this
        // bundle instead of the arguments.
        super.onSaveInstanceState(outState);
        outState.putInt("RC:MID", mModuleId);
        outState.putParcelable(EXTRA_SHOP_DATA, mShopData);
        outState.putBoolean(EXTRA_SECONDARY_CHECKED, mSecondaryChecked);
    }

    private void initText() {

        // Text in top bar
        accountText.setText(TormeLio.getString("ordering_payment_text_details"));
        timeText.setText(TormeLio.getString("ordering_payment_text_food"));
        paymentText.setText(TormeLio.getString("ordering_payment_text_pay"));

        // Hints in our info
        accountFirstName.setHint(TormeLio.getString("ordering_payment_field_firstname"));
        accountLastName.setHint(TormeLio.getString("ordering_payment_field_personal"));
        accountAddress.setHint(TormeLio.getString("catalog_face_label_address"));
        accountHouseNumber.setHint(TormeLio.getString("ordering_payment_field_house"));
        accountZipcode.setHint(TormeLio.getString("ordering_payment_field_zipcode"));
        accountCity.setHint(TormeLio.getString("ordering_payment_field_city"));
        accountEmail.setHint(TormeLio.getString("ordering_payment_field_address"));
        accountPhone.setHint(TormeLio.getString("ordering_payment_field_phone"));
        timeRemarks.setHint(TormeLio.getString("ordering_payment_field_remarks"));

        // Order button
        completeButton.setTextButton(TormeLio.getString("ordering_payment_button_purchase"));
    }

    /**
     * Title texts get the fixed title foreground. Each account field plus the remarks field gets
     * the entry-field background, while the four secondary address fields keep their layout
     * colors.
     */
    private void initColors() {

        // Text in topbar
        accountText.setTextColor(ColorDelegate.getFixedForegroundTitle());
        timeText.setTextColor(ColorDelegate.getFixedForegroundTitle());
        paymentText.setTextColor(ColorDelegate.getFixedForegroundTitle());

        // Form
        WebshopColorUtils.setBgColor(accountCity, ColorDelegate.getFixedEntryFieldBackground());
        WebshopColorUtils.setBgColor(accountFirstName, ColorDelegate.getFixedEntryFieldBackground());
        WebshopColorUtils.setBgColor(accountLastName, ColorDelegate.getFixedEntryFieldBackground());
        WebshopColorUtils.setBgColor(accountAddress, ColorDelegate.getFixedEntryFieldBackground());
        WebshopColorUtils.setBgColor(accountHouseNumber, ColorDelegate.getFixedEntryFieldBackground());
        WebshopColorUtils.setBgColor(accountZipcode, ColorDelegate.getFixedEntryFieldBackground());
        WebshopColorUtils.setBgColor(accountEmail, ColorDelegate.getFixedEntryFieldBackground());
        WebshopColorUtils.setBgColor(accountPhone, ColorDelegate.getFixedEntryFieldBackground());
        WebshopColorUtils.setBgColor(timeRemarks, ColorDelegate.getFixedEntryFieldBackground());
    }

    private void initListeners() {

        completeButton.setOnClickListener(this);
    }

    private void initDropDownText() {

        // Delivery time
        List<String> deliveryTimes = new ArrayList<>(2);
        deliveryTimes.add(TormeLio.getString("ordering_payment_field_delivered"));

        // Fill dropdown
        CustomArrayAdapter.fillDropDown(getActivity(), timeDropDownWrapper, deliveryTimes, null, TormeLio.getString("ordering_payment_select_time_title"),
                ColorDelegate.getFixedEntryFieldBackground(), ColorDelegate.getFixedEntryFieldForeground(), ColorDelegate.getFixedEntryFieldForeground(), 0);

        // Payment
        Payment payment = mShopData.getShop().getPayment();
        int size = payment.getMethods().size();

        // Initialize string list
        mPaymentMethodList = new ArrayList<>(size + 1);

        // Build payment method names, with costs where there are any
        for (int i = 0; i < size; i++) {

            // Get payment method
            String paymentMethodString = TormeLio.getString("ordering_payment_select_" + payment.getMethods().get(i).getVal());
            double paymentCosts = getPaymentCostsAtIndex(i);
            if (paymentCosts > 0) {

                paymentMethodString = paymentMethodString + " (+" + String.format(WebshopStringUtils.FORMAT_PRICE, paymentCosts) + ")";
            }
            mPaymentMethodList.add(paymentMethodString);
        }

        // Fill payment methods in dropdown
        CustomArrayAdapter.fillDropDown(getActivity(), paymentDropDownWrapper, mPaymentMethodList, this,
                TormeLio.getString("ordering_payment_select_payment_method_title"), ColorDelegate.getFixedEntryFieldBackground(), ColorDelegate.getFixedEntryFieldForeground(), ColorDelegate.getFixedEntryFieldForeground(), 0);
    }

    /**
     * Reads the fee at the same index in getMethodfeelist as the method in getMethods, so the two
     * lists must be parallel.
     */
    private double getPaymentCostsAtIndex(int index) {

        Payment payment = mShopData.getShop().getPayment();
        double paymentCosts = payment.getMethodfeelist().get(index).getVal();
        return paymentCosts;
    }

    @Override
    public void onClick(View v) {

        // Only the purchase button is routed here; clicks from any other view id fall through and
        // do nothing.
        switch (v.getId()) {

            case R.id.webshop_delivery_complete_purchase:

                completePurchase();
                break;
        }
    }

    /**
     * Requires all eight account inputs to be non-empty and a payment position other than 0; the
     * remarks and secondary address fields are not checked. Only exact empty strings are rejected,
     * so whitespace-only input passes. Any gap shows one generic error snackbar and returns false.
     */
    private boolean checkFilledIn() {

        // Check account
        if (
                accountEmail.getText().toString().equals("") ||
                        accountFirstName.getText().toString().equals("") ||
                        accountLastName.getText().toString().equals("") ||
                        accountPhone.getText().toString().equals("") ||
                        accountCity.getText().toString().equals("") ||
                        mPaymentMethodIndex == 0 ||
                        accountHouseNumber.getText().toString().equals("") ||
                        accountAddress.getText().toString().equals("") ||
                        accountZipcode.getText().toString().equals("")) {

            MessageDelegate.getErrorSnackbar(mView, TormeLio.getString("settings_account_alert_missinginfo_text")).show();
            return false;
        }
        return true;
    }

    private void completePurchase() {

        if (checkFilledIn()) {

            // It will always have been filled in if the checkFilledIn() has returned true.
            saveDeliveryInfo();
            // saveDeliveryInfo runs before this check, so the entered address is kept for the next
            // visit even when no user is stored and no order is sent.
            if (mUser != null) {

                // Subtracting 1 turns the dropdown position into a method index. With methods [A,
                // B], position 1 picks A and position 2 picks B, and the fee is read at the same
                // index.
                String selectedPayment = mShopData.getShop().getPayment().getMethods().get(mPaymentMethodIndex - 1).getVal();
                double paymentFee = getPaymentCostsAtIndex(mPaymentMethodIndex - 1);

                // Retrieve cart
                RealmResults<RealmItemElement> mCartItems = TormeLio.cartRealm.where(RealmItemElement.class).findAll();
                if (mCartItems != null) {

                    // Create delivery query
                    DeliveryQuery deliveryQuery = new DeliveryQuery(
                            accountFirstName.getText().toString(),
                            accountLastName.getText().toString(),
                            accountEmail.getText().toString(),
                            accountPhone.getText().toString(),
                            accountAddress.getText().toString(),
                            accountHouseNumber.getText().toString(),
                            accountZipcode.getText().toString(),
                            accountCity.getText().toString(),
                            mShopData.getShop().getCountry());

                    // Compose purchase query
                    mPurchaseQuery = WebshopOrderUtils.composeOrderQuery(mUser.getId(), mShopData, mCartItems, PurchaseWebshop.DeliveryType.DELIVERY, deliveryQuery, selectedPayment, paymentFee);
                    // When composeOrderQuery yields null, nothing is sent and no message is shown.
                    if (mPurchaseQuery != null) {

                        // Send the purchase to the API
                        WebshopService service = TormeLio.getRetrofit().create(WebshopService.class);
                        // The request runs asynchronously, and its result arrives in onResponse or
                        // onFailure on this fragment.
                        service.purchaseWebshop(mModuleId, mShopData.getShop().getId(), mPurchaseQuery).enqueue(this);
                    }
                }
            }
        }
    }

    private void toggleSecondaryAddress() {

        if (mSecondaryChecked) {

            mSecondaryChecked = false;
        } else {

            mSecondaryChecked = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Successful login
        if (requestCode == RQCtrlRegistration.REQUEST_RECOVER_ACCOUNT_CODE) {

            // Only a successful account recovery reloads the user; other result codes leave the
            // form as it is.
            if (resultCode == Activity.RESULT_OK) {

                loadUser();
            }
        }

        else if (requestCode == RQCtrlReusableWebview.WEB_REQUEST_CODE) {

            // Any return from the payment web view starts polling, whatever its result code. A
            // non-cancelable progress dialog blocks the screen, the poll counter is reset to 0 and
            // the first status request goes out at once.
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

    private void getTransactionStatus() {

        Log.d(TAG, "getTransactionStatus");
        if (shouldCheckTransactionStatus) {

            Log.d(TAG, "shouldCheckTransactionStatus = true");
            if (mPurchaseResponse != null) {

                // Get id from purchase response
                String orderId = mPurchaseResponse.getOrder().getOrder_code();

                // Hit the api for the transaction status
                WebshopService service = TormeLio.getRetrofit().create(WebshopService.class);
                // statusUpdateCounter is read only when the reply arrives, so each reply is judged
                // against the number of polls made so far.
                service.getOrderStatus(mModuleId, orderId).enqueue(new Callback<WebshopTransactionStatus>() {
                    @Override
                    public void onResponse(Response<WebshopTransactionStatus> response) {

                        // Successful request
                        if (response.isSuccess()) {

                            // Parse the transaction status
                            WebshopTransactionStatus webshopTransactionStatus = response.body();
                            String stringStatus = webshopTransactionStatus.getStatus().getTransaction();
                            // The server's transaction string is mapped to a TransactionStatus
                            // before deciding whether to stop or poll again.
                            WebshopService.TransactionStatus transactionStatus = WebshopService.TransactionStatus.parse(stringStatus);
                            handleTransactionStatus(transactionStatus, statusUpdateCounter);
                        }

                        // Request failed
                        else {

                            // A non-success HTTP reply or a network failure stops polling at once:
                            // the dialog is dismissed and an error is shown, with no retry.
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
        }

        // Shouldn't check transaction status anymore
        else {

            // When polling has been switched off, a scheduled poll only closes the dialog.
            purchaseStatusDialog.dismiss();
        }
    }

    /**
     * Decides the next step for one status reply. The count check comes first, so once updateCount
     * reaches the length of updateIntervals the timeout dialog is shown whatever the status.
     * Otherwise PAID or COMPLETED shows success, CANCELLED shows failure, and any other status
     * schedules another poll.
     */
    private void handleTransactionStatus(WebshopService.TransactionStatus status, int updateCount) {

        // No succeeded status, show error dialog
        if (updateCount >= updateIntervals.length) {

            purchaseStatusDialog.dismiss();
            MessageDelegate.showErrorDialog(getContext(), TormeLio.getString("home_deal_payment_timeout_text"));
        }

        // Paid or done
        else if (status == WebshopService.TransactionStatus.COMPLETED || status == WebshopService.TransactionStatus.PAID) {

            purchaseStatusDialog.dismiss();
            // The success message is formatted with the name of the first Instance in the app
            // Realm. Its OK button leads back to this module through getRedirectListener.
            String message = TormeLio.getString("catalog_order_confirm_succeededorder_label", TormeLio.appRealm.where(Instance.class).findFirst().getName());
            AlertDialog.Builder dialog = new AlertDialog.Builder(getContext())
                    .setTitle(TormeLio.getString("home_deal_detail_alert_pay_succeeded_title"))
                    .setMessage(message)
                    .setPositiveButton(TormeLio.getString("general_button_ok"), getRedirectListener());
            dialog.show();
        }

        // Canceled
        else if (status == WebshopService.TransactionStatus.CANCELLED) {

            purchaseStatusDialog.dismiss();
            MessageDelegate.showErrorDialog(getContext(), TormeLio.getString("home_deal_detail_alert_pay_failed_info"), TormeLio.getString("home_deal_detail_alert_pay_failed_title"));
        }

        // Not done yet
        else {

            // Try another status update in {updateIntervals} seconds
            final Handler handler = new Handler();
            // The counter is incremented inside the delayed task, just before the next request, so
            // the delay chosen here uses the count before that increment. Example: updateCount 5
            // waits updateIntervals[5] = 5 seconds, then the counter becomes 6.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    statusUpdateCounter++;
                    getTransactionStatus();
                }
            }, updateIntervals[updateCount] * 1000);
        }
    }

    /**
     * Reopens the module with mModuleId through the hosting activity, which must be a
     * RootController or the cast fails.
     */
    private DialogInterface.OnClickListener getRedirectListener() {

        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Get module and open it through the root controller
                Module module = TormeLio.appRealm.where(Module.class).equalTo("id", mModuleId).findFirst();
                ((RootController) getActivity()).menuItemClicked(module);
            }
        };
    }

    /**
     * Saved delivery data takes precedence. Only when none exists are first name, last name and
     * email copied from the stored user, and the address fields stay empty.
     */
    private void loadUser() {

        mUser = TormeLio.userRealm.where(User.class).findFirst();

        // Not loading from delivery info
        if (!loadFromDeliveryInfo()) {

            if (mUser != null) {

                accountFirstName.setText(mUser.getFirstname());
                accountLastName.setText(mUser.getLastname());
                accountEmail.setText(mUser.getEmail());
            }
        }
    }

    /**
     * Fills the eight account fields from the first RealmDeliveryData in the cart Realm. It
     * returns false without touching the form when there is none.
     */
    private boolean loadFromDeliveryInfo() {

        RealmDeliveryData deliveryInfo = TormeLio.cartRealm.where(RealmDeliveryData.class).findFirst();
        if (deliveryInfo == null) {

            return false;
        }

        accountFirstName.setText(deliveryInfo.getFirstName());
        accountLastName.setText(deliveryInfo.getLastName());
        accountAddress.setText(deliveryInfo.getAddress());
        accountHouseNumber.setText(deliveryInfo.getHousenr());
        accountCity.setText(deliveryInfo.getCity());
        accountEmail.setText(deliveryInfo.getEmail());
        accountZipcode.setText(deliveryInfo.getZipCode());
        accountPhone.setText(deliveryInfo.getPhone());
        return true;
    }

    /**
     * Opens account recovery with the request code that onActivityResult checks, so a RESULT_OK
     * there reloads the user.
     */
    private void login() {

        Intent intent = new Intent(getContext(), RQCtrlRecoverAccount.class);
        startActivityForResult(intent, RQCtrlRegistration.REQUEST_RECOVER_ACCOUNT_CODE);
    }

    /**
     * Keeps at most one delivery record, because the transaction clears all existing
     * RealmDeliveryData before copying the new one in. The form values are read by
     * composeDeliveryInfo before the transaction, not inside it.
     */
    private void saveDeliveryInfo() {

        final RealmDeliveryData deliveryInfo = composeDeliveryInfo();
        TormeLio.cartRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                realm.where(RealmDeliveryData.class).findAll().clear();
                realm.copyToRealm(deliveryInfo);
            }
        }, new Realm.Transaction.Callback() {
            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * Builds an unmanaged RealmDeliveryData from the current text of the eight account fields;
     * copyToRealm later stores a managed copy of it.
     */
    private RealmDeliveryData composeDeliveryInfo() {

        RealmDeliveryData info = new RealmDeliveryData();
        info.setFirstName(accountFirstName.getText().toString());
        info.setLastName(accountLastName.getText().toString());
        info.setAddress(accountAddress.getText().toString());
        info.setHousenr(accountHouseNumber.getText().toString());
        info.setCity(accountCity.getText().toString());
        info.setEmail(accountEmail.getText().toString());
        info.setZipCode(accountZipcode.getText().toString());
        info.setPhone(accountPhone.getText().toString());
        return info;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // The position is stored as given. checkFilledIn treats 0 as unset and completePurchase
        // subtracts 1 from it.
        mSelectedPaymentMethod = mPaymentMethodList.get(position);
        mPaymentMethodIndex = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onResponse(Response<WebshopPurchaseResponse> response) {

        // The reply is kept in mPurchaseResponse because polling later needs its order code.
        if (response.isSuccess()) {

            mPurchaseResponse = response.body();

            // Check if payment url is valid
            if (RQUtils.isStringValid(mPurchaseResponse.getOrder().getPayment_url())) {

                String paymentUrl = mPurchaseResponse.getOrder().getPayment_url();
                Intent intent = new Intent(getContext(), RQCtrlReusableWebview.class);
                intent.putExtra("RC:MDE", paymentUrl);
                startActivityForResult(intent, RQCtrlReusableWebview.WEB_REQUEST_CODE);
            }

            // No payment url, load the user instead
            else {

                // With no payment URL, the user is fetched again and the outcome comes back
                // through success or failure below.
                UserDelegate.getUser(this);
            }
        }

        // Request failed
        else {

            MessageDelegate.showApiErrorDialog(getContext(), response);
        }
    }

    @Override
    public void onFailure(Throwable t) {

        MessageDelegate.showServerErrorDialog(getContext());
        t.printStackTrace();
    }

    /**
     * Runs when UserDelegate.getUser reports success through this listener. It builds a two-step
     * bounce sharing one BounceInterpolator: a scale from full size to 0 over 500 ms, then from
     * 500 ms a scale from 0 back to full size over 500 ms, about one second in all. The set starts
     * only when the dialog's OK button is pressed.
     */
    @Override
    public void success() {

        hideKeyboard(mView);

        // Create simple bounce up and down after the dialog
        final AnimationSet animations = new AnimationSet(true);
        animations.setFillEnabled(true);
        animations.setInterpolator(new BounceInterpolator());

        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0f, 1f, 0f);
        scaleAnimation.setDuration(500);
        animations.addAnimation(scaleAnimation);

        scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setStartOffset(500);
        animations.addAnimation(scaleAnimation);

        MessageDelegate.getDialog(getActivity())
                .setTitle(TormeLio.getString("home_deal_detail_alert_pay_succeeded_title"))
                .setMessage(TormeLio.getString("home_deal_detail_alert_pay_succeeded_info"))
                .setPositiveButton(TormeLio.getString("general_button_ok"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                        animations.start();
                    }
                })
                .show();
    }

    /**
     * Shows the same failure title and text as a cancelled payment in handleTransactionStatus.
     */
    @Override
    public void failure() {

        hideKeyboard(mView);
        MessageDelegate.showErrorDialog(getActivity(), TormeLio.getString("home_deal_detail_alert_pay_failed_info"), TormeLio.getString("home_deal_detail_alert_pay_failed_title"));
    }
}
