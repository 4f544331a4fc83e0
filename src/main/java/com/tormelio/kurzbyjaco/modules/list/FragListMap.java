/*
 * Shows list items as markers on an embedded map: either the single item passed in, or every item
 * of the model. init reads the arguments written by newInstance and asks for the map. onMapReady
 * then sets the location layer, adds one marker per item through getMarkers and renderMarker, and
 * moves the camera to a padded box around the markers. Each marker carries either a thumbnail
 * loaded by Picasso or a drawn default icon. A tap on an info window is traced back to its item
 * through the markers map and opens that item's detail screen, or, in single-item mode, hands the
 * location to an external maps app.
 */
package com.tormelio.kurzbyjaco.modules.list;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.delegates.AppBarIconDelegate;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.delegates.DeviceDelegate;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.delegates.NavigationDelegate;
import com.tormelio.kurzbyjaco.helpers.BitmapHelper;
import com.tormelio.kurzbyjaco.helpers.IconHelper;
import com.tormelio.kurzbyjaco.modules.RQFragment;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FragListMap extends RQFragment implements OnMapReadyCallback, LocationListener,
        GoogleMap.OnInfoWindowClickListener {

    /**
     * Earth radius in meters, used by the meter-to-degree conversions below; the degree offsets
     * they return scale inversely with it.
     */
    private static final double EARTHRADIUS = 6366198;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int PERMISSIONS_REQUEST_LOCATION = 0;

    private View view;
    private int moduleId = -1;
    private ListRootModel model;
    /**
     * The single item to show. When null, every item of model is shown and an info-window tap
     * opens the detail screen instead of an external map.
     */
    private ListItem element;
    private boolean mLocationPermission = false;
    private SupportMapFragment mapFragment;
    private GoogleMap googleMap;

    /**
     * Maps each shown item to its marker so onInfoWindowClick can find the item behind a tapped
     * marker; getMarkers fills it.
     */
    private HashMap<ListItem, Marker> markers = new HashMap<>();

    /**
     * Pixel size for Picasso thumbnails; getMarkers sets it before any renderMarker call reads it.
     */
    private int logoDimensions;

    /**
     * Keeps a reference to every Picasso target made in renderMarker for as long as the fragment
     * lives, so the target is still reachable when its image arrives.
     */
    private List<PicassoMarker> picassoMarkers = new ArrayList<>();

    /**
     * Packs the module id, the model and the optional item into the arguments. A null element is
     * stored as null, and init reads it back as null, which selects all-items mode.
     */
    public static FragListMap newInstance(int moduleId, ListRootModel model, @Nullable ListItem element) {
        Bundle bundle = new Bundle();
        bundle.putInt("RC:MID", moduleId);
        bundle.putParcelable("RQLST:RM", model);
        bundle.putParcelable("RQLST:LI", element);
        FragListMap frag = new FragListMap();
        frag.setArguments(bundle);
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.view_list_map, container, false);
        ButterKnife.bind(this, view);
        init(savedInstanceState);
        return view;
    }

    public void initData() {
    }

    /**
     * Reads the arguments newInstance wrote (they also survive a recreation) before the map is
     * requested, as onMapReady reads model and element.
     */
    public void init(Bundle savedInstance) {
        Bundle bundle = getArguments();
        moduleId = bundle.getInt("RC:MID");
        model = bundle.getParcelable("RQLST:RM");
        element = bundle.getParcelable("RQLST:LI");

        // The map fragment is declared in the inflated layout, so the child fragment manager finds
        // it; getMapAsync calls onMapReady later, not during init.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.listmap_map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void initModule(int moduleId) {
        this.moduleId = moduleId;
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked because only one permission is requested; the
        // googleMap check covers a result that arrives before any map is set.
        if (requestCode == PERMISSIONS_REQUEST_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && googleMap != null) {
            mLocationPermission = true;
            googleMap.setMyLocationEnabled(true);
        }
    }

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

    private List<Marker> getMarkers() {
        List<Marker> toReturn = new ArrayList<>();
        // Read here because renderMarker sizes thumbnails with it.
        logoDimensions = (int) getContext().getResources().getDimension(R.dimen.listmap_icon_size);

        // Single-item mode adds one marker, otherwise every model item gets one; an empty model
        // gives an empty list, so onMapReady leaves the camera where it is.
        if (element != null) {
            Marker tMarker = renderMarker(element);
            markers.put(element, tMarker);
            toReturn.add(tMarker);
        } else {
            if (model.getItems().size() > 0) {
                for (ListItem item : model.getItems()) {
                    Marker tMarker = renderMarker(item);
                    markers.put(item, tMarker);
                    toReturn.add(tMarker);
                }
            }
        }

        return toReturn;
    }

    private Marker renderMarker(ListItem item) {
        // Every marker starts with the map's default pin and the item's title. The icon is
        // replaced below, at once for the default icon, or when Picasso finishes for a thumbnail.
        Marker tMarker = googleMap.addMarker(new MarkerOptions()
                .position(new LatLng(item.getLatitude(), item.getLongitude()))
                .title(item.getTitle()));

        // A thumbnail is used only when the item has images and the model is not a map module; map
        // modules always get the drawn default icon.
        if (item.getImages().size() != 0 && !model.getSettings().isMapModule()) {
            String thumbUrl = item.getImages().get(0).getSrc().getThumb();
            PicassoMarker marker = new PicassoMarker(tMarker);
            Transformation transformation = new RoundedCornersTransformation(25, 5);
            Picasso.with(getContext()).load(thumbUrl)
                    .resize(logoDimensions, logoDimensions)
                    .transform(transformation)
                    .into(marker);
            picassoMarkers.add(marker);
        } else {
            Bitmap icon = getDefaultIcon();
            tMarker.setIcon(BitmapDescriptorFactory.fromBitmap(icon));
        }
        return tMarker;
    }

    private Bitmap getDefaultIcon() {
        // Map modules show a location glyph and other lists a user glyph, drawn black on a
        // transparent background in a 40 dp square.
        int iconRes = model.getSettings().isMapModule() ? AppBarIconDelegate.getLocationIconAsRes()
                : AppBarIconDelegate.getUserIconAsRes();
        int pixels = DeviceDelegate.dpToPx(40);

        int color = ColorDelegate.getFixedBlack();
        Drawable draw = IconHelper.builder(getActivity(), iconRes)
                .textColor(color)
                .sizeInPx(pixels)
                .backgroundColor(Color.TRANSPARENT)
                .build();
        Bitmap toReturn = drawableToBitmap(draw, pixels);
        return toReturn;
    }

    /**
     * Rasterizes a drawable. A BitmapDrawable that already holds a bitmap is returned as is and
     * the requested size is ignored; otherwise the bitmap is a square of explicitPixelSize when
     * that is positive, else the drawable's intrinsic size.
     */
    private Bitmap drawableToBitmap(Drawable drawable, int explicitPixelSize) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        if (explicitPixelSize > 0) {
            bitmap = Bitmap.createBitmap(explicitPixelSize, explicitPixelSize, Bitmap.Config.ARGB_8888);
        } else {
            if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888); // Single color bitmap will be created
                // of 1x1 pixel
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);
            }
        }

        Canvas canvas = new Canvas(bitmap);
        // Stretches the drawable over the whole bitmap so the icon fills the chosen size.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Scales the app icon to a quarter of each side with integer division, so 192 x 192 becomes 48
     * x 48; the cast expects the drawable's current state to be a bitmap.
     */
    private Bitmap getCompanyIcon() {
        Drawable icon = getResources().getDrawable(R.drawable.icon);
        BitmapDrawable bIcon = (BitmapDrawable) icon.getCurrent();

        Bitmap b = bIcon.getBitmap();
        Bitmap quarterSizeIcon = Bitmap.createScaledBitmap(b, b.getWidth() / 4, b.getHeight() / 4, false);
        return quarterSizeIcon;
    }

    /**
     * Picks a marker bitmap: the first image's thumbnail loaded through BitmapHelper, or the
     * quarter-size app icon when the item has no images.
     */
    private Bitmap getItemIcon(ListItem item) {
        Bitmap companyIcon;
        if (item.getImages().size() == 0) {
            companyIcon = getCompanyIcon();
        } else {
            Uri uri = Uri.parse(item.getImages().get(0).getSrc().getThumb());
            companyIcon = BitmapHelper.getBitmapFromUri(getActivity(), uri);
        }
        return companyIcon;
    }

    @Override
    public void onMapReady(GoogleMap gMap) {
        // Stored first because getMarkers and renderMarker add their markers through this field.
        googleMap = gMap;
        googleMap.setOnInfoWindowClickListener(this);

        // setMyLocationEnabled(true) is only called once the permission is granted. Requesting the
        // permission does not wait for an answer, so the my-location layer stays off until
        // onRequestPermissionsResult reports a grant.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {

            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                    PERMISSIONS_REQUEST_LOCATION);

            mLocationPermission = false;
            googleMap.setMyLocationEnabled(false);
        } else {
            mLocationPermission = true;
            googleMap.setMyLocationEnabled(true);
        }

        // The own-location button and the map toolbar are hidden whether or not permission was
        // granted.
        UiSettings mapSettings = googleMap.getUiSettings();
        mapSettings.setMyLocationButtonEnabled(false);
        mapSettings.setMapToolbarEnabled(false);

        // Adds the markers now and returns them so that their positions can define the camera
        // bounds.
        List<Marker> markerList = getMarkers();
        if (markerList.size() != 0) {
            // 125 px padding around the bounds. This overload needs the map to be laid out first,
            // which is why the camera update waits for a global layout pass when there was none.
            final CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(createBoundsFromMarkers(markerList), 125);
            final View mapView = getChildFragmentManager().findFragmentById(R.id.listmap_map).getView();
            // A map view laid out already gets no further layout pass, so the camera moves at once.
            // If the map view is missing or its observer is dead, no listener is added and the
            // camera does not move.
            if (mapView != null && mapView.getWidth() > 0 && !mapView.isLayoutRequested()) {
                googleMap.animateCamera(cu);
            } else if (mapView != null && mapView.getViewTreeObserver().isAlive()) {
                mapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @SuppressWarnings("deprecation")
                    // We use the new method when supported
                    @SuppressLint("NewApi")
                    // We check which build version we are using.
                    @Override
                    public void onGlobalLayout() {
                        // Before API 16 only the older removal method exists. The listener removes
                        // itself, so the camera moves just once, on the first layout pass.
                        if (Build.VERSION.SDK_INT < 16) {
                            mapView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        } else {
                            mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                        googleMap.animateCamera(cu);
                    }
                });
            }
        }
    }

    /**
     * Builds the smallest bounds that hold every marker. A single marker gives bounds with no
     * extent, so points 709 m north-east and 709 m south-west of it are added, which gives a box
     * about 1.4 km on each side.
     */
    private LatLngBounds createBoundsFromMarkers(List<Marker> markers) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Marker marker : markers) {
            builder.include(marker.getPosition());
        }
        if (markers.size() == 1) {
            LatLngBounds tmpBounds = builder.build();
            LatLng center = tmpBounds.getCenter();
            LatLng northEast = move(center, 709, 709);
            LatLng southWest = move(center, -709, -709);
            builder.include(southWest);
            builder.include(northEast);
        }
        return builder.build();
    }

    /**
     * Shifts a point by a number of meters north and east; the east offset is converted at the
     * starting latitude.
     */
    private static LatLng move(LatLng startLL, double toNorth, double toEast) {
        double lonDiff = meterToLongitude(toEast, startLL.latitude);
        double latDiff = meterToLatitude(toNorth);
        return new LatLng(startLL.latitude + latDiff, startLL.longitude
                + lonDiff);
    }

    /**
     * Divides by the radius of the circle of latitude, R cos(lat). At 60 degrees cos is 0.5, so
     * 709 m becomes 709 / 3183099 = 0.00022274 rad, about 0.01276 degrees; as the latitude nears
     * the poles, cos tends to zero and the result grows.
     */
    private static double meterToLongitude(double meterToEast, double latitude) {
        double latArc = Math.toRadians(latitude);
        double radius = Math.cos(latArc) * EARTHRADIUS;
        double rad = meterToEast / radius;
        return Math.toDegrees(rad);
    }

    /**
     * Meters along a meridian to degrees: 709 m is 709 / 6366198 = 0.00011137 rad, about 0.00638
     * degrees.
     */
    private static double meterToLatitude(double meterToNorth) {
        double rad = meterToNorth / EARTHRADIUS;
        return Math.toDegrees(rad);
    }

    private void navigateToListItem(ListItem item) {
        RQCtrlListDetail.startListDetailActivity(getContext(), item, model, moduleId);
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Scans every entry for the tapped marker, comparing with equals. In single-item mode the
        // map holds only element, so a match opens the external map.
        for (Map.Entry<ListItem, Marker> entry : markers.entrySet()) {
            ListItem key = entry.getKey();
            Marker checkMarker = entry.getValue();
            if (checkMarker.equals(marker)) {
                if (element != null) {
                    showOnMaps();
                } else {
                    navigateToListItem(key);
                }
            }
        }
    }

    private void showOnMaps() {
        // Locale.US keeps a dot as the decimal separator in %f. Uri.encode leaves parentheses
        // unescaped, yet they mark off the label in q, so they are percent-encoded by hand; spaces
        // stay literal. The title Cafe (Nord) becomes Cafe %28Nord%29.
        String uriString = String.format(Locale.US, "geo:%f,%f?z=16&q=%f,%f(%s)", element.getLatitude(),
                element.getLongitude(), element.getLatitude(), element.getLongitude(), Uri.encode(element.getTitle(), " ").replace("(", "%28").replace(")", "%29"));
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse(uriString));
        // With the intent bound to one package, hasIntentHandler is true only when that maps app
        // is installed; otherwise an error dialog is shown.
        intent.setPackage("com.google.android.apps.maps");
        if (NavigationDelegate.hasIntentHandler(getContext(), intent)) {
            getContext().startActivity(intent);
        } else {
            MessageDelegate.showErrorDialog(getContext(),
                    "You do not have a maps application installed. Install one and try again.");
        }
    }
}
