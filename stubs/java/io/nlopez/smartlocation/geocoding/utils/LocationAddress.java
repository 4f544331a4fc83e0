// Stand-in for smartlocation's io.nlopez.smartlocation.geocoding.utils.LocationAddress (the library
// is not served): one result of a forward geocoding.
package io.nlopez.smartlocation.geocoding.utils;

import android.location.Address;
import android.location.Location;

/**
 * A place found for a name: its position and its address.
 */
public class LocationAddress {

    private final Location mLocation;
    private final Address mAddress;

    public LocationAddress(Address address) {
        mAddress = address;
        mLocation = new Location(LocationAddress.class.getCanonicalName());
        mLocation.setLatitude(address.getLatitude());
        mLocation.setLongitude(address.getLongitude());
    }

    public Location getLocation() {
        return mLocation;
    }

    public Address getAddress() {
        return mAddress;
    }
}
