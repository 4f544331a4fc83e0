/*
 * Fetches the webshop module with Retrofit and builds toolbar tabs for delivery, pickup or both,
 * each holding a FragWebshopPickupDelivery. onCreate starts the request, and onResponse stores the
 * model and calls setTabs. setTabs wires up the ViewPager, the TabLayout, the location manager and
 * the progress dialog. getLocationFromGps later asks the GPS and network providers for updates,
 * and the first fix is passed to the selected tab's fragment. Location updates are removed on that
 * first fix, when the dialog is dismissed and when the activity is destroyed.
 */
package com.tormelio.kurzbyjaco.modules.webshop;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.modules.RQFragment;
import com.tormelio.kurzbyjaco.modules.RootController;
import com.tormelio.kurzbyjaco.navigation.TabPair;
import com.tormelio.kurzbyjaco.navigation.TabsAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit.Response;

/**
 * The activity is its own page listener, dialog dismiss listener and Retrofit callback for the
 * module request.
 */
public class RQCtrlWebshop extends RootController implements ViewPager.OnPageChangeListener, DialogInterface.OnDismissListener, retrofit.Callback<WebshopRootModel> {

    @Bind(R.id.webshop_viewpager)
    ViewPager viewpager;

    private static final String TAG = RQCtrlWebshop.class.getSimpleName();
    /**
     * Request code that onRequestPermissionsResult matches.
     */
    private static final int LOCATION_PERMISSION = 1;
    /**
     * Stays null until the first successful response; init only queries while it is null.
     */
    private WebshopRootModel mModel;
    /**
     * -1 means not resolved yet; getModuleId fills it lazily from the intent extras or the saved
     * state.
     */
    private int moduleId = -1;
    /**
     * Assigned only in setTabs, after a successful response; onDestroy checks it for null because
     * the activity can close before that.
     */
    private LocationManager locationManager;
    private ProgressDialog progressDialog;
    private TabLayout tabLayout;
    /**
     * Holds the tabs in pager order; both onPageSelected positions and the selected tab position
     * index into it.
     */
    private List<TabPair> viewPagerItems;

    /**
     * Acts once: the first fix unregisters the listener, goes to the current tab's fragment and
     * dismisses the progress dialog.
     */
    private LocationListener locationListener = new LocationListener() {
        public void onLocationChanged(Location location) {
            // Called when a new location is found.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // The listener is removed before the result is delivered, so a later fix from the
                // other provider does not deliver it again.
                locationManager.removeUpdates(locationListener);
                getUserLocationResult(location);
                // Dismissing also runs onDismiss, which calls removeUpdates a second time.
                progressDialog.dismiss();
            }
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
            if (provider.equals(LocationManager.GPS_PROVIDER)) {
            } else if (provider.equals(LocationManager.NETWORK_PROVIDER)) {
            }
        }

        public void onProviderEnabled(String provider) {
        }

