/*
 * Shares to Facebook through the Facebook SDK's share dialog, either as a link with optional
 * image, title and description or as a single photo. Both methods check demo mode and the Facebook
 * share feature flag first. Only the photo share also requires the Facebook app, detected at
 * construction by looking for a handler of an intent restricted to its package.
 */
package com.tormelio.kurzbyjaco.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.delegates.NavigationDelegate;
import com.tormelio.kurzbyjaco.modules.RootController;

public class RQFacebook extends RQShare {

    private final String facebookPackage;

    private boolean facebookAppInstalled;

    public RQFacebook(@NonNull Context context) {
        super(context);
        facebookPackage = "com.facebook.katana";
        Intent intent = new Intent();
        intent.setPackage(facebookPackage);
        // Set once per instance, so installing the app afterwards needs a new instance to be
        // noticed.
        facebookAppInstalled = NavigationDelegate.hasIntentHandler(context, intent);
    }

    /**
     * Unlike shareImage, this does not require the Facebook app. The flag-off branch shows the
     * share-disabled message.
     */
    public void shareLink(@Nullable String url, @Nullable String image, @Nullable String name, @Nullable String description) {

        if (isDemo) {
            MessageDelegate.showDemoDialog(context);
            return;
        }

        if (!shareFacebook) {
            MessageDelegate.showErrorDialog(context, TormeLio.getString("error_share_disabled"));
            return;
        }

        Uri contentUrl = null;
        // Null or empty strings leave the URI null instead of parsing an empty string.
        if (url != null && !url.isEmpty()) {
            contentUrl = Uri.parse(url);
        }

        Uri imageUrl = null;
        if (image != null && !image.isEmpty()) {
            imageUrl = Uri.parse(image);
        }

        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(contentUrl)
                .setImageUrl(imageUrl)
                .setContentTitle(name)
                .setContentDescription(description)
                .build();

        // The context must be a RootController, since it is cast to host the dialog; any other
        // context throws ClassCastException.
        ShareDialog.show((RootController) context, content);
    }

    public void shareImage(@Nullable Bitmap bitmap, @Nullable String url, @Nullable String caption) {
        if (isDemo) {
            MessageDelegate.showDemoDialog(context);
            return;
        }

        if (!shareFacebook) {
            MessageDelegate.showErrorDialog(context, TormeLio.getString("error_share_disabled"));
            return;
        }

        if (!facebookAppInstalled) {
            MessageDelegate.showErrorDialog(context, TormeLio.getString("error_share_facebook_required"));
            return;
        }
        Uri uri = null;
        if (url != null && !url.isEmpty()) {
            uri = Uri.parse(url);
        }
        // The bitmap and the URL both go into the same photo, and either may be null.
        SharePhoto photo = new SharePhoto.Builder()
                .setBitmap(bitmap)
                .setImageUrl(uri)
                .setCaption(caption)
                .build();
        SharePhotoContent content = new SharePhotoContent.Builder()
                .addPhoto(photo)
                .build();

        // Same cast as in shareLink, so this also needs a RootController context.
        ShareDialog.show((RootController) context, content);
    }

}
