/*
 * Placeholder helper whose one method always returns null.
 */
package com.tormelio.kurzbyjaco.delegates;

import android.content.Context;
import android.support.annotation.NonNull;

public class ModelDelegate {

    @NonNull
    public static Object getShareOptions(@NonNull Context context) {
        return null;
    }
}
