/*
 * Shows one contact location on a Google Map with a scaled app-icon marker, plus two animated
 * buttons. One button moves the camera to the user's position; the other asks for confirmation and
 * then starts navigation in the Google Maps app. The coordinates, title and subtitle come from the
 * intent extras on a fresh start and from the saved state after recreation, and
 * onSaveInstanceState writes them back under the same keys. onCreate binds the views and then runs
 * init, which sets up the buttons, reads the values, sets the toolbar title and requests the map
 * asynchronously. onMapReady then handles the location permission, places the marker and centres
 * the camera after layout.
 */
package com.tormelio.kurzbyjaco.modules.contact;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.api.colorscheme.Colorscheme;
import com.tormelio.kurzbyjaco.api.colorscheme.button.ButtonForegroundInactive;
import com.tormelio.kurzbyjaco.delegates.ApplicationDelegate;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.delegates.DeviceDelegate;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.delegates.NavigationDelegate;
import com.tormelio.kurzbyjaco.helpers.IconHelper;
import com.tormelio.kurzbyjaco.helpers.RQColor;
import com.tormelio.kurzbyjaco.modules.RootController;

import java.util.Locale;

public class RQCtrlContactMap extends RootController implements OnMapReadyCallback, View.OnClickListener, LocationListener {
    /**
     * These keys are shared by the launching intent's extras and the saved instance state.
     */
    public static final String LATITUDE  = "RCCM:LAT";
    public static final String LONGITUDE = "RCCM:LNG";
    public static final String TITLE     = "RCCM:T";
    public static final String SUBTITLE  = "RCCM:ST";

    /**
     * Filled by setBundle. A missing key reads as 0.0 through Bundle.getDouble.
     */
    private double mLatitude, mLongitude;

    private GoogleMap mMap;
    private String mTitle, mSubtitle;

    @Bind(R.id.contact_map_navigate) FloatingActionButton navigate;
    @Bind(R.id.contact_map_position) FloatingActionButton location;

    private SupportMapFragment mapFragment;
    private Bundle mSavedState;
    /**
     * A value of -1 means the id has not yet been read from the intent.
     */
    private int moduleId = -1;
    /**
     * Request code that onRequestPermissionsResult matches.
     */
    private final static int PERMISSIONS_REQUEST_LOCATION = 0;
    /**
     * Set from the fine-location permission in onMapReady and in onRequestPermissionsResult.
     * jumpToPosition acts only while it is true.
     */
    private boolean mLocationPermission = false;

    @SuppressWarnings("unused")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so that setBundle can choose between the saved state and the intent extras.
        mSavedState = savedInstanceState;

        // Must run before init, because init touches the bound navigate and location buttons.
        ButterKnife.bind(this);

