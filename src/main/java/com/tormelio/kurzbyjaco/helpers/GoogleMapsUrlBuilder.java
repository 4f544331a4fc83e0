/*
 * Assembles a Google Static Maps request URL from query parts kept as ready "key=value" strings.
 * Setters check their input, silently ignore values out of range and return the builder for
 * chaining. center also places a red marker at the same point. size divides by scaleLevel, which
 * only scale() changes from 1, so call scale before size.
 */
package com.tormelio.kurzbyjaco.helpers;

import android.content.Context;

import com.tormelio.kurzbyjaco.R;

import java.util.Locale;

/**
 * Builds a Google Static Maps URL on the base R.string.google_static_maps_url. center() and size()
 * must be called before build(), or it throws IllegalStateException.
 */
public class GoogleMapsUrlBuilder {

    private final String BASE_URL;
    private String zoom = "zoom=16";
    private String sensor = "sensor=false";
    private String format = "format=png";
    private String scale = "scale=2";
    private int scaleLevel = 1;
    private String marker = null;
    private String center = null;
    private String size = null;
    private final static int MAX_X = 640;
    private final static int MAX_Y = 640;
    private Context mContext;

    public String build() {
        if (center == null | size == null) {
            throw new IllegalStateException("'center' and/or 'size' members are not initialized.");
        }

        Character separator = '&';

        // center follows BASE_URL directly with no separator, and the marker part is followed by
        // getApiKey() with no '&' between them.
        return BASE_URL + center + separator + zoom + separator + sensor + separator + format + separator + size + separator + scale + separator + marker + getApiKey();
    }

    public GoogleMapsUrlBuilder(Context context) {
        mContext = context;
        BASE_URL = context.getString(R.string.google_static_maps_url);
    }
    public GoogleMapsUrlBuilder zoom(int zoomlevel) {
        // Negative levels are ignored and keep the previous zoom.
        if (zoomlevel >= 0) {
            this.zoom = "zoom=" + zoomlevel;
        }
        return this;
    }

    public GoogleMapsUrlBuilder center(double lat, double lng) {
        // Bounds are exclusive, so poles and longitude ±180 leave center unset and build() throws.
        if (lat > -90 && lat < 90 && lng > -180 && lng < 180) {
            // Locale.US keeps the decimal point; six decimals, e.g. 52.52 becomes 52.520000.
            this.center = String.format(Locale.US, "center=%f,%f", lat, lng);
            this.marker(lat, lng);
        }
        return this;
    }

    private String getApiKey() {
        String apiKey = "";

        return apiKey;
    }

    public GoogleMapsUrlBuilder size(int x, int y) {
        if (x > 0 && y > 0) {
            int mx, my;

            // if y is greater than x, play with height.
            if (y > x) {
                // Example: size(300, 800) at scaleLevel 1 gives a = 0.375, my capped at 640, mx =
                // 240, so "size=240x640"; after scale(2), my = 400 and mx = 150.
                double a = x / (double) y;
                my = y / scaleLevel < MAX_Y ? y / scaleLevel : MAX_Y;
                mx = (int) (my * a);
            } else {
                double a = y / (double) x;
                mx = x / scaleLevel < MAX_X ? x / scaleLevel : MAX_X;
                my = (int) (mx * a);
            }
            this.size = String.format(Locale.US, "size=%dx%d", mx, my);
        }
        return this;
    }

    public GoogleMapsUrlBuilder scale(int i) {
        // Accepts only 1, 2 or 4.
        if (i >= 1 && i <= 4 && i != 3) {
            this.scale = String.format(Locale.US, "scale=%d", i);
            this.scaleLevel = i;
        }
        return this;
    }

    public GoogleMapsUrlBuilder format(String s) {
        return this;
    }

    public GoogleMapsUrlBuilder mapType(String s) {
        return this;
    }

    public GoogleMapsUrlBuilder marker(double lat, double lng) {
        if (lat > -90 && lat < 90 && lng > -180 && lng < 180) {
            // %7c is the URL-encoded '|' that separates the marker style from its location.
            this.marker = "markers=color:red%7c" + String.format(Locale.US, "%f,%f", lat, lng);
        }
        return this;
    }

}
