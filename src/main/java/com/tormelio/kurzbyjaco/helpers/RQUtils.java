package com.tormelio.kurzbyjaco.helpers;

import android.content.res.Resources;

import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.instance.payment.PaymentSettings;

import io.realm.RealmObject;

/**
 * Small checks and conversions shared by the screens.
 */
public class RQUtils {

    private static final String DEFAULT_CURRENCY_SYMBOL = "€";

    public static boolean isStringValid(String value) {
        return value != null && !value.isEmpty();
    }

    /**
     * Non-null, and for Realm objects still valid (not deleted, Realm not closed).
     */
    public static boolean isObjectValid(Object object) {
        if (object == null) {
            return false;
        }
        return !(object instanceof RealmObject) || ((RealmObject) object).isValid();
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * The instance's currency symbol, or the euro sign while no payment settings are stored.
     */
    public static String getCurrencySymbol() {
        if (TormeLio.appRealm != null) {
            PaymentSettings settings = TormeLio.appRealm.where(PaymentSettings.class).findFirst();
            if (settings != null && isStringValid(settings.getSymbol())) {
                return settings.getSymbol();
            }
        }
        return DEFAULT_CURRENCY_SYMBOL;
    }
}
