/*
 * Filters share providers by the feature switches stored in the app database and turns the
 * survivors into capitalized display names. getActiveShareProviders reads the first Features row
 * and, for each provider, calls a getter whose name is built from the provider's value; the list
 * and array variants run their input through that filter before capitalizing. Null or empty input,
 * or no stored Features row, gives an empty result.
 */
package com.tormelio.kurzbyjaco.share;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.instance.features.Features;
import com.tormelio.kurzbyjaco.model.RQShareProvider;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ShareHelper {

    private static final String TAG = ShareHelper.class.getSimpleName();

    // Goes through the ShareProvider List and add those who are part of the features list.
    @NonNull
    public static List<RQShareProvider> getActiveShareProviders(@Nullable List<RQShareProvider> shareProviders){
        List<RQShareProvider> updatedShareProviders;
        if(shareProviders == null || shareProviders.size() == 0){
            updatedShareProviders = new ArrayList<>();
        } else {
            Features features = TormeLio.appRealm.where(Features.class).findFirst();

            if(features == null){
                updatedShareProviders = new ArrayList<>();
            } else {
                updatedShareProviders = new ArrayList<>();
                for(RQShareProvider shareProvider : shareProviders){
                    try {
                        // For value "twitter" the getter is isShareTwitter; any failure, such as
                        // no matching method or an empty value, is caught below and the provider
                        // is left out.
                        String methodName = "isShare" + shareProvider.value().substring(0,1).toUpperCase(Locale.ROOT) + shareProvider.value().substring(1);
                        Method method = features.getClass().getMethod(methodName);
                        // The result is unboxed to a boolean, so a getter returning null throws
                        // here and, being caught, leaves the provider out.
                        boolean isActive = (boolean) method.invoke(features);

                        if(isActive){
                            updatedShareProviders.add(shareProvider);
                        }
                    } catch (Exception e) { }
                }
            }

        }

        return updatedShareProviders;
    }

    @NonNull
    public static List<String> getStringListVariationOfProviders(@Nullable List<RQShareProvider> shareProviders){
        List<String> stringShareProviders;
        if(shareProviders == null || shareProviders.size() == 0) {
            stringShareProviders = new ArrayList<>();
        } else {
            stringShareProviders = new ArrayList<>();
            // Only the providers the stored features enable are listed.
            for (RQShareProvider shareProvider : getActiveShareProviders(shareProviders)) {
                String provider = shareProvider.value();
                // Only the first letter is uppercased, so "sms" becomes "Sms".
                provider = provider.substring(0, 1).toUpperCase(Locale.ROOT) + provider.substring(1);
                stringShareProviders.add(provider);
                Log.d(TAG, "share provider: " + provider);
            }
        }

        return stringShareProviders;
    }

    @NonNull
    public static String[] getStringArrayVariationOfProviders(@Nullable List<RQShareProvider> shareProviders){
        String[] shareArray;
        if(shareProviders == null || shareProviders.size() == 0) {
            shareArray = new String[]{};
        } else {
            String[] array = new String[0];
            // Passing a zero-length array makes toArray allocate one of the list's size.
            shareArray = getStringListVariationOfProviders(shareProviders).toArray(array);
        }

        return shareArray;
    }
}
