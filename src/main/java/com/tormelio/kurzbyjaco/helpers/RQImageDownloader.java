/*
 * Downloads an image with Picasso and saves it in an album folder named after the Instance's short
 * name, in public Pictures when external storage is mounted and in app-private files otherwise.
 * The media scanner then indexes the file, and an RQImageSaveListener gets the resulting URI or a
 * failure. saveImage registers a Target in a static set before loading, and each callback removes
 * it.
 */
package com.tormelio.kurzbyjaco.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.util.Log;

import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.instance.Instance;
import com.tormelio.kurzbyjaco.custom.RQImageSaveListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class RQImageDownloader {

    private static final String TAG = RQImageDownloader.class.getSimpleName();
    /** Picasso holds a target only weakly; this holds the latest save's target. */
    private static Target sTarget;
    /** Targets of saves still running, kept alive until their callback. */
    private static final Set<Target> sTargets = Collections.synchronizedSet(new HashSet<Target>());

    public static void saveImage(final Context context, @NonNull String imageUrl, final RQImageSaveListener listener) {

        // A null or empty URL fails at once without touching Picasso.
        if (imageUrl == null || imageUrl.isEmpty()) {
            if (listener != null) {
                listener.saveFailed();
            }
            return;
        }

        final String imageUrl2 = imageUrl;
        // The Instance is read when saveImage is called, not when the bitmap arrives.
        final Instance instance = TormeLio.appRealm.where(Instance.class).findFirst();
        final Target picassoImageTarget = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                // Removed first so the target is released whatever happens below.
                sTargets.remove(this);

                // The name is everything after the last '/' and the extension everything from the
                // last '.', e.g. ".../photo.png?w=2" gives "photo.png?w=2" and ".png?w=2".
                final String iaPictureName = imageUrl2.substring(imageUrl2.lastIndexOf('/')+1);
                final String iaPictureExt = imageUrl2.substring(imageUrl2.lastIndexOf("."));
                String iaAlbumName = instance.getShortName() + File.separator;


                String iPictureNameNew;
                File iaFolder, iaFile;

                // Trims anything after ".png" or ".jpg", so "photo.png?w=2" becomes "photo.png"; a
                // name containing neither is kept whole.
                if (!iaPictureExt.toLowerCase().equals(".jpg") && !iaPictureExt.toLowerCase().equals(".png")) {
                    // Cut off anything that follows the image extension in the file name
                    if (iaPictureName.contains(".png")) {
                        int iPart = iaPictureName.lastIndexOf(".png") + 4;
                        iPictureNameNew = iaPictureName.substring(0, iPart);
                    }
                    else {
                        int iPart = iaPictureName.lastIndexOf(".jpg");
                        iPictureNameNew = iPart < 0 ? iaPictureName : iaPictureName.substring(0, iPart + 4);
                    }
                }
                else {
                    iPictureNameNew = iaPictureName;
                }

                if (isExternalStorageWritable() && isExternalStorageReadable()) {
                    iaFolder = getAlbumStorageDir(iaAlbumName);

                    // The result is ignored; getAlbumStorageDir has already tried to create the
                    // folder.
                    iaFolder.mkdirs();
                    iaFile = new File(iaFolder, iPictureNameNew);
                }
                else {
                    iaFolder = new File(context.getFilesDir(), iaAlbumName);
                    iaFolder.mkdirs();
                    iaFile = new File(iaFolder, iPictureNameNew);
                }

                try {
                    FileOutputStream outStream;
                    outStream = new FileOutputStream(iaFile);

                    // Only .png names are written as PNG; every other name is written as JPEG at
                    // quality 100.
                    if (iPictureNameNew.toLowerCase().endsWith(".png")) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                    }
                    else if (iPictureNameNew.toLowerCase().endsWith(".jpg")) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                    }
                    else {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                    }

                    outStream.flush();
                    outStream.close();

                    // The listener hears of success only from the scanner callback, with the URI
                    // the scanner assigned.
                    MediaScannerConnection.scanFile(context, new String[]{iaFile.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {

                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            if (listener != null) {
                                listener.saved(uri);
                            }
                        }

                    });
                } catch (Exception e) {
                    if (listener != null) {
                        listener.saveFailed();
                    }
                }
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                sTargets.remove(this);
                if (listener != null) {
                    listener.saveFailed();
                }
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };

        try {
            sTarget = picassoImageTarget;
            sTargets.add(picassoImageTarget);
            // If Picasso throws while the load is being set up, the target is unregistered and the
            // failure reported.
            Picasso.with(context).load(imageUrl).into(picassoImageTarget);
        } catch (Exception e) {
            sTargets.remove(picassoImageTarget);
            if (listener != null) {
                listener.saveFailed();
            }
        }
    }

    public static File getAlbumStorageDir(String albumName) {
        // Get the directory for the user's public pictures directory.
        File f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);

        // mkdirs also returns false when the folder already exists, so this is logged on every
        // save into an existing album.
        if (!f.mkdirs()) {
            Log.e(TAG, "Directory not created");
        }
        return (f);
    }

    public static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        // Writable needs MEDIA_MOUNTED; the readable check below also accepts a read-only mount.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    /* Checks if external storage is available to at least read */
    public static boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state) ||
                Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            return true;
        }
        return false;
    }
}
