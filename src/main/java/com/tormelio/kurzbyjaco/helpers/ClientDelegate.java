/*
 * Resolves client branding (name, colour, icon, logo, background, demo code), preferring the first
 * matching record in the app's Realm database and falling back to bundled resources. Each method
 * runs its own query, and no state is kept between calls. getLogoAsUri also consults NetworkHelper
 * for connectivity.
 */
package com.tormelio.kurzbyjaco.helpers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.Model;
import com.tormelio.kurzbyjaco.api.background.Background;
import com.tormelio.kurzbyjaco.api.colorscheme.Colorscheme;
import com.tormelio.kurzbyjaco.api.colorscheme.logo.LogoBackground;
import com.tormelio.kurzbyjaco.api.instance.Instance;
import com.tormelio.kurzbyjaco.api.logo.Resources;

public class ClientDelegate {
    /**
     * Any exception from the Realm query is swallowed, so a failing query, a missing Instance or
     * an invalid name all yield R.string.client_name.
     */
    public static String getClientName(Context context) {
        String clientName = null;
        try {
            Instance instance = TormeLio.appRealm.where(Instance.class).findFirst();
            if (RQUtils.isObjectValid(instance) && RQUtils.isStringValid(instance.getName())) {
                clientName = instance.getName();
            }
        }
        catch (Exception ex) { }

        if (!RQUtils.isStringValid(clientName)) {
            clientName = context.getResources().getString(R.string.client_name);
        }
        return clientName;
    }

    @IntegerRes
    public static int getClientIdentifier(Context context) {
        // parseInt throws NumberFormatException when the resource text isn't a number.
        return Integer.parseInt(context.getResources().getString(R.string.client_identifier));
    }

    @StringRes
    public static String getClientPackage(Context context) {
        return context.getResources().getString(R.string.client_package);
    }

    public static int getClientColor(Context context) {
        int color;

        // Only the first Colorscheme counts; its logo background's alpha, red, green and blue
        // parts are combined into one colour by RQColor.getColor.
        Colorscheme cScheme = TormeLio.appRealm.where(Colorscheme.class).findFirst();

        if (cScheme != null) {
            LogoBackground iaBG = cScheme.getLogoBackground();
            color = RQColor.getColor(iaBG.getAlpha(), iaBG.getRed(), iaBG.getGreen(), iaBG.getBlue());
        } else {
            color = context.getResources().getColor(R.color.client_color);
        }
        return color;
    }

    public static boolean isDemo(Context context) {
        return context.getResources().getString(R.string.client_identifier).isEmpty();
    }

    @Nullable
    public static String getDemoCode() {
        // Three outcomes: null when no Instance exists, an empty string when the instance has no
        // demo code, otherwise that code.
        String iaCode = null;
        Instance iaInstance = TormeLio.appRealm.where(Instance.class).findFirst();
        if (iaInstance != null) {
            if (null == iaInstance.getDemo()) {
                iaCode = "";
            } else {
                iaCode = iaInstance.getDemo();
            }
        }

        return iaCode;
    }

    @NonNull
    public static String getIconUrl() {
        String anIcon;

        Resources iaResource = TormeLio.appRealm.where(Resources.class).findFirst();
        anIcon = iaResource.getIcon();
        // Null and empty icon values both come back as an empty string, so callers get a non-null
        // result.
        if (anIcon == null || anIcon.isEmpty()) {
            anIcon = "";
        }
        return anIcon;
    }


    @DrawableRes
    public static Drawable getIcon(Context context) {
        return context.getResources().getDrawable(R.drawable.icon);
    }

    @Nullable
    public static Uri getLogoAsUri(Context context) {
        Uri anUri = null;

        // The one-argument hasAccess counts only CONNECTED, so this returns null while connecting
        // or offline. Online, a non-empty remote logo URL is used, otherwise an android.resource
        // URI to the bundled drawable/logo in the client package.
        if (NetworkHelper.hasAccess(context)) {
            Resources iaResource = TormeLio.appRealm.where(Resources.class).findFirst();
            if (NetworkHelper.getState(context) == NetworkHelper.State.CONNECTED && iaResource != null && iaResource.getLogo() != null && !iaResource.getLogo().isEmpty()) {
                anUri = Uri.parse(iaResource.getLogo());
            } else {
                anUri = Uri.parse("android.resource://" + ClientDelegate.getClientPackage(context) +"/drawable/logo");
            }
        }
        return anUri;
    }

    @DrawableRes
    public static Drawable getLogo(Context context) {
        return context.getResources().getDrawable(R.drawable.logo);
    }

    public static Uri getBackgroundImage() {
        Uri bgImg = null;

        Model model = TormeLio.appRealm.where(Model.class).findFirst();
        // Null when there is no Model or it has no Background; otherwise the background's URI
        // string is parsed.
        if (model != null) {
            Background background = model.getBackground();
            if (background != null) {
                bgImg = Uri.parse(background.getUri());
            }
        }

        return bgImg;
    }
}
