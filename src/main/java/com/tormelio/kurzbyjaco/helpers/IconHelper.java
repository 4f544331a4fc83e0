/*
 * Renders a text glyph in the bundled fontastic.ttf font as a rectangular TextDrawable through a
 * builder whose one instance lives in a static field. builder() reuses that instance and replaces
 * only the context and glyph, so colours and size set by an earlier caller carry into later
 * builds. The setters return the shared instance for chaining.
 */
package com.tormelio.kurzbyjaco.helpers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.amulyakhare.textdrawable.TextDrawable;
import com.tormelio.kurzbyjaco.delegates.DeviceDelegate;

public class IconHelper {

    private String mIconRes;
    private int mFontSize;

    private int mColor;
    private int mBackgroundColor;
    private int mIcon;
    private Context mContext;

    private static IconHelper mIconHelper = null;

    private IconHelper(Context context, int icon) {
        // Must run before iconRes, which reads resources through mContext.
        setContext(context);
        mBackgroundColor = Color.WHITE;
        mColor = Color.WHITE;
        iconRes(icon);
        // The default is converted from dp to pixels; sizeInPx takes pixels, which reach fontSize
        // as they are.
        mFontSize = DeviceDelegate.dpToPx(12);
        mIcon = -1;
    }

    public static IconHelper builder(Context context, int icon) {
        if (mIconHelper == null) {
            mIconHelper = new IconHelper(context, icon);
        }
        else {
            mIconHelper.setContext(context);
            mIconHelper.iconRes(icon);
        }
        return mIconHelper;
    }

    private void setContext(Context context) {
        mContext = context;
    }

    public IconHelper textColor(int color) {
        this.mColor = color;
        return mIconHelper;
    }

    public IconHelper backgroundColor(int color) {
        this.mBackgroundColor = color;
        return mIconHelper;
    }

    public IconHelper sizeInPx(int sizeInPx) {
        this.mFontSize = sizeInPx;
        return mIconHelper;
    }

    public IconHelper iconRes(int icon) {
        // The id names a string resource whose text is the glyph drawn.
        this.mIconRes = mContext.getResources().getString(icon);
        return mIconHelper;
    }

    public Drawable build() {
        // The typeface is loaded from assets again on every build.
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/fontastic.ttf");
        TextDrawable.IConfigBuilder config = TextDrawable.builder().beginConfig();

        config.fontSize(mFontSize);
        config.textColor(mColor);
        config.useFont(tf);
        config.textColor(mColor);
        return config.endConfig().buildRect(mIconRes, mBackgroundColor);
    }
}
