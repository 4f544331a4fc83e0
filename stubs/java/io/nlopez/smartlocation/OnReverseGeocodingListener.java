// Stand-in for smartlocation's io.nlopez.smartlocation.OnReverseGeocodingListener (the library is
// not served).
package io.nlopez.smartlocation;

import android.location.Address;
import android.location.Location;

import java.util.List;

/**
 * Receives the addresses found for a location given to SmartLocation's geocoding.
 */
public interface OnReverseGeocodingListener {

    void onAddressResolved(Location original, List<Address> results);
}
