/*
 * Reads sharing keys from share.properties in the app assets, and prepares an image for sharing.
 * getImageForSharing downloads the URL with Picasso while a progress dialog is shown. On success
 * it calls saveImageToProvider, which writes a PNG under the app's files directory, turns it into
 * a FileProvider content URI, closes the dialog and passes the URI to the callback. The static
 * target field is shared between these two methods: it is set when a download starts and cleared
 * when the image is saved.
 */
package com.tormelio.kurzbyjaco.delegates;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.share.RQShareCallback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;

public class ShareDelegate {

    /**
     * Each lookup below reopens and reparses this asset file; nothing is cached.
     */
    private static final String SHARE_PROP_FILENAME = "share.properties";

    private static final String TWITTER_KEY_TAG = "twitter_consumer_key";
    private static final String TWITTER_SECRET_TAG = "twitter_consumer_secret";

    private static final String FACEBOOK_KEY_TAG = "facebook_consumer_key";
    private static final String FACEBOOK_SECRET_TAG = "facebook_consumer_secret";

    private static final String IMAGE_NAME = "RQ-temporary-image.png";

    private static final String TAG = ShareDelegate.class.getSimpleName();

    /**
     * Keeps a strong reference to the pending Picasso Target, which Picasso itself holds only
     * weakly, so the download callback is not lost to garbage collection. Starting a second
     * download replaces it.
     */
    private static Target target;
    /**
     * Authority passed to FileProvider.getUriForFile; it must match a provider declared in the
     * manifest whose paths cover files/RQ/images.
     */
    public static final String FILE_PROVIDER = "com.tormelio.kurzbyjaco.fileprovider";

    public static String getTwitterConsumerKey(Context context) {
        return getShareProperty(context, TWITTER_KEY_TAG);
    }

    public static String getTwitterConsumerSecret(Context context) {
        return getShareProperty(context, TWITTER_SECRET_TAG);
    }

    public static String getFacebookConsumerKey(Context context) {
        return getShareProperty(context, FACEBOOK_KEY_TAG);
    }

    public static String getFacebookConsumerSecret(Context context) {
        return getShareProperty(context, FACEBOOK_SECRET_TAG);
    }

    /**
     * Throws IllegalArgumentException when any property has an empty value. An IOException, such
     * as a missing asset, is only printed and does not fail.
     */
    public static void validate(Context context) {

        try (InputStream ioStream = context.getApplicationContext().getAssets().open(SHARE_PROP_FILENAME)) {
            Properties prop = new Properties();
            prop.load(ioStream);
            String s;
            for(Map.Entry<Object,Object> p : prop.entrySet()) {
                s = (String ) p.getValue();
                if(s == null || s.isEmpty())
                    throw new IllegalArgumentException("Share property file is invalid. Ensure that all keys have values");
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Yields an empty string both when the key is absent and when the file cannot be read.
     */
    private static String getShareProperty(Context context, String key) {
        String ret;
        try (InputStream ioStream = context.getApplicationContext().getAssets().open(SHARE_PROP_FILENAME)) {
            Properties prop = new Properties();
            prop.load(ioStream);
            ret = prop.getProperty(key, "");
        } catch (IOException e) {
            ret = "";
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * The progress dialog is closed either by saveImageToProvider on success, or by
     * onBitmapFailed, which shows the share_saving_image_failed error instead.
     */
    public static void getImageForSharing(final Context context, String url, @NonNull final RQShareCallback callback) {

        final ProgressDialog progress = new ProgressDialog(context);
        progress.setTitle("Loading");
        progress.setMessage("Saving image for sharing");
        progress.setIndeterminate(true);
        progress.setCancelable(true);

        progress.show();

        target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                saveImageToProvider(context, bitmap, callback, progress);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                progress.dismiss();
                MessageDelegate.showErrorDialog(context, R.string.share_saving_image_failed);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };

        Picasso.with(context).load(Uri.parse(url)).into(target);
    }

    /**
     * Each call writes to the same file name, overwriting the previous image. The URI is still
     * built, and the callback still called, when compressing or writing fails; only a log entry
     * records that. progress must not be null, since it is dismissed unconditionally.
     */
    public static Uri saveImageToProvider(Context context, Bitmap bmp, @Nullable RQShareCallback callback, ProgressDialog progress) {

        target = null;

        Log.d(TAG, "saveImageToProvider");

        FileOutputStream out = null;
        File storage =new File(context.getFilesDir(), "RQ/images");
        if(!storage.exists()) {
            // A failed mkdirs is only logged; the following FileOutputStream then fails, and that
            // failure is caught below.
            if(!storage.mkdirs())
                Log.d(TAG, "Unable to create directory");
        }

        try {
            out = new FileOutputStream(storage + "/" + IMAGE_NAME);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            Log.d(TAG, "Error compressing bitmap");
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        File newFile = new File(storage, IMAGE_NAME);
        Uri contentUri = FileProvider.getUriForFile(context, FILE_PROVIDER, newFile);
        progress.dismiss();

        if(callback != null)
            callback.contentReady(contentUri);

        return contentUri;
    }

}
