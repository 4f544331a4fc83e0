/*
 * Shares an image to the Instagram app by sending it an ACTION_SEND intent. A remote image URL is
 * first handed to ShareDelegate, which calls contentReady with a local URI, and that URI is then
 * shared. The demo, feature-flag and installed-app checks run again on both steps.
 */
package com.tormelio.kurzbyjaco.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.delegates.NavigationDelegate;
import com.tormelio.kurzbyjaco.delegates.ShareDelegate;

public class RQInstagram extends RQShare implements RQShareCallback {
    private static final String INSTAGRAM_PACKAGE = "com.instagram.android";

    /**
     * Kept across calls, so data, flags and extras from an earlier share stay on it until
     * overwritten.
     */
    private Intent intent;
    private boolean instagramAppInstalled;

    public RQInstagram(Context context) {
        super(context);
        intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(INSTAGRAM_PACKAGE);
        instagramAppInstalled = NavigationDelegate.hasIntentHandler(context, intent);
    }

    @Override
    public void contentReady(Uri localUri) {
        shareImage(localUri);
    }

    public void shareImage(@NonNull String imageUrl) {
        if (isDemo) {
            MessageDelegate.showDemoDialog(context);
            return;
        }

        if (!shareInstagram) {
            MessageDelegate.showErrorDialog(context, TormeLio.getString("error_share_disabled"));
            return;
        }

        if (!instagramAppInstalled) {
            MessageDelegate.showErrorDialog(context, TormeLio.getString("error_share_instagram_required"));
            return;
        }

        ShareDelegate.getImageForSharing(this.context, imageUrl, this);
    }

    public void shareImage(Uri uri) {
        if (isDemo) {
            MessageDelegate.showDemoDialog(context);
            return;
        }

        if (!shareInstagram) {
            MessageDelegate.showErrorDialog(context, TormeLio.getString("error_share_disabled"));
            return;
        }

        if (!instagramAppInstalled) {
            MessageDelegate.showErrorDialog(context, TormeLio.getString("error_share_instagram_required"));
            return;
        }

        // A null URI ends the share without showing any message.
        if (uri == null) {
            return;
        }

        // Grants Instagram read access to the content URI; setFlags replaces any flags set before.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String type = context.getContentResolver().getType(uri);
        intent.setDataAndType(uri, type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // No chooser, since the intent is already limited to the Instagram package.
        startIntent(intent, false);
    }
}
