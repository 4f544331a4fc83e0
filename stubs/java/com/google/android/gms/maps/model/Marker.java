// Stand-in for Google Play services' com.google.android.gms.maps.model.Marker (maps is served only
// at a version incompatible with this code): a marker that the map keeps and draws.
package com.google.android.gms.maps.model;

/**
 * A marker on the map. Changes are drawn by the map the next time it draws.
 */
public final class Marker {

    private final LatLng mPosition;
    private final String mTitle;
    private final String mSnippet;
    private BitmapDescriptor mIcon;
    private Runnable mOnChange;

    /**
     * Made by GoogleMap.addMarker; onChange asks the map to draw again.
     */
    public Marker(MarkerOptions options, Runnable onChange) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("no position in MarkerOptions");
        }
        mPosition = options.getPosition();
        mTitle = options.getTitle();
        mSnippet = options.getSnippet();
        mIcon = options.getIcon();
        mOnChange = onChange;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSnippet() {
        return mSnippet;
    }

    /**
     * The marker's image, or null for the default pin.
     */
    public BitmapDescriptor getIcon() {
        return mIcon;
    }

    public void setIcon(BitmapDescriptor icon) {
        mIcon = icon;
        if (mOnChange != null) {
            mOnChange.run();
        }
    }
}
