/*
 * Fills the splash background. Construction shows the first stored record's splash image, or a
 * solid splash color when there is none. loadDemoInstance then animates the background color from
 * the client color to a given color. It delays or shortens the animation based on the time since
 * construction.
 */
package com.tormelio.kurzbyjaco.splash;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.logo.Resources;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.helpers.ClientDelegate;
import com.squareup.picasso.Picasso;

public class RQSplashBackgroundImageView extends ImageView {

    /**
     * Construction time, the base for loadDemoInstance's delay and duration.
     */
    private long initMillis;

    public RQSplashBackgroundImageView(Context context) {
        this(context, null);
    }

    public RQSplashBackgroundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RQSplashBackgroundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        initMillis = System.currentTimeMillis();
        Resources r = TormeLio.appRealm.where(Resources.class).findFirst();

        if (r != null) {
            String splash = r.getSplash();
            if (splash != null && !splash.isEmpty()) {
                // fit() waits until the view is measured before loading. The return skips the
                // color fallback, so the image and the color are never both set here.
                Picasso.with(getContext()).load(splash).noFade().fit().into(this);
                return;
            }
        }

        // Without a logo background the client color resource is used.
        setBackgroundColor(ColorDelegate.getSplashBg(getContext()));
    }

    public void loadDemoInstance(int toColor) {
        Resources r = TormeLio.appRealm.where(Resources.class).findFirst();

        if (r != null) {
            r.getSplash();
        }

        long lapsedTime = System.currentTimeMillis() - initMillis;
        long offset = 0;
        long duration = 3000;
        // Example: lapsed 500 ms gives a 1500 ms delay and 3000 ms of animation. Lapsed 3500 ms
        // gives no delay and 1500 ms. From 5000 ms on, the duration is 0.
        if (lapsedTime <= 2000) {
            offset = 2000 - lapsedTime;
        } else {
            duration = Math.max(0, duration - (lapsedTime - 2000));
        }
        // The animation always starts from the client color, not from whatever background or image
        // is currently shown.
        int from = ClientDelegate.getClientColor(getContext());
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), from, toColor);
        colorAnimation.setDuration(duration);
        colorAnimation.setStartDelay(offset);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // Each frame sets a new background color, which on an ImageView is drawn behind
                // any loaded image.
                setBackgroundColor((int) animator.getAnimatedValue());
            }
        });
        colorAnimation.start();

    }

}
