/*
 * Holds static string constants shared by the app: an icon font asset path and a license key.
 */
package com.tormelio.kurzbyjaco;

public abstract class Constants {

    public static final String FONT_ICON_PACK_PATH = "fonts/fontastic.ttf";
    public static final String PSPDFKIT_LICENSE_KEY = "YOUR_PSPDFKIT_LICENSE_KEY";
}
