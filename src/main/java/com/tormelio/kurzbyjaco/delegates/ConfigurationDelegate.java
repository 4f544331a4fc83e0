/*
 * Provides static configuration values: a fixed key string and a constant notifications flag. It
 * also holds a pair of methods that turn the manifest-declared
 * NoInternetView.ConnectivityChangeReceiver on or off through PackageManager.
 */
package com.tormelio.kurzbyjaco.delegates;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.tormelio.kurzbyjaco.custom.NoInternetView;

public class ConfigurationDelegate {
    private static final String TAG = ConfigurationDelegate.class.getSimpleName();

    /**
     * Returns the same literal on every call; nothing here reads or derives it.
     */
    public static String getEncryptionKey() {
        return "{key}";
    }

    public static void enableConnectivityBroadcasting(Context context) {
        Context applicationContext = context.getApplicationContext();
        PackageManager pm = applicationContext.getPackageManager();
        // The ComponentName is built from the application context, so it names this app's own
        // package whichever of the app's Contexts was passed in.
        ComponentName componentName = new ComponentName(applicationContext, NoInternetView.ConnectivityChangeReceiver.class);
        // The receiver starts getting broadcasts without the app being restarted, and the state
        // persists until it is changed again.
        pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    public static void disableConnectivityBroadcasting(Context context) {
        Context applicationContext = context.getApplicationContext();
        PackageManager pm = applicationContext.getPackageManager();
        ComponentName componentName = new ComponentName(applicationContext, NoInternetView.ConnectivityChangeReceiver.class);
        // Mirrors enableConnectivityBroadcasting on the same ComponentName, so a later enable call
        // undoes this one.
        pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * Constant true; no stored preference is consulted.
     */
    public static boolean getNotifications() {
        return true;
    }
}
