/*
 * Shows the stored splash logo, but only outside demo mode and only when the first Resources
 * record has a non-empty splash logo. It fades that logo in over 1000 ms after a 1000 ms delay.
 * Every other case sets the view to GONE. init is public, so calling it again reapplies the check
 * and restarts the fade.
 */
package com.tormelio.kurzbyjaco.splash;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.logo.Resources;
import com.tormelio.kurzbyjaco.delegates.ApplicationDelegate;
import com.squareup.picasso.Picasso;

public class RQSplashLogoImageView extends ImageView {

    public RQSplashLogoImageView(Context context) {
        this(context, null);
    }

    public RQSplashLogoImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RQSplashLogoImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init() {
        if (!ApplicationDelegate.isDemoApplication(getContext())) {
            Resources r = TormeLio.appRealm.where(Resources.class).findFirst();

            if (r != null) {
                String splashLogo = r.getSplashLogo();

                if (splashLogo != null && !splashLogo.isEmpty()) {
                    setVisibility(View.VISIBLE);
                    // fit with centerInside scales the image within the view's measured bounds and
                    // keeps its aspect ratio.
                    Picasso.with(getContext()).load(splashLogo).noFade().fit().centerInside().into(this);
                    AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
                    anim.setDuration(1000);
                    anim.setStartOffset(1000);
                    startAnimation(anim);

                } else {
                    setVisibility(View.GONE);
                }
            } else {
                setVisibility(View.GONE);
            }
        } else {
            setVisibility(View.GONE);
        }
    }

}
