// Stand-in for Google Play services' com.google.android.gms.maps.CameraUpdate (maps is served
// only at a version incompatible with this code): a camera move, made by CameraUpdateFactory.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Either a centre and zoom level, or a box that has to fit the map with some padding.
 */
public final class CameraUpdate {

    private static final double MIN_ZOOM = 2;
    private static final double MAX_ZOOM = 21;

    private final LatLng mTarget;
    private final float mZoom;
    private final LatLngBounds mBounds;
    private final int mPadding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        mTarget = target;
        mZoom = zoom;
        mBounds = bounds;
        mPadding = padding;
    }

    /**
     * Moves the map's camera. A box is fitted in Web Mercator pixels into the map's size less the
     * padding on each side, so the map must have been laid out.
     */
    void applyTo(GoogleMap map) {
        if (mBounds == null) {
            map.setCamera(mTarget, mZoom);
            return;
        }
        int width = map.getWidth();
        int height = map.getHeight();
        if (width <= 0 || height <= 0) {
            throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0."
                    + " Most likely, layout has not yet occured for the map view.");
        }
        double west = GoogleMap.x(mBounds.southwest.longitude);
        double east = GoogleMap.x(mBounds.northeast.longitude);
        double north = GoogleMap.y(mBounds.northeast.latitude);
        double south = GoogleMap.y(mBounds.southwest.latitude);
        double tile = map.getTileSize();
        double fitX = Math.max(1, width - 2 * mPadding) / Math.max((east - west) * tile, 1e-9);
        double fitY = Math.max(1, height - 2 * mPadding) / Math.max((south - north) * tile, 1e-9);
        double zoom = Math.log(Math.min(fitX, fitY)) / Math.log(2);
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        map.setCamera(new LatLng(GoogleMap.latitude((north + south) / 2), GoogleMap.longitude((west + east) / 2)),
                (float) zoom);
    }
}
