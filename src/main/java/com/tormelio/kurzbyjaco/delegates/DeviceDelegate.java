/*
 * Static helpers that report facts about the device: display size, dp-to-pixel conversion, and the
 * type, model, manufacturer, platform, OS version, country, locale and app version strings a
 * device registration needs. Size comes either from the window manager's default display or, for
 * contexts without a window, from the resources' display metrics. Country and locale both come
 * from the locale of the context's resource configuration.
 */
package com.tormelio.kurzbyjaco.delegates;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.tormelio.kurzbyjaco.BuildConfig;

import java.util.Locale;

/**
 * Screen sizes, unit conversion and the device facts sent when registering for push.
 */
public class DeviceDelegate {

    private static final String TYPE_PHONE = "phone";
    private static final String TYPE_TABLET = "tablet";
    private static final String PLATFORM = "android";

    public static int dpToPx(int dp) {
        // Uses the system density, not a context's: at density 2.0, 16 dp gives 32 px, and at 1.5,
        // 15 dp gives 22.5, which Math.round turns into 23.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Width of the display in pixels, from the window manager.
     */
    public static int getScreenWidth(Context context) {
        return getDisplaySize(context).x;
    }

    public static int getScreenHeight(Context context) {
        return getDisplaySize(context).y;
    }

    /**
     * Width in pixels from the context's resources, for contexts that have no window.
     */
    public static int getScreenWidthNoActivity(Context context) {
        return getMetrics(context).widthPixels;
    }

    public static int getScreenHeightNoActivity(Context context) {
        return getMetrics(context).heightPixels;
    }

    public static String getDeviceType(Context context) {
        return ApplicationDelegate.isTablet(context) ? TYPE_TABLET : TYPE_PHONE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getDevicePlatform() {
        return PLATFORM;
    }

    public static String getDeviceVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceCountry(Context context) {
        // Country code of the configured locale, for example "DE"; an empty string when the locale
        // names no country.
        return getLocale(context).getCountry();
    }

    /**
     * The device language, e.g. "de_DE".
     */
    public static String getDeviceLocale(Context context) {
        return getLocale(context).toString();
    }

    public static String getAppVersion() {
        return BuildConfig.VERSION_NAME;
    }

    private static Point getDisplaySize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        // getSize reports the area available to the app, which can leave out system bars, so it
        // may be smaller than the metrics-based size.
        wm.getDefaultDisplay().getSize(size);
        return size;
    }

    private static DisplayMetrics getMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    @SuppressWarnings("deprecation")
    private static Locale getLocale(Context context) {
        // Reads the deprecated single locale field of the configuration, hence the suppressed
        // warning.
        return context.getResources().getConfiguration().locale;
    }
}
