/*
 * Builds a full-screen relative layout for a deal that shows a remote image, scaled and
 * center-cropped to the screen size, as its background. Instances come only from getCustomLayout,
 * whose constructor stores the image address and then runs init. If the address is invalid, the
 * device has no network access, or the download fails, loadFallback paints a logo background color
 * and adds a centered 160 dp logo. That logo comes from the first stored Resources record when
 * online and a logo address is set, and from the bundled drawable otherwise.
 */
package com.tormelio.kurzbyjaco.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.logo.Resources;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.delegates.DeviceDelegate;
import com.tormelio.kurzbyjaco.helpers.NetworkHelper;
import com.tormelio.kurzbyjaco.helpers.RQUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class RQDealBackground extends RelativeLayout {
	private static final String TAG = RQDealBackground.class.getSimpleName();

	private String mBackground;
	/**
	 * Kept in a field so the target stays referenced for the whole download, since Picasso holds
	 * targets only weakly.
	 */
	private Target backgroundTarget;

	private RQDealBackground(Context context, String file) {
		this(context);

		// Assigned after the chained constructors return but before init, which reads it to decide
		// between download and fallback.
		mBackground = file;

		init();
	}

	private RQDealBackground(Context context) {
		this(context, null, 0);
	}

	private RQDealBackground(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private RQDealBackground(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Return the custom relative layout
	 */
	public static RQDealBackground getCustomLayout(Context context, @Nullable String mFile) {
		return new RQDealBackground(context, mFile);
	}

	private void init() {
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// Either failed check skips the download entirely and adds the fallback content at once.
		if (!RQUtils.isStringValid(mBackground) || !NetworkHelper.hasAccess(getContext())) {
			loadFallback();

			return;
		}

		backgroundTarget = new Target() {
			@Override
			public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
				Drawable drawable = new BitmapDrawable(getContext().getResources(), bitmap);

				setBackgroundDrawable(drawable);
			}

			@Override
			public void onBitmapFailed(Drawable errorDrawable) {
				loadFallback();
			}

			@Override
			public void onPrepareLoad(Drawable placeHolderDrawable) {
			}
		};

		// Resizing to the screen's pixel size and then center-cropping fills the layout without
		// distortion. For example, on a 1080x1920 screen the bitmap ends up exactly 1080x1920,
		// with the overflowing edges trimmed.
		Picasso.with(getContext()).load(mBackground)
				.resize(DeviceDelegate.getScreenWidth(getContext()), DeviceDelegate.getScreenHeight(getContext()))
				.centerCrop()
				.into(backgroundTarget);
	}

	private void loadFallback() {
		setBackgroundColor(ColorDelegate.getLogoBg());

		LayoutParams params = new LayoutParams(RQUtils.dpToPx(160), RQUtils.dpToPx(160));
		params.addRule(CENTER_IN_PARENT, TRUE);

		ImageView iconImageView = new ImageView(getContext());
		iconImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		iconImageView.setLayoutParams(params);

		Resources resources = TormeLio.appRealm.where(Resources.class).findFirst();
		String clientLogoURL = null;

		if (resources != null && RQUtils.isStringValid(resources.getLogo())) {
			clientLogoURL = resources.getLogo();
		}

		// A stored logo address is used only with network access; otherwise the built-in logo
		// drawable is shown.
		if (NetworkHelper.hasAccess(getContext()) && clientLogoURL != null) {
			Picasso.with(getContext()).load(clientLogoURL)
					.centerInside().fit()
					.into(iconImageView);
		} else {
			iconImageView.setImageResource(R.drawable.logo);
		}

		addView(iconImageView);
    }
}
