/*
 * Recolors a view's existing background in place; the background is cast to GradientDrawable, so
 * any other drawable type fails the cast.
 */
package com.tormelio.kurzbyjaco.modules.webshop.utils;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class WebshopColorUtils {

    public static void setBgColor(View view, int color) {
        GradientDrawable background = (GradientDrawable) view.getBackground();
        background.setColor(color);
    }
}
