// Stand-in for Google Play services' com.google.android.gms.maps.OnMapReadyCallback (maps is
// served only at a version incompatible with this code).
package com.google.android.gms.maps;

/**
 * Receives the map of a SupportMapFragment once it can be used.
 */
public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
