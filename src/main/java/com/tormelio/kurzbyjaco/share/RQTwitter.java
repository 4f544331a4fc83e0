package com.tormelio.kurzbyjaco.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.delegates.NavigationDelegate;
import com.tormelio.kurzbyjaco.delegates.ShareDelegate;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Shares to Twitter. When there is an image and the Twitter app is installed, the image is fetched
 * first and the share continues in contentReady.
 */
public class RQTwitter extends RQShare implements RQShareCallback {

    private static final String TAG = RQTwitter.class.getSimpleName();

    private final String twitterPackage = "com.twitter.android";
    private boolean twitterAppInstalled;

    private String text;
    private String contentUrl;

    public RQTwitter(@NonNull Context context) {
        super(context);

        Intent intent = new Intent();
        // The intent is restricted to the Twitter package, so finding a handler for it means the
        // app is installed.
        intent.setPackage(twitterPackage);

        twitterAppInstalled = NavigationDelegate.hasIntentHandler(context, intent);
    }

    public void shareTweet(@NonNull String text, @Nullable String imageUrl, @Nullable String contentUrl) {
        if(!isDemo){
            if(shareTwitter){
                // Text and content URL are kept in fields because the image arrives later, through
                // the delegate callback.
                if(imageUrl != null && !imageUrl.isEmpty() && twitterAppInstalled){
                    this.text = text;
                    this.contentUrl = contentUrl;
                    ShareDelegate.getImageForSharing(context, imageUrl, this);

                } else {
                    // Without a content URL, the image URL is used as the link.
                    if(contentUrl == null && imageUrl != null){
                        contentUrl = imageUrl;
                    }

                    if(contentUrl != null && !contentUrl.isEmpty()){
                        try {
                            // Only checks that the URL is well-formed
                            URL url = new URL(contentUrl);
                        } catch (MalformedURLException e) {
                        }
                    }
                }
            } else {
                MessageDelegate.showErrorDialog(context, R.string.share_disabled);
            }
        }
    }
    /*
        Called only from the delegate callback
     */
    private void shareTweet(@NonNull Uri uri) {
        if(contentUrl != null){
            try {
                // Only checks that the URL is well-formed
                URL url = new URL(contentUrl);
            } catch (MalformedURLException e) {
            }
        }
    }

    @Override
    public void contentReady(Uri localUri){
        shareTweet(localUri);
    }
}
