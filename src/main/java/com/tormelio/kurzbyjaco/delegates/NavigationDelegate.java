package com.tormelio.kurzbyjaco.delegates;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.instance.features.Features;
import com.tormelio.kurzbyjaco.model.NavigationType;

/**
 * Navigation choices: drawer or grid menu, and whether an intent can be handled on this device.
 */
public class NavigationDelegate {

    private static final String MENU_DRAWER = "drawer";

    /**
     * The instance's Features.menu: "drawer" (also the default when nothing is stored) gives the
     * drawer, any other value the grid menu.
     */
    public static NavigationType getNavigationType() {
        Features features = TormeLio.appRealm.where(Features.class).findFirst();
        String menu = features == null ? null : features.getMenu();

        return menu == null || menu.equalsIgnoreCase(MENU_DRAWER)
                ? NavigationType.DRAWER
                : NavigationType.GRID;
    }

    /**
     * True when some activity handles the intent. An intent that names only a package asks
     * whether that app is installed.
     */
    public static boolean hasIntentHandler(Context context, Intent intent) {
        PackageManager pm = context.getPackageManager();

        if (intent.getPackage() != null && intent.getAction() == null
                && intent.getComponent() == null && intent.getData() == null) {
            try {
                pm.getPackageInfo(intent.getPackage(), 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        return !pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }
}
