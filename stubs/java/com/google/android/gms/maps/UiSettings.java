// Stand-in for Google Play services' com.google.android.gms.maps.UiSettings (maps is served only
// at a version incompatible with this code): the map's control switches.
package com.google.android.gms.maps;

/**
 * Which built-in controls the map offers. The stand-in map draws neither control.
 */
public final class UiSettings {

    private boolean mMyLocationButtonEnabled = true;
    private boolean mMapToolbarEnabled = true;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        mMyLocationButtonEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return mMyLocationButtonEnabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mMapToolbarEnabled = enabled;
    }

    public boolean isMapToolbarEnabled() {
        return mMapToolbarEnabled;
    }
}
