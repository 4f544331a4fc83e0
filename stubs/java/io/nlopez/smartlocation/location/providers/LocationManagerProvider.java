// Stand-in for smartlocation's io.nlopez.smartlocation.location.providers.LocationManagerProvider
// (the library is not served): location from Android's LocationManager.
package io.nlopez.smartlocation.location.providers;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Gives the newest last known fix of the device's location providers.
 */
public class LocationManagerProvider {

    private LocationManager mLocationManager;

    /**
     * Called by SmartLocation before any other method.
     */
    public void init(Context context) {
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The newest fix any provider knows, or null (also without the location permission).
     */
    public Location getLastLocation() {
        Location best = null;
        if (mLocationManager == null) {
            return null;
        }
        for (String provider : mLocationManager.getProviders(false)) {
            Location location;
            try {
                location = mLocationManager.getLastKnownLocation(provider);
            } catch (SecurityException | IllegalArgumentException e) {
                continue;
            }
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    /**
     * Ends location updates. This provider only reads the last known fix and requests none, so
     * there is nothing to end.
     */
    public void stop() {
    }
}
