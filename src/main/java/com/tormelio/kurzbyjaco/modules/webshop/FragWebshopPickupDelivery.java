/*
 * Asks the user for an address or postal code, then loads the webshop module for that place and
 * delivery type and opens the next activity. The query box is an AutoCompleteTextView backed by
 * LocationSearchAdapter; choosing its first entry locates the user. The last known location is
 * reverse-geocoded and a postal code fills the box. Without a location, the fragment asks the
 * hosting RQCtrlWebshop for a GPS fix, which comes back through getUserLocationResult. Pressing
 * the button sends the text, or a picked suggestion's postal code, to WebshopService.getModule
 * with this fragment as the callback. A successful response starts the category activity for
 * delivery or the pickup-location activity for pickup.
 */
package com.tormelio.kurzbyjaco.modules.webshop;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.custom.RQButton;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.helpers.RQUtils;
import com.tormelio.kurzbyjaco.modules.RQFragment;
import com.tormelio.kurzbyjaco.modules.webshop.adapters.LocationSearchAdapter;
import com.tormelio.kurzbyjaco.modules.webshop.model.Element;
import com.tormelio.kurzbyjaco.modules.webshop.model.LoadWebshop;
import com.tormelio.kurzbyjaco.modules.webshop.model.PickupLocation;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmItemElement;
import com.tormelio.kurzbyjaco.modules.webshop.model.ShopData;