        // Init module
        init();
    }

    /**
     * setBundle runs before setToolbarTitle so that mTitle is already filled when the title is
     * set.
     */
    private void init() {
        initFabs();
        setBundle();
        setToolbarTitle(mTitle);
        initMap();
    }

    /**
     * Each button starts one screen height below its place and slides up over 800 ms with a
     * decelerating curve. The location button waits 500 ms and the navigate button 400 ms.
     */
    private void initFabs() {
        // Position FAB (fab_item_bg)
        location.setBackgroundTintList(ColorStateList.valueOf(ColorDelegate.getButtonBg()));
        location.setTranslationY(DeviceDelegate.getScreenHeight(this));
        location.setImageDrawable(getFabIcon(R.string.icon_location));
        location.setOnClickListener(this);
        location.animate().translationY(0).setDuration(800).setStartDelay(500).setInterpolator(new DecelerateInterpolator(1f));

        // Navigate FAB (fab_item_bg)
        navigate.setBackgroundTintList(ColorStateList.valueOf(ColorDelegate.getButtonBg()));
        navigate.setTranslationY(DeviceDelegate.getScreenHeight(this));
        navigate.setImageDrawable(getFabIcon(R.string.icon_navigate));
        navigate.setOnClickListener(this);
        navigate.animate().translationY(0).setDuration(800).setStartDelay(400).setInterpolator(new DecelerateInterpolator(1f)).start();
    }

    /**
     * Returns null when no colour scheme is loaded, which leaves the button without an icon.
     * Otherwise it builds the icon named by the string resource in the scheme's inactive button
     * foreground colour, at 26 dp converted to pixels, on a transparent background.
     */
    @Nullable
    private Drawable getFabIcon(@StringRes int iconRes) {
        Drawable drawable = null;
        Colorscheme cScheme = ApplicationDelegate.getColorscheme();
        if (cScheme != null) {
            ButtonForegroundInactive colorRGB = cScheme.getButtonForegroundInactive();
            int color = RQColor.getColor(colorRGB.getAlpha(), colorRGB.getRed(), colorRGB.getGreen(), colorRGB.getBlue());
            drawable =
                    IconHelper.builder(this, iconRes)
                              .textColor(color)
                              .sizeInPx(DeviceDelegate.dpToPx(26))
                              .backgroundColor(Color.TRANSPARENT)
                              .build();
        }
        return drawable;
    }

    /**
     * getMapAsync calls back onMapReady on this activity once the map fragment found at id map has
     * its map ready.
     */
    private void initMap() {
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);

        mapFragment.getMapAsync(this);
    }

    /**
     * On a fresh start the extras are used only if either coordinate key is present; otherwise the
     * activity finishes. After recreation the saved state is used instead. For example, extras
     * holding only RCCM:LAT = 52.5 give mLatitude 52.5 and mLongitude 0.0.
     */
    private void setBundle() {
        if (mSavedState == null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle.containsKey(LONGITUDE) || bundle.containsKey(LATITUDE)) {
                mLatitude  = bundle.getDouble(LATITUDE);
                mLongitude = bundle.getDouble(LONGITUDE);
                mTitle     = bundle.getString(TITLE);
                mSubtitle  = bundle.getString(SUBTITLE);
            } else {
                finish();
            }
        } else {
            mLatitude  = mSavedState.getDouble(LATITUDE);
            mLongitude = mSavedState.getDouble(LONGITUDE);
            mTitle     = mSavedState.getString(TITLE);
            mSubtitle  = mSavedState.getString(SUBTITLE);
        }
    }

    /**
     * Stores the four values under the keys that setBundle reads, so a recreated activity restores
     * them.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putDouble(LONGITUDE, mLongitude);
        outState.putDouble(LATITUDE, mLatitude);
        outState.putString(TITLE, mTitle);
        outState.putString(SUBTITLE, mSubtitle);
    }

    @Override
    protected boolean isDrawerRequired() {
        return false;
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.view_contact_map;
    }

    /**
     * Reads the int extra RC:MID once and caches it. When the extra is absent, -1 is returned and
     * nothing else happens.
     */
    @Override
    protected int getModuleId() {
        if (moduleId == -1) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null && bundle.containsKey("RC:MID")) {
                moduleId = getIntent().getExtras().getInt("RC:MID");
            }

        }

        return moduleId;
    }

    @Override
    protected boolean isToolbarRequired() {
        return true;
    }

    /**
     * Acts only when both the cached flag and a fresh permission check allow fine location. It
     * then animates the camera to the user's position at zoom 15, or shows an error dialog when no
     * position is known. Without permission a tap does nothing.
     */
    private void jumpToPosition() {

        if (mLocationPermission && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ) {
            Location location = getUserLocation();
            if (location != null) {
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15));
            } else {
                MessageDelegate.showErrorDialog(this, "Cannot find your location. Enable GPS and try again.");
            }
        }

    }

    /**
     * Returns null without the permission, or when neither the network nor the GPS provider is
     * enabled. The network provider is tried first: this activity is registered for updates every
     * 1000 ms or 5 m, and the last known network fix is returned if there is one. Otherwise the
     * same is done with GPS. The result is a last known fix, so it can be old, and the
     * registrations stay active until onDestroy.
     */
    @Nullable
    private Location getUserLocation() {

        Location location = null;

        if (ContextCompat.checkSelfPermission( this, Manifest.permission.ACCESS_FINE_LOCATION ) != PackageManager.PERMISSION_GRANTED) {
            return  null;
        }


        Criteria criteria = new Criteria();
        LocationManager locManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSEnabled = locManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!isNetworkEnabled && !isGPSEnabled) {
            return null;
        } else {
            //First try getting Network coordinates if available else try GPS
            if (isNetworkEnabled) {

                locManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 5, this);
                Log.d("Network", "Network Enabled");
                location = locManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (location != null) {
                    return location;
                }
            }

            //If not then try getting GPS coordinates
            if (isGPSEnabled) {
                // Always true at this point, because a non-null network fix would already have
                // been returned.
                if (location == null) {
                    locManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 5, this);
                    Log.d("GPS", "GPS Enabled");
                    location = locManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    if (location != null) {
                        return location;
                    }
                }
            }

            return location;
        }

    }

    /**
     * Asks for confirmation before leaving the app. OK dismisses the dialog and calls
     * gotoGoogleMaps; Cancel only dismisses it.
     */
    private void navigate() {

        MessageDelegate.getDialog(this)
                .setTitle("Are you sure?")
                .setMessage("Are you sure you would like to leave the app?")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        gotoGoogleMaps();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Starts navigation to the contact position in Google Maps.
     */
    private void gotoGoogleMaps() {
        // Locale.US fixes the decimal point. For example, 48.1 and 11.5 give
        // google.navigation:q=48.100000,11.500000 rather than using commas in locales that write
        // decimals that way.
        String query = String.format(Locale.US, "google.navigation:q=%f,%f", mLatitude ,mLongitude);
        Intent gmm = new Intent(Intent.ACTION_VIEW, Uri.parse(query));

        // With the package set, hasIntentHandler checks for the Google Maps app itself, and the
        // error dialog appears when that app is absent.
        gmm.setPackage("com.google.android.apps.maps");

        if (NavigationDelegate.hasIntentHandler(this, gmm)) {
            startActivity(gmm);
        } else {
            MessageDelegate.showErrorDialog(this,
                    "You do not have a maps application installed. Install one and try again.");
        }
    }

    /**
     * An empty grantResults means the request was cancelled, and that counts as a denial. Requests
     * with any other code are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_LOCATION: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    mLocationPermission = true;
                    // setMyLocationEnabled(true) needs the permission at call time, hence the
                    // fresh check. The map may not exist yet if this result arrives before
                    // onMapReady.
                    if (mMap != null && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        mMap.setMyLocationEnabled(true);
                    }

                } else {
                    mLocationPermission = false;
                    if (mMap != null) {
                        mMap.setMyLocationEnabled(false);
                    }
                }
            }
        }
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        mMap = googleMap;

        // Without the permission, the request dialog is shown and my-location stays off until
        // onRequestPermissionsResult grants it. With the permission, my-location is switched on
        // now.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSIONS_REQUEST_LOCATION);

            mLocationPermission = false;
            mMap.setMyLocationEnabled(false);
        } else {
            mLocationPermission = true;
            mMap.setMyLocationEnabled(true);
        }

        UiSettings mapSettings = mMap.getUiSettings();
        // Hides the map's own my-location button and toolbar; the location and navigate buttons
        // cover those actions.
        mapSettings.setMyLocationButtonEnabled(false);
        mapSettings.setMapToolbarEnabled(false);

        final LatLng position = new LatLng(mLatitude, mLongitude);

        // The cast requires R.drawable.icon to resolve to a bitmap. The marker uses it at a
        // quarter size with integer division and no filtering, so 190x190 becomes 47x47.
        Drawable icon=getResources().getDrawable(R.drawable.icon);//expected to be a BitmapDrawable
        BitmapDrawable bIcon = (BitmapDrawable)icon.getCurrent() ;

        final Bitmap b=bIcon.getBitmap();
        final Bitmap quarterSizeIcon=Bitmap.createScaledBitmap(b, b.getWidth()/4, b.getHeight()/4, false);

        // Reads the values again, from the saved state or the extras, before the marker labels are
        // set.
        setBundle();

        // A null title or subtitle becomes an empty string in the marker's info window.
        mMap.addMarker(new MarkerOptions()
            .position(position)
                .title(mTitle == null ? "" : mTitle)
                .snippet(mSubtitle == null ? "" : mSubtitle)
                .icon(BitmapDescriptorFactory.fromBitmap(quarterSizeIcon)));

        // The camera move waits for the map view's first global layout. The listener removes
        // itself, so it fires only once, and the SDK 16 check picks the removal method that
        // version offers. If the view is null or its observer is no longer alive, the camera is
        // not moved.
        final View mapView = getSupportFragmentManager().findFragmentById(R.id.map).getView();
        if (mapView != null && mapView.getViewTreeObserver().isAlive()) {
            mapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressWarnings("deprecation")
                @SuppressLint("NewApi")
                // We check which build version we are using.
                @Override
                public void onGlobalLayout() {
                    if (Build.VERSION.SDK_INT < 16) {
                        mapView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 15));
                }
            });
        }

    }

    /**
     * Dispatches by view id; any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contact_map_navigate:
                navigate();
                break;

            case R.id.contact_map_position:
                jumpToPosition();
                break;

            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Unregisters the listener that getUserLocation may have registered, before the base class
        // tears the activity down.
        LocationManager locManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locManager != null) {
            locManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    /**
     * The location callbacks ignore every update; getUserLocation reads only getLastKnownLocation.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
}
