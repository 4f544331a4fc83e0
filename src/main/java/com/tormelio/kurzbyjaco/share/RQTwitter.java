/*
 * Shares text, an optional link and an optional image through the Twitter app, or through the
 * tweet web page when that app is absent. When the app is installed and an image URL is given, the
 * text and link wait in fields while ShareDelegate prepares the image, and contentReady resumes
 * with a local Uri; otherwise the tweet starts at once. Both paths end in startTweet, which picks
 * the intent from the install check made in the constructor.
 */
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

public class RQTwitter extends RQShare implements RQShareCallback {

    private static final String TAG = RQTwitter.class.getSimpleName();

    private final String twitterPackage = "com.twitter.android";
    private boolean twitterAppInstalled;

    private String text;
    private String contentUrl;

    public RQTwitter(@NonNull Context context) {
        super(context);

        Intent intent = new Intent();
        // Limiting the intent to this package makes the handler check report whether the Twitter
        // app is installed.
        intent.setPackage(twitterPackage);

        twitterAppInstalled = NavigationDelegate.hasIntentHandler(context, intent);
    }

    public void shareTweet(@NonNull String text, @Nullable String imageUrl, @Nullable String contentUrl) {
        if(!isDemo){
            if(shareTwitter){
                if(imageUrl != null && !imageUrl.isEmpty() && twitterAppInstalled){
                    // These fields carry the text and link across the asynchronous image request;
                    // a later call overwrites them.
                    this.text = text;
                    this.contentUrl = contentUrl;
                    ShareDelegate.getImageForSharing(context, imageUrl, this);

                } else {
                    // Without a content URL the image URL becomes the link, so an image that can't
                    // be attached is still shared as a link.
                    if(contentUrl == null && imageUrl != null){
                        contentUrl = imageUrl;
                    }

                    // A malformed content URL is left out of the tweet.
                    URL url = null;
                    if(contentUrl != null && !contentUrl.isEmpty()){
                        try {
                            url = new URL(contentUrl);
                        } catch (MalformedURLException e) {
                        }
                    }
                    startTweet(text, url, null);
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
        // An empty content URL is not filtered here, but the URL constructor rejects it, so the
        // link is dropped just the same.
        URL url = null;
        if(contentUrl != null){
            try {
                url = new URL(contentUrl);
            } catch (MalformedURLException e) {
            }
        }
        startTweet(text, url, uri);
    }

    /**
     * Opens the tweet composer with the text and link: the Twitter app's, with the image when
     * there is one, or else the composer web page.
     */
    private void startTweet(@NonNull String text, @Nullable URL url, @Nullable Uri image) {
        Intent intent;
        if (twitterAppInstalled) {
            intent = new Intent(Intent.ACTION_SEND).setPackage(twitterPackage).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, url == null ? text : text + " " + url);
            if (image != null) {
                // The image's own MIME type replaces text/plain, and the read grant lets the
                // Twitter app open the content Uri.
                intent.setType(context.getContentResolver().getType(image))
                        .putExtra(Intent.EXTRA_STREAM, image)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        } else {
            // Both values are URL-encoded, so text "a b" becomes text=a%20b, and the link is added
            // as a url parameter only when present.
            String page = "https://twitter.com/intent/tweet?text=" + Uri.encode(text);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url == null ? page : page + "&url=" + Uri.encode(url.toString())));
        }
        startIntent(intent, false);
    }

    @Override
    public void contentReady(Uri localUri){
        shareTweet(localUri);
    }
}
