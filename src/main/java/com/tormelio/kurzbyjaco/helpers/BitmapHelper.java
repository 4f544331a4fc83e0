/*
 * Decodes an image from a content URI and turns it upright by its EXIF orientation tag, redrawing
 * it onto a new bitmap rotated by 90, 180 or 270 degrees. getBitmapFromUri opens the URI twice,
 * once to decode pixels and once to read EXIF, because the first read consumes its stream;
 * rotateImage does the drawing.
 */
package com.tormelio.kurzbyjaco.helpers;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class BitmapHelper {
    private static final String TAG = BitmapHelper.class.getSimpleName();

    /**
     * Returns null if the first open or decode fails; an IOException in the EXIF step returns the
     * decoded bitmap unrotated. Orientation values other than the three rotations, such as flips,
     * leave the bitmap as decoded.
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        Bitmap bitmap = null;
        try {
            ContentResolver cr = context.getContentResolver();
            try (InputStream in = cr.openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            // correct image orientation
            // Reading EXIF from a stream needs API 24; older versions read the file path.
            ExifInterface exifInterface;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try (InputStream exifIn = cr.openInputStream(uri)) {
                    exifInterface = new ExifInterface(exifIn);
                }
            } else {
                exifInterface = new ExifInterface(uri.getPath());
            }
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch(orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    bitmap = rotateImage(bitmap,90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    bitmap = rotateImage(bitmap,180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    bitmap = rotateImage(bitmap,270);
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static Bitmap rotateImage(Bitmap source, int angle) {
        android.util.Log.d(TAG, "rotateImage: " + angle);
        int width, height;
        // Quarter turns swap the canvas sides, e.g. a 400x300 source rotated 90 degrees gets a
        // 300x400 bitmap.
        width = (angle == 90 || angle == 270) ? source.getHeight() : source.getWidth();
        height = (angle == 90 || angle == 270) ? source.getWidth() : source.getHeight();

        Bitmap finalBitmap = Bitmap.createBitmap(width, height, source.getConfig());
        Canvas canvas = new Canvas(finalBitmap);
        Matrix matrix = new Matrix();
        // Rotating about the source centre and then shifting by half the size difference centres
        // the image; for 400x300 at 90 degrees the shift is (-50, 50).
        matrix.setRotate(angle, source.getWidth()/2, source.getHeight()/2);
        matrix.postTranslate((width - source.getWidth()) / 2f, (height - source.getHeight()) / 2f);
        canvas.drawBitmap(source, matrix, new Paint());
        return finalBitmap;
    }

}
