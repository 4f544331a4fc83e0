package com.tormelio.kurzbyjaco.gcm;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

/**
 * Listens for refreshes of GCM InstanceID token, and starts RQRegistrationIntentService to update it
 */

public class RQInstanceIDListenerService extends InstanceIDListenerService {

    private static final String TAG = RQInstanceIDListenerService.class.getSimpleName();

    /**
     * UPDATE makes the service contact the server only when the new token differs from the one
     * stored on the Device.
     */
    @Override
    public void onTokenRefresh() {
        // Let the registration service fetch the updated token and notify RQ
        Intent intent = new Intent(this, RQRegistrationIntentService.class);
        intent.putExtra(RQRegistrationIntentService.TOKEN_TYPE, RQRegistrationIntentService.Type.UPDATE);
        startService(intent);
    }
}
