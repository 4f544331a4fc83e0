// Stand-in for Google Play services' com.google.android.gms.maps.model.BitmapDescriptor (maps is
// served only at a version incompatible with this code): the image of a marker.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * A marker image, made by BitmapDescriptorFactory.
 */
public final class BitmapDescriptor {

    private final Bitmap mBitmap;

    BitmapDescriptor(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    /**
     * The image the map draws for the marker.
     */
    public Bitmap getBitmap() {
        return mBitmap;
    }
}
