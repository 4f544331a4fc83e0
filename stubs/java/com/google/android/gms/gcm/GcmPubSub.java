// Stand-in for Google Play services' com.google.android.gms.gcm.GcmPubSub (not served for this
// code): keeps the topic subscriptions of this installation's push token in the app's preferences.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * Subscribes a push token to topics ("/topics/name").
 */
public class GcmPubSub {

    private static final String PREFS = "com.google.android.gms.gcm.stub";
    private static GcmPubSub sInstance;

    private final SharedPreferences mPrefs;

    private GcmPubSub(Context context) {
        mPrefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized GcmPubSub getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GcmPubSub(context);
        }
        return sInstance;
    }

    public synchronized void subscribe(String registrationToken, String topic, Bundle extras) throws IOException {
        if (registrationToken == null || registrationToken.isEmpty()) {
            throw new IOException("No registration token");
        }
        if (topic == null || !topic.startsWith("/topics/") || topic.length() == "/topics/".length()) {
            throw new IllegalArgumentException("Invalid topic name: " + topic);
        }
        Set<String> topics = new HashSet<>(mPrefs.getStringSet(registrationToken, new HashSet<String>()));
        topics.add(topic);
        mPrefs.edit().putStringSet(registrationToken, topics).apply();
    }
}
