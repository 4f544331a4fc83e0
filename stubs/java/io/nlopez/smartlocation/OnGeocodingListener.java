// Stand-in for smartlocation's io.nlopez.smartlocation.OnGeocodingListener (the library is not
// served).
package io.nlopez.smartlocation;

import io.nlopez.smartlocation.geocoding.utils.LocationAddress;

import java.util.List;

/**
 * Receives the places found for a name given to SmartLocation's geocoding.
 */
public interface OnGeocodingListener {

    void onLocationResolved(String name, List<LocationAddress> results);
}