        public void onProviderDisabled(String provider) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initToolbarBehavior();
        super.onCreate(savedInstanceState);
        init();
    }

    private void initToolbarBehavior() {
        useScrollingToolbar(true);
        useToolbarTabs(true, false);
    }

    private void init() {
        // mModel is never restored from saved state, so every onCreate, including one after
        // recreation, sends a new request.
        if (mModel == null) {
            queryContent();
        }
    }

    private void queryContent() {
        WebshopService dService = TormeLio.getRetrofit().create(WebshopService.class);
        // enqueue runs the call in the background and reports back through onResponse or
        // onFailure. The getModuleId call here also resolves the moduleId field that getTabs reads
        // later.
        dService.getBasicModule(getModuleId()).enqueue(this);
    }

    private void setTabs() {
        // For example, "both" makes getTabs add the delivery tab and then the pickup tab;
        // "delivery" or "pickup" adds only that tab; any other value adds none.
        boolean both = mModel.getWebshop().getDelivery_type().equals("both");
        tabLayout = (TabLayout) toolbarGroup.findViewById(R.id.toolbar_tabs);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // getTabs is evaluated before getModuleId, and it also fills viewPagerItems, which
        // onPageSelected reads.
        TabsAdapter adapter = new TabsAdapter(getSupportFragmentManager(), getTabs(both), getModuleId());
        viewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabTextColors(ColorDelegate.getTabFg(), ColorDelegate.getTabActiveFg());
        tabLayout.setBackgroundColor(ColorDelegate.getTabBg());
        tabLayout.setSelectedTabIndicatorColor(ColorDelegate.getTabActiveFg());

        viewpager.addOnPageChangeListener(this);
        // Adding the listener does not report the page already showing, so page 0 is set up by
        // hand here.
        onPageSelected(0);

        // The dialog is created last; getLocationFromGps shows it and uses locationManager, so it
        // relies on setTabs having run.
        initProgressDialog();
    }

    private List<TabPair> getTabs(boolean both) {
        String deliveryType = mModel.getWebshop().getDelivery_type();
        viewPagerItems = new ArrayList<>();

        // The order of these two checks fixes the tab order: delivery first, then pickup.
        if (deliveryType.equals("delivery") || both) {
            viewPagerItems.add(new TabPair(TormeLio.getString("ordering_payment_tab_delivery"),
                    FragWebshopPickupDelivery.newInstance(moduleId, WebshopDeliveryType.DELIVERY)));
        }

        if (deliveryType.equals("pickup") || both) {
            viewPagerItems.add(new TabPair(TormeLio.getString("ordering_payment_tab_pickup"),
                    FragWebshopPickupDelivery.newInstance(moduleId, WebshopDeliveryType.PICKUP)));
        }

        return viewPagerItems;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key the launching intent uses; onRestoreInstanceState reads it back
        // so the extras are not needed again.
        outState.putInt("RC:MID", moduleId);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        moduleId = savedInstanceState.getInt("RC:MID");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Gives the module id to the fragment of the page now shown; position indexes viewPagerItems.
     */
    @Override
    public void onPageSelected(int position) {
        ((RQFragment) viewPagerItems.get(position).getFragment()).initModule(getModuleId());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onResponse(Response<WebshopRootModel> response) {
        // A response that is not a success is ignored: no model, no tabs and no error dialog.
        if (response.isSuccess()) {
            mModel = response.body();
            setTabs();
        }
    }

    /**
     * Runs for failures such as network errors, not for responses that carry an error status.
     */
    @Override
    public void onFailure(Throwable t) {
        MessageDelegate.showErrorDialog(this,
                "Could not fetch webshop content. Please ensure internet is enabled and try again.");
    }

    @Override
    protected boolean isDrawerRequired() {
        return true;
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.view_webshop;
    }

    @Override
    protected int getModuleId() {
        // Resolved once. If the extra is missing, missingModuleId is called and the field stays
        // -1, so the lookup is tried again on the next call.
        if (moduleId == -1) {
            Bundle bundle = getIntent().getExtras();

            if (bundle != null && bundle.containsKey("RC:MID")) {
                moduleId = getIntent().getExtras().getInt("RC:MID");
            } else {
                missingModuleId(TAG);
            }
        }

        return moduleId;
    }

    @Override
    protected boolean isToolbarRequired() {
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            case LOCATION_PERMISSION:
                // Only the first grant result is checked; an empty array counts as not granted. On
                // a grant, the selected tab's fragment is called with a null location instead of
                // starting updates.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getUserLocationResult(null);
                }
                break;
        }
    }

    private void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Location determination...");
        // Cancelable so the user can stop waiting for a fix; dismissing stops the updates.
        progressDialog.setCancelable(true);
        // onDismiss runs whether a fix closed the dialog or the user cancelled it, so either way
        // updates stop.
        progressDialog.setOnDismissListener(this);
    }

    private void getUserLocationResult(Location location) {
        // The tab layout's selection, kept in step with the pager by setupWithViewPager, picks the
        // fragment from viewPagerItems.
        int selectedTab = tabLayout.getSelectedTabPosition();
        FragWebshopPickupDelivery fragWebshopPickupDelivery = (FragWebshopPickupDelivery) viewPagerItems.get(selectedTab).getFragment();
        fragWebshopPickupDelivery.getUserLocationResult(location);
    }

    public void getLocationFromGps() {
        Boolean gps_enabled = false;
        Boolean network_enabled = false;

        gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // With both providers off, the user is sent to the system location settings and no updates
        // are requested; the method must be called again afterwards.
        if (!gps_enabled && !network_enabled) {
            //Goto setting to enable location provider
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Reached only below API 23 or with fine or coarse location granted; without either,
            // the method does nothing.
            progressDialog.show();
            if (locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER)) {
                // Both providers report to the same listener at most every 6000 ms and after 100 m
                // of movement; whichever gives the first fix wins.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 6000, 100, locationListener);
            }

            if (locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 6000, 100, locationListener);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Uses the same permission check as the request path before removing updates.
            locationManager.removeUpdates(locationListener);
        }
    }

    @Override
    protected void onDestroy() {
        // locationManager is still null if no successful response arrived, because only setTabs
        // assigns it.
        if (locationManager != null && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }
}
