// Stand-in for Google Play services' com.google.android.gms.common.GoogleApiAvailability (not
// served for this code). The push stand-in (gcm/iid in stubs/) is part of this build, so the
// services are present wherever the app runs.
package com.google.android.gms.common;

import android.content.Context;

/**
 * Tells whether the (stand-in) Play services can be used on this device.
 */
public class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return context == null ? ConnectionResult.SERVICE_INVALID : ConnectionResult.SUCCESS;
    }

    /**
     * The user can fix a missing, outdated or disabled service (by installing or enabling it).
     */
    public boolean isUserResolvableError(int errorCode) {
        return errorCode == ConnectionResult.SERVICE_MISSING
                || errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
                || errorCode == ConnectionResult.SERVICE_DISABLED;
    }
}
