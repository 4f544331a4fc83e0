/*
 * TextView that draws its text in an icon font loaded from the app's assets, so glyph characters
 * render as icons. Every constructor chains to the three-argument one, which applies the font and
 * turns clicking off.
 */
package com.tormelio.kurzbyjaco.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Custom view to work with fontastic icons
 */
public class RQIconView extends TextView {
    public RQIconView(Context context) {
        this(context, null);
    }

    public RQIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RQIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        // The font file is read from assets anew for each instance that is created.
        Typeface tFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/fontastic.ttf");

        setTypeface(tFace);
        setClickable(false);
    }
}
