/*
 * Gives the splash layout the client color at construction and records the time. loadDemoInstance
 * animates that background to a new color. It waits out the first 2000 ms after construction, or
 * shortens the 3000 ms animation by however much it is late.
 */
package com.tormelio.kurzbyjaco.splash;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.logo.Resources;
import com.tormelio.kurzbyjaco.helpers.ClientDelegate;

public class RQSplashLayout extends RelativeLayout {

    private long initMillis;

    public RQSplashLayout(Context context) {
        this(context, null);
    }

    public RQSplashLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RQSplashLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Construction time, the base for loadDemoInstance's timing.
        initMillis = System.currentTimeMillis();

        setBackgroundColor(ClientDelegate.getClientColor(getContext()));
    }

    public void loadDemoInstance(int toColor) {
        Resources r = TormeLio.appRealm.where(Resources.class).findFirst();

        if (r != null) {
            r.getSplash();
        }

        long lapsedTime = System.currentTimeMillis() - initMillis;
        long offset = 0;
        long duration = 3000;
        // Example: lapsed 1200 ms gives an 800 ms delay and full 3000 ms. Lapsed 2600 ms gives no
        // delay and 2400 ms.
        if (lapsedTime <= 2000) {
            offset = 2000 - lapsedTime;
        } else {
            duration = Math.max(0, duration - (lapsedTime - 2000));
        }
        // This is the same color set in init, so the animation begins from the color already on
        // screen.
        int from = ClientDelegate.getClientColor(getContext());
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), from, toColor);
        colorAnimation.setDuration(duration);
        colorAnimation.setStartDelay(offset);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                setBackgroundColor((int) animator.getAnimatedValue());
            }
        });
        colorAnimation.start();

    }

}