import io.nlopez.smartlocation.OnGeocodingListener;
import io.nlopez.smartlocation.OnReverseGeocodingListener;
import io.nlopez.smartlocation.SmartLocation;
import io.nlopez.smartlocation.geocoding.utils.LocationAddress;
import io.nlopez.smartlocation.location.providers.LocationManagerProvider;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class FragWebshopPickupDelivery extends RQFragment implements View.OnClickListener,
        TextWatcher, Callback<WebshopRootShop>, AdapterView.OnItemClickListener {

    /**
     * Key for the delivery type in both the arguments and the saved state.
     */
    public static final String WEBSHOP_TYPE = "FWPD:WT";
    /**
     * Key under which the trimmed query text is saved and then restored into userQuery.
     */
    private static final String USER_QUERY = "FWPD:UQ";
    /**
     * Request code passed with the runtime location permission request.
     */
    private static final int LOCATION_PERMISSION = 1;
    private LayoutInflater mInflater;
    private WebshopDeliveryType mType;
    private View mView;
    @Bind(R.id.webshop_tag)
    TextView webshopTag;
    @Bind(R.id.webshop_query_box)
    AutoCompleteTextView queryBox;
    @Bind(R.id.webshop_button)
    RQButton goToWebshopButton;
    private long lastPress = 0;
    private int moduleId;
    private String userQuery = "";
    /**
     * The suggestion last picked from the dropdown, or null until one is picked. onClick compares
     * its title with the box text.
     */
    private RQLocationSearchAddress searchLocation = null;
    private LocationSearchAdapter mLocationAdapter;
    /**
     * Set in onResume. onPause and the last-location lookup both use it, so they depend on
     * onResume having run.
     */
    private SmartLocation mSmartLocation;
    private int mSelectedPosition = -1;
    private boolean showFilter = true;

    public FragWebshopPickupDelivery(){
    }

    public static FragWebshopPickupDelivery newInstance(int moduleId, WebshopDeliveryType type){
        Bundle bundle = new Bundle();
        bundle.putInt("RC:MID", moduleId);
        bundle.putSerializable(WEBSHOP_TYPE, type);
        FragWebshopPickupDelivery frag = new FragWebshopPickupDelivery();
        frag.setArguments(bundle);
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.view_webshop_frag, container, false);
        ButterKnife.bind(this, mView);
        mView.setBackgroundColor(ColorDelegate.getFixedBackground());
        init(savedInstanceState);
        return mView;
    }

    /**
     * First creation reads the arguments and empties the cart. Recreation reads the saved state,
     * including the typed query, and leaves the cart untouched.
     */
    private void init(Bundle bundle) {
        if (bundle == null) {
            Bundle argumentsBundle = getArguments();
            moduleId = argumentsBundle.getInt("RC:MID");
            mType = (WebshopDeliveryType) argumentsBundle.getSerializable(WEBSHOP_TYPE);
            clearCart();
        } else {
            moduleId = bundle.getInt("RC:MID");
            mType = (WebshopDeliveryType) bundle.getSerializable(WEBSHOP_TYPE);
            userQuery = bundle.getString(USER_QUERY);
        }
        mInflater = LayoutInflater.from(getActivity());
        setWebshopTag();
        setQueryBox();
        setGoToWebshopButton();
    }

    /**
     * initCartRealm runs first so cartRealm is ready. All RealmItemElement rows are then deleted
     * inside one write transaction.
     */
    private void clearCart() {
        TormeLio.initCartRealm(getActivity());
        TormeLio.cartRealm.beginTransaction();
        TormeLio.cartRealm.where(RealmItemElement.class).findAll().clear();
        TormeLio.cartRealm.commitTransaction();
    }

    public void setWebshopTag() {
        webshopTag.setText(TormeLio.getString("ordering_get_address_introduction"));
        webshopTag.setTextColor(ColorDelegate.getFixedForegroundTitle());
    }

    public void setQueryBox() {
        queryBox.setHint(TormeLio.getString("ordering_get_address_placeholder_address"));
        queryBox.setTextColor(ColorDelegate.getFixedEntryFieldForeground());
        queryBox.setText(userQuery);
        queryBox.addTextChangedListener(this);
        queryBox.setOnItemClickListener(this);
        // The background drawable is cast to GradientDrawable and recoloured in place, so the
        // layout must give the box a shape background.
        GradientDrawable drawable = (GradientDrawable) queryBox.getBackground();
        drawable.setColor(ColorDelegate.getFixedEntryFieldBackground());
        mLocationAdapter = new LocationSearchAdapter(getActivity(), R.layout.webshop_search_location_item);
        queryBox.setAdapter(mLocationAdapter);
        // Anchors the suggestion dropdown to the query box itself.
        queryBox.setDropDownAnchor(queryBox.getId());
    }

    public void setGoToWebshopButton() {
        goToWebshopButton.setTextButton(TormeLio.getString("ordering_get_address_button_continue"));
        goToWebshopButton.setOnClickListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("RC:MID", moduleId);
        outState.putSerializable(WEBSHOP_TYPE, mType);
        outState.putSerializable(USER_QUERY, queryBox.getText().toString().trim());
    }

    @Override
    public void onClick(View v) {
        hideKeyboard(v);
        String address = queryBox.getText().toString().trim();
        // A picked suggestion shows its formatted address; its postal code is what is sent.
        if (searchLocation != null && address.equals(searchLocation.getTitle())
                && RQUtils.isStringValid(searchLocation.getPostalCode())) {
            address = searchLocation.getPostalCode();
        }
        // Empty or invalid input shows a snackbar and sends no request.
        if (RQUtils.isStringValid(address)) {
            WebshopService service = TormeLio.getRetrofit().create(WebshopService.class);
            // The address and the value of mType.get() travel together in LoadWebshop. The reply
            // arrives at this fragment's onResponse or onFailure.
            Call<WebshopRootShop> call = service.getModule(moduleId, new LoadWebshop(address, mType.get()));
            call.enqueue(this);
        } else {
            MessageDelegate.getErrorSnackbar(mView, TormeLio.getString("catalog_order_location_notfound")).show();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (Geocoder.isPresent()) {
            SmartLocation.with(getActivity()).geocoding().stop();
        }
        mSmartLocation.location(new LocationManagerProvider())
                .stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new SmartLocation is taken on each resume, so it is set again after every pause.
        mSmartLocation = SmartLocation.with(getActivity());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The watcher invalidates the adapter before an edit, filters on the new text, and
        // notifies the adapter after the edit so the dropdown follows the typed text.
        mLocationAdapter.notifyDataSetInvalidated();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mLocationAdapter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
        Log.d("aftertextchanged ", s.toString());
        mLocationAdapter.notifyDataSetChanged();
    }


    @Override
    public void onResponse(Response<WebshopRootShop> response) {
        // A null activity means the fragment has been detached, so the response is dropped.
        if (getActivity() == null) {
            return;
        }
        if (response.isSuccess()) {
            ShopData data = response.body().getData();
            if (data != null) {
                // pickupLocation stays null when the server omits the list; in that case a pickup
                // order opens nothing.
                ArrayList<PickupLocation> pickupLocation = null;
                List<? extends PickupLocation> pickupLocationList = data.getPickupLocation();

                if (pickupLocationList != null)
                    pickupLocation = new ArrayList<>(pickupLocationList);

                List<? extends Element> elementList = data.getElements();
                // When elements are missing, nothing opens and no message is shown.
                if (elementList != null) {
                    ArrayList<Element> elements = new ArrayList<>(elementList);

                    // DELIVERY needs only the elements. PICKUP also needs the pickup-location
                    // list; any other case falls through silently.
                    if (mType == WebshopDeliveryType.DELIVERY) {
                        RQCtrlWebshopCategory.startRQCtrlWebshopCategoryActivity(getActivity(), data, elements, moduleId, null);
                    } else if (mType == WebshopDeliveryType.PICKUP && pickupLocation != null) {
                        RQCtrlWebshopPickupLocation.startRQCtrlWebshopPickupLocation(getActivity(), data, elements, moduleId, pickupLocation);
                    }
                }

            }
        } else {
            MessageDelegate.showApiErrorDialog(getActivity(), response);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        if (getActivity() == null) {
            return;
        }
        // A network failure reuses the API error dialog and passes a null response.
        MessageDelegate.showApiErrorDialog(getActivity(), null);
    }

    /**
     * Entry point for the GPS result from the host activity. A null fix falls back to the
     * provider's last known location.
     */
    public void getUserLocationResult(Location location) {
        if (location == null) {
            getUserLocation();
        } else {
            getUserLocation(location);
        }
    }

    private void getUserLocation() {
        Location location = mSmartLocation.location(new LocationManagerProvider())
                .getLastLocation();
        getUserLocation(location);

    }

    /**
     * Only the reverse-geocoding listener does anything; the forward-geocoding listener is left
     * empty.
     */
    private void getUserLocation(Location location) {
        if (RQUtils.isObjectValid(location)) {
            SmartLocation.with(getActivity()).geocoding().add(location).start(new OnGeocodingListener() {
                @Override
                public void onLocationResolved(String accuracy, List<LocationAddress> results) {
                }
            }, new OnReverseGeocodingListener() {
                @Override
                public void onAddressResolved(Location location, List<Address> results) {
                    if (results != null && results.size() > 0) {
                        // The loop does not break, so each address with a valid postal code
                        // overwrites the box text and the last one stays.
                        for (Address address : results) {
                            String postalCode = address.getPostalCode();
                            if (RQUtils.isStringValid(postalCode)) {
                                queryBox.setText(postalCode);
                                queryBox.dismissDropDown();
                                SmartLocation.with(getActivity()).geocoding().stop();
                            }
                        }
                    }
                }
            });
        } else {
            // With no usable location, a snackbar is shown and the host activity is asked for a
            // GPS fix.
            MessageDelegate.getErrorSnackbar(mView, TormeLio.getString("catalog_order_location_notfound")).show();
            loadGpsLocation();
        }
    }

    private void loadGpsLocation() {
        // The host must be an RQCtrlWebshop, because getLocationFromGps is called on it.
        RQCtrlWebshop rqCtrlWebshop = null;
        Activity activity = getActivity();
        if (activity instanceof RQCtrlWebshop)
            rqCtrlWebshop = (RQCtrlWebshop) activity;

        rqCtrlWebshop.getLocationFromGps();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mSelectedPosition = position;
        // Remembers the picked suggestion so onClick can replace the matching text with its postal
        // code.
        searchLocation = mLocationAdapter.getItem(position);

        hideKeyboard(mView);

        if (position == 0) {
            //user clicks getting user location
            if (Build.VERSION.SDK_INT < 23) {
                getUserLocation();
            } else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // When permission is missing, this branch only requests coarse and fine location
                // with LOCATION_PERMISSION; no lookup starts here.
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION);
            } else {
                getUserLocation();
            }
        }
    }
}
