package com.tormelio.kurzbyjaco.helpers;

import android.graphics.Color;

/**
 * Builds Android colours from the colour scheme's channels. Channels outside their range are
 * clamped (callers darken by subtracting from the channels).
 */
public class RQColor {

    /**
     * @param alpha 0-255
     */
    public static int getColor(int alpha, int red, int green, int blue) {
        return Color.argb(clamp(alpha), clamp(red), clamp(green), clamp(blue));
    }

    /**
     * @param alpha 0.0-1.0, as the colour scheme stores it
     */
    public static int getColor(double alpha, int red, int green, int blue) {
        return getColor((int) Math.round(alpha * 255), red, green, blue);
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
