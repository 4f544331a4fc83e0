package com.tormelio.kurzbyjaco.delegates;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.tormelio.kurzbyjaco.custom.NoInternetView;

public class ConfigurationDelegate {
    private static final String TAG = ConfigurationDelegate.class.getSimpleName();

    public static String getEncryptionKey() {
        return "{key}";
    }

    /**
     * Works on the application context, so the ComponentName refers to the app's own package even
     * when an Activity is passed in.
     */
    public static void enableConnectivityBroadcasting(Context context) {
        Context applicationContext = context.getApplicationContext();
        PackageManager pm = applicationContext.getPackageManager();
        ComponentName componentName = new ComponentName(applicationContext, NoInternetView.ConnectivityChangeReceiver.class);
        // 1 and 1 are COMPONENT_ENABLED_STATE_ENABLED and DONT_KILL_APP. The receiver starts
        // getting broadcasts without the app being restarted, and the state persists until it is
        // changed again.
        pm.setComponentEnabledSetting(componentName, 1, 1);
    }

    public static void disableConnectivityBroadcasting(Context context) {
        Context applicationContext = context.getApplicationContext();
        PackageManager pm = applicationContext.getPackageManager();
        ComponentName componentName = new ComponentName(applicationContext, NoInternetView.ConnectivityChangeReceiver.class);
        // 2 is COMPONENT_ENABLED_STATE_DISABLED, with the same DONT_KILL_APP flag.
        pm.setComponentEnabledSetting(componentName, 2, 1);
    }

    public static boolean getNotifications() {
        return true;
    }
}
