package com.tormelio.kurzbyjaco.delegates;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.colorscheme.Colorscheme;
import com.tormelio.kurzbyjaco.api.colorscheme.header.HeaderBackground;
import com.tormelio.kurzbyjaco.api.instance.Instance;
import com.tormelio.kurzbyjaco.helpers.RQColor;
import com.tormelio.kurzbyjaco.model.Startup;
import com.tormelio.kurzbyjaco.serverlog.ServerLogger;

import io.realm.Realm;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Static helpers for device form factor, first-launch state, colour scheme colours, and the app
 * version and update link.
 */
public class ApplicationDelegate {
    private static final String TAG = ApplicationDelegate.class.getSimpleName();

    /**
     * Returns the actual orientation of the <code>context</code>.
     * @param context The context to use for looking after the orientation.
     * @return An <code>int</code> constant with the orientation:
     * <ul>
     * <li><code>Configuration.ORIENTATION_UNDEFINED</code></li>
     * <li><code>Configuration.ORIENTATION_LANDSCAPE</code></li>
     * <li><code>Configuration.ORIENTATION_PORTRAIT</code></li>
     * <li><code>Configuration.ORIENTATION_SQUARE</code></li>
     * </ul>
     */
    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    /**
     * Returns a <code>boolean</code> value if the device is a tablet (e.g. with doublepane) or not.
     * @param context The context to use for device specific values.
     * @return <code>true</code> If the device is a tablet, <code>false</code> if the device is not a tablet.
     * @see com.tormelio.kurzbyjaco.R.bool#isTablet
     */
    public static boolean isTablet(Context context) {
        return context.getResources().getBoolean(R.bool.isTablet);
    }

    /**
     * Records that the first load happened by storing a Startup object. It does nothing once one
     * exists, so repeated calls add no duplicates.
     */
    public static void setFirstLoad() {
        if (isFirstLoad()) {
            // Set first load to false
            Realm startupRealm = TormeLio.startupRealm;
            final Startup startup = new Startup(true);

            // Realm allows writes only inside a transaction, so the copy is wrapped in begin and
            // commit.
            startupRealm.beginTransaction();
            startupRealm.copyToRealm(startup);
            startupRealm.commitTransaction();
        }
    }

    public static boolean isFirstLoad() {
        // True while startupRealm holds no objects. Any stored object, not only a Startup, ends
        // the first load.
        return TormeLio.startupRealm.isEmpty();
    }

    public static boolean isDemoApplication(Context context) {
        // An empty client_identifier string resource marks the demo build.
        return context.getResources().getString(R.string.client_identifier).isEmpty();
    }

    /**
     * Returns a <code>boolean</code> value if the init activity should be displayed as a doublepane.
     * @param context The context to use to check if it's a tablet and/or landscape orientation.
     * @return <code>true</code> If the device is a tablet and is in landscape, <code>false</code> if the device is tablet and is in portrait or a smartphone.
     */
    public static boolean isDualPane(Context context) {
        return getOrientation(context) == Configuration.ORIENTATION_LANDSCAPE && isTablet(context);
    }

    public static Colorscheme getColorscheme() {
        // Returns null when no Colorscheme has been stored. Callers below check for that.
        return TormeLio.appRealm.where(Colorscheme.class).findFirst();
    }

    public static int getStatusbarColor() {
        int color;
        Colorscheme cs = getColorscheme();

        if (cs == null) {
            Log.e(TAG, "getStatusbarColor() @ colorscheme is null");
            color = Color.TRANSPARENT;
        } else {
            HeaderBackground iaBG = cs.getHeaderBackground();
            int androidColorCode = RQColor.getColor(iaBG.getAlpha(), iaBG.getRed(), iaBG.getGreen(), iaBG.getBlue());

            color = getStatusbarColor(androidColorCode);
        }

        return color;
    }

    public static int getStatusbarColor(int androidColorCode) {
        float[] hsv = new float[3];
        Color.colorToHSV(androidColorCode, hsv);
        // Darkens by scaling the value component by 0.8 while keeping hue and saturation. For
        // example, red 255,0,0 becomes 204,0,0. HSVToColor with no alpha argument returns an
        // opaque colour, so the input alpha is dropped.
        hsv[2] *= 0.8f; // value component

        return Color.HSVToColor(hsv);
    }

    /**
     * Returns the header background colour unchanged. It is transparent when no colour scheme is
     * stored.
     */
    public static int getToolbarColor() {
        int color;
        Colorscheme cs = getColorscheme();

        if (cs == null) {
            Log.e(TAG, "getToolbarColor() @ colorscheme is null");
            color = Color.TRANSPARENT;
        } else {
            HeaderBackground iaBG = cs.getHeaderBackground();
            color = RQColor.getColor(iaBG.getAlpha(), iaBG.getRed(), iaBG.getGreen(), iaBG.getBlue());
        }

        return color;
    }

    /**
     * Makes a blocking network request, so Android throws if it runs on the main thread. Only an
     * exact 200 reply to HEAD counts as valid. A malformed URL or a failed connection is an
     * IOException and gives false.
     */
    public static boolean isUrlValid(@NonNull String urlAsString) {
        boolean valid = false;

        if (!urlAsString.isEmpty()) {
            try {
                URL url = new URL(urlAsString);
                HttpURLConnection huc = (HttpURLConnection) url.openConnection();

                try {
                    huc.setRequestMethod("HEAD");

                    if (huc.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        valid = true;
                    }
                } finally {
                    huc.disconnect();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }

        return valid;
    }

    public static String getApplicationVersion(Context context) {
        String versionName;

        try {
            PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pkgInfo.versionName;
        } catch (PackageManager.NameNotFoundException exception) {
            exception.printStackTrace();
            // "?" stands for the version when the package lookup fails.
            versionName = "?";
        }

        return versionName;
    }

    /**
     * Reads the Android version from the first stored Instance.
     */
    public static @Nullable String getApplicationServerVersion() {
        Instance instance = TormeLio.appRealm.where(Instance.class).findFirst();

        return instance == null ? null : instance.getAndroidVersion();
    }

    /**
     * Opens the store link from the first stored Instance. With no link it shows an error dialog
     * and writes a server log entry instead.
     */
    public static void updateApplication(Context context) {
        Instance instance = TormeLio.appRealm.where(Instance.class).findFirst();
        String googleStoreLink = instance == null ? null : instance.getGoogleStore();

        if (googleStoreLink == null || googleStoreLink.isEmpty()) {
            MessageDelegate.showErrorDialog(context, "Could not update application.");
            ServerLogger.create(ApplicationDelegate.class)
                    .message("Could not update application because store link is null or empty!")
                    .method("updateApplication(Context context)")
                    .title("User failed to update application")
                    .save();
        } else {
            Intent updateIntent = new Intent(Intent.ACTION_VIEW);
            updateIntent.setData(Uri.parse(googleStoreLink));
            context.startActivity(updateIntent);
        }
    }
}
