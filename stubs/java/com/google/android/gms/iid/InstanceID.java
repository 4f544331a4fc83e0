// Stand-in for Google Play services' com.google.android.gms.iid.InstanceID (not served for this
// code; push registration is a device service): issues this app installation's registration
// token for a sender and scope, and keeps it in the app's preferences until the data is cleared.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;

import java.io.IOException;
import java.security.SecureRandom;

/**
 * The identity of this app installation, which hands out push tokens.
 */
public class InstanceID {

    private static final String PREFS = "com.google.android.gms.iid.stub";
    private static InstanceID sInstance;

    private final SharedPreferences mPrefs;

    private InstanceID(Context context) {
        mPrefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized InstanceID getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new InstanceID(context);
        }
        return sInstance;
    }

    /**
     * Returns the token of this installation for the sender (authorizedEntity) and scope; the
     * first call makes it, later calls return the same token.
     */
    public synchronized String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
        String key = "token|" + authorizedEntity + "|" + scope;
        String token = mPrefs.getString(key, null);
        if (token == null) {
            byte[] bytes = new byte[96];
            new SecureRandom().nextBytes(bytes);
            token = getId() + ":" + Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            mPrefs.edit().putString(key, token).apply();
        }
        return token;
    }

    /**
     * The installation id, the first part of every token.
     */
    public synchronized String getId() {
        String id = mPrefs.getString("id", null);
        if (id == null) {
            byte[] bytes = new byte[8];
            new SecureRandom().nextBytes(bytes);
            id = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            mPrefs.edit().putString("id", id).apply();
        }
        return id;
    }
}
