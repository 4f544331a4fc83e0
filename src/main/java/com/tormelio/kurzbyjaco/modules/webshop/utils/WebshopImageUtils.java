/*
 * Loads remote images into ImageViews with Picasso. Both methods do nothing when the view is null
 * and turn an empty URL into null first, since Picasso rejects an empty path but accepts null.
 * Item images are fitted to the view and center-cropped, while map images load at their own size.
 */
package com.tormelio.kurzbyjaco.modules.webshop.utils;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class WebshopImageUtils {

    public static void loadItemImage(@Nullable String url, @Nullable ImageView imageView) {

        if (imageView != null) {
            if (TextUtils.isEmpty(url)) {
                url = null;
            }

            Picasso.with(imageView.getContext())
                    .load(url)
                    .fit()
                    .centerCrop()
                    .into(imageView);
        }
    }

    public static void loadMapImage(@Nullable String url, @Nullable ImageView imageView) {

        if (imageView != null) {
            if (TextUtils.isEmpty(url)) {
                url = null;
            }

            Picasso.with(imageView.getContext())
                    .load(url)
                    .into(imageView);
        }
    }
}
