// Stand-in for Google Play services' com.google.android.gms.maps.GoogleMap (maps is served only
// at a version incompatible with this code): a map that keeps its markers and camera and is drawn
// by the view of its SupportMapFragment (MapRenderView).
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The map handed to OnMapReadyCallback. Camera moves take effect at once.
 */
public class GoogleMap {

    /**
     * Called when the user taps the info window (title box) of a marker.
     */
    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    /** Web Mercator tile size in dp at zoom 0. */
    private static final int TILE_DP = 256;

    private final List<Marker> mMarkers = new ArrayList<>();
    private final UiSettings mUiSettings = new UiSettings();
    private LatLng mTarget = new LatLng(0, 0);
    private float mZoom = 2;
    private boolean mMyLocationEnabled;
    private OnInfoWindowClickListener mInfoWindowClickListener;
    private View mView;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, new Runnable() {
            @Override
            public void run() {
                redraw();
            }
        });
        mMarkers.add(marker);
        redraw();
        return marker;
    }

    public void animateCamera(CameraUpdate update) {
        update.applyTo(this);
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        mInfoWindowClickListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return mMyLocationEnabled;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    // ---- used by CameraUpdate and MapRenderView ----

    void attach(View view) {
        mView = view;
    }

    List<Marker> markers() {
        return Collections.unmodifiableList(mMarkers);
    }

    LatLng target() {
        return mTarget;
    }

    float zoom() {
        return mZoom;
    }

    void setCamera(LatLng target, float zoom) {
        mTarget = target;
        mZoom = zoom;
        redraw();
    }

    void infoWindowClicked(Marker marker) {
        if (mInfoWindowClickListener != null) {
            mInfoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    int getWidth() {
        return mView == null ? 0 : mView.getWidth();
    }

    int getHeight() {
        return mView == null ? 0 : mView.getHeight();
    }

    double getTileSize() {
        return mView == null ? TILE_DP : TILE_DP * mView.getResources().getDisplayMetrics().density;
    }

    private void redraw() {
        if (mView != null) {
            mView.invalidate();
        }
    }

    /** Web Mercator x of a longitude, 0..1 across the world. */
    static double x(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Web Mercator y of a latitude, 0 (north) .. 1 (south). */
    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitude(double x) {
        return x * 360.0 - 180.0;
    }

    static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
