/*
 * Relative layout that applies the app-wide background style, read at construction from the first
 * stored Features record. With the image style, it loads the client's background image through
 * Picasso and adds a full-size view, colored with the overlay color, as its first child. With any
 * other style, it fills itself with that overlay color instead. If the image is missing or fails
 * to load, the layout has no background image, but the overlay view is still added.
 */
package com.tormelio.kurzbyjaco.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.instance.features.Features;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.helpers.ClientDelegate;
import com.tormelio.kurzbyjaco.model.BackgroundStyle;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class RQRelativeLayout extends RelativeLayout {
	private static final String TAG = RQRelativeLayout.class.getSimpleName();

	/**
	 * Held in a field so the target stays referenced during the download, because Picasso keeps
	 * targets only weakly.
	 */
	private Target mTarget;

	public RQRelativeLayout(Context context) {
		this(context, null);
	}

	public RQRelativeLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RQRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		init();
	}

	private void init() {
		Features features = TormeLio.appRealm.where(Features.class).findFirst();
		String style = features.getStyleBackground();

		// The comparison is exact and case-sensitive; any other style value takes the plain color
		// branch.
		boolean useImage = style.equals(BackgroundStyle.IMAGE.get());

		if (useImage) {
			Uri uri = ClientDelegate.getBackgroundImage();
			LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			View overlayView = new View(getContext());

			overlayView.setBackgroundColor(ColorDelegate.getBgOverlay());

			// A null or empty Uri skips the download; the overlay view is still added below.
			if (uri != null && !uri.toString().isEmpty()) {
				mTarget = new Target() {
					@Override
					public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
						Drawable drawable = new BitmapDrawable(getContext().getResources(), bitmap);

						setBackgroundDrawable(drawable);
					}

					@Override
					public void onBitmapFailed(Drawable errorDrawable) {
						/* NOOP */
					}

					@Override
					public void onPrepareLoad(Drawable placeHolderDrawable) {
						/* NOOP */
					}
				};

				// centerInside with resize(800, 800) scales the image to fit within 800 by 800
				// pixels while keeping its aspect ratio, so 1600x1200 becomes 800x600. The
				// resulting drawable is then stretched to the layout as its background.
				Picasso.with(getContext()).load(uri)
						.centerInside()
						.resize(800, 800)
						.into(mTarget);
			}

			// Inserted at index 0 so views added later draw over it, while it tints the background
			// image behind them.
			addView(overlayView, 0, params);
		} else {
			setBackgroundColor(ColorDelegate.getBgOverlay());
		}
	}
}
