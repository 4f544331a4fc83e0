/*
 * Shows the splash logo image, choosing its source at construction. In a demo build it shows the
 * bundled logo at once and records the time. Otherwise it reads the first stored Resources record:
 * a non-empty splash logo hides this view, and anything else loads the remote logo, or the bundled
 * one, with a delayed fade-in. loadDemoInstance later cross-fades to a logo URL. It times the
 * fade-out from the recorded start, so that it follows on from the initial fade-in instead of
 * cutting it short.
 */
package com.tormelio.kurzbyjaco.splash;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.logo.Resources;
import com.tormelio.kurzbyjaco.delegates.ApplicationDelegate;
import com.tormelio.kurzbyjaco.helpers.NetworkHelper;
import com.tormelio.kurzbyjaco.helpers.RQUtils;
import com.squareup.picasso.Picasso;

public class RQLogoImageView extends ImageView {

    /**
     * Start time used by loadDemoInstance; it is only assigned in loadTormeLioDemoLogo, so outside
     * demo mode it stays 0.
     */
    private long initMillis;
    /**
     * Pixel size from the dimension resource, truncated by the int cast, used as both width and
     * height for every resize.
     */
    private int logoDimensions;

    /**
     * Together with the fade times below, these give loadDemoInstance's full fade-out length: 1000
     * + 1000 + 1000 = 3000 ms.
     */
    private static final long DEMO_CLIENT_HOLD_TIME = 1000;
    private static final long DEMO_CLIENT_FADE_IN_TIME = 1000;

    private static final long INIT_FADE_OUT_TIME = 1000;
    /**
     * Window measured from initMillis during which the fade-out is delayed rather than shortened.
     */
    private static final long INIT_FADE_IN_TIME = 1500;

    public RQLogoImageView(Context context) {
        this(context, null);
    }

    public RQLogoImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RQLogoImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        logoDimensions = (int) getContext().getResources().getDimension(R.dimen.splash_logo);
        // The demo check picks the path, and initMillis is only recorded on the demo branch.
        if (!ApplicationDelegate.isDemoApplication(getContext())) {
            init();
        } else {
            loadTormeLioDemoLogo();
        }
    }

    private void init() {
        // The first Resources record may be null, and loadLogo handles that case.
        final Resources r = TormeLio.appRealm.where(Resources.class).findFirst();

        // Only a non-null, non-empty splash logo hides this view; a null record or empty string
        // shows it.
        if (r != null && r.getSplashLogo() != null && !r.getSplashLogo().isEmpty()) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            loadLogo(r);
        }
    }

    private void loadLocalLogo() {
        // noFade stops Picasso's own fade, so the AlphaAnimation below is the only fade-in.
        Picasso.with(getContext()).load(R.drawable.logo)
                .resize(logoDimensions, logoDimensions)
                .noFade().centerInside().into(this);
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(2000);
        // The view stays transparent for 1000 ms, then fades in over 2000 ms.
        anim.setStartOffset(1000);
        startAnimation(anim);
    }

    private void loadTormeLioDemoLogo() {
        initMillis = System.currentTimeMillis();
        // Lollipop and later take the theme overload, and null means no theme is applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setImageDrawable(getContext().getResources().getDrawable(R.drawable.logo, null));
        } else {
            setImageDrawable(getContext().getResources().getDrawable(R.drawable.logo));
        }
    }

    private void loadLogo(@Nullable Resources r) {
        // The remote logo is used only with network access and a non-empty URL; every other case
        // falls to the bundled drawable.
        if (NetworkHelper.hasAccess(getContext()) && r != null && r.getLogo() != null && !r.getLogo().isEmpty()) {
            // error() shows the bundled logo if the download fails, so the view never stays blank.
            Picasso.with(getContext()).load(r.getLogo())
                    .resize(logoDimensions, logoDimensions)
                    .noFade().centerInside().error(R.drawable.logo).into(this);
            AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(2000);
            anim.setStartOffset(1000);
            startAnimation(anim);
        } else {
            loadLocalLogo();
        }
    }

    public void loadDemoInstance(String url) {
        // An invalid URL leaves the current logo and its animation untouched.
        if (RQUtils.isStringValid(url)) {
            final String inurl = url;
            final AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(DEMO_CLIENT_FADE_IN_TIME);
            // Fill-after keeps the new logo fully opaque once the fade-in ends.
            anim.setFillAfter(true);
            // fade out the current logo, then swap in the instance logo and fade it in
            long lapsedTime = System.currentTimeMillis() - initMillis;
            long offset = 0;
            long duration = INIT_FADE_OUT_TIME + DEMO_CLIENT_HOLD_TIME + DEMO_CLIENT_FADE_IN_TIME;
            // Example: lapsed 500 ms gives a 1000 ms delay and a full 3000 ms fade-out. Lapsed
            // 2500 ms is 1000 ms past the window, so there is no delay and a 2000 ms fade-out.
            // From 4500 ms on, the duration clamps to 0.
            if (lapsedTime <= INIT_FADE_IN_TIME) {
                offset = INIT_FADE_IN_TIME - lapsedTime;
            } else {
                duration = Math.max(0, duration - (lapsedTime - INIT_FADE_IN_TIME));
            }
            AlphaAnimation animOut = new AlphaAnimation(1.00f, 0.00f);
            animOut.setDuration(duration);
            animOut.setStartOffset(offset);
            // Keeps the view transparent after the fade-out, until the fade-in replaces it.
            animOut.setFillAfter(true);
            animOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The image is swapped only after the old one has fully faded out, so the
                    // change is not visible.
                    Picasso.with(getContext()).load(inurl).resize(logoDimensions, logoDimensions).noFade().centerInside().into(RQLogoImageView.this);
                    startAnimation(anim);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            startAnimation(animOut);
        }
    }


}
