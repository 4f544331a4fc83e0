/*
 * Turns the color scheme from ApplicationDelegate into packed int colors for the UI. Most public
 * getters fetch the scheme, take one named entry, and pass its alpha, red, green and blue to
 * RQColor.getColor. A few variants replace the scheme's alpha with a constant, or subtract 30 from
 * each channel to get a darker highlight. Any NullPointerException on that path, from a missing
 * scheme or a missing entry, is caught, its stack trace is printed, and -1 is returned. The splash
 * getters differ: they go through lookupLogoBg, which signals failure with null so that a color
 * resource read through the Context can be used instead.
 */
package com.tormelio.kurzbyjaco.delegates;

import android.content.Context;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.api.colorscheme.Colorscheme;
import com.tormelio.kurzbyjaco.api.colorscheme.background.BackgroundOverlay;
import com.tormelio.kurzbyjaco.api.colorscheme.button.ButtonBackgroundActive;
import com.tormelio.kurzbyjaco.api.colorscheme.button.ButtonBackgroundInactive;
import com.tormelio.kurzbyjaco.api.colorscheme.button.ButtonForegroundActive;
import com.tormelio.kurzbyjaco.api.colorscheme.button.ButtonForegroundInactive;
import com.tormelio.kurzbyjaco.api.colorscheme.drawer.DrawerBackground;
import com.tormelio.kurzbyjaco.api.colorscheme.drawer.DrawerForeground;
import com.tormelio.kurzbyjaco.api.colorscheme.drawer.DrawerHighlightBackground;
import com.tormelio.kurzbyjaco.api.colorscheme.element.ElementBackground;
import com.tormelio.kurzbyjaco.api.colorscheme.element.ElementBody;
import com.tormelio.kurzbyjaco.api.colorscheme.element.ElementTitle;
import com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedBackground;
import com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorBlack;
import com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorGreen;
import com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorGrey;
import com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorRed;
import com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorWhite;
import com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedEntryFieldBackground;
import com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedEntryFieldForeground;
import com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedForegroundTitle;
import com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedLinkForeground;
import com.tormelio.kurzbyjaco.api.colorscheme.header.HeaderBackground;
import com.tormelio.kurzbyjaco.api.colorscheme.header.HeaderForeground;
import com.tormelio.kurzbyjaco.api.colorscheme.header.HeaderTabBackground;
import com.tormelio.kurzbyjaco.api.colorscheme.header.HeaderTabForeground;
import com.tormelio.kurzbyjaco.api.colorscheme.logo.LogoBackground;
import com.tormelio.kurzbyjaco.helpers.RQColor;

/**
 * Holds no state: every method is static and reads ApplicationDelegate.getColorscheme() again on
 * each call, so nothing is cached between calls.
 */
public class ColorDelegate {
    /**
     * Tries the scheme's logo background first and reads the client_color resource only on the
     * fallback path, so the Context is used only when the scheme lookup fails.
     */
    public static int getSplashBg(Context context) {
        int color;
        // lookupLogoBg returns null rather than -1 on failure; -1 has all bits set and could also
        // be a real packed color, so null is what lets the check below tell failure apart from any
        // scheme value.
        Integer splashColor = lookupLogoBg();
        // A failed lookup yields null, so an opaque white logo background is still used.
        if (splashColor != null) {
            color = splashColor;
        } else {
            color = context.getResources().getColor(R.color.client_color);
        }
        return color;
    }

    /**
     * Subtraction binds tighter than |, so the OR is applied to the difference. The low 24 bits
     * are always 0xFFFFFF minus the RGB, because no borrow reaches them, whatever the alpha byte
     * holds; the OR then overwrites the upper bits. Example: splash 0xFF336699 gives 0x00FFFFFF -
     * 0xFF336699 = 0x01CC9966 in int arithmetic, and OR 0xFF000000 yields 0xFFCC9966.
     */
    public static int getInvertedSplashBg(Context context) {
        // Invert the RGB channels and force full opacity
        return 16777215 - getSplashBg(context) | 0xff000000;
    }

    /**
     * Reads the same logo background as getLogoBg but returns a boxed Integer, so failure can be
     * reported as null. The catch covers a null scheme, a null logo entry or a
     * NullPointerException raised inside RQColor.getColor.
     */
    private static Integer lookupLogoBg() {
        try {
            LogoBackground lBg = ApplicationDelegate.getColorscheme().getLogoBackground();
            return RQColor.getColor(lBg.getAlpha(), lBg.getRed(), lBg.getGreen(), lBg.getBlue());
        } catch (NullPointerException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns exactly -1 on failure, like the other getters in this class.
     */
    public static int getLogoBg() {
        int color;
        try {
            Colorscheme cScheme = ApplicationDelegate.getColorscheme();
            LogoBackground lBg = cScheme.getLogoBackground();
            // Produces the same color as lookupLogoBg, but failure gives -1. Because -1 is also a
            // possible packed color, a caller cannot use this getter to decide whether to fall
            // back.
            color = RQColor.getColor(lBg.getAlpha(), lBg.getRed(), lBg.getGreen(), lBg.getBlue());
        } catch (NullPointerException e) {
            e.printStackTrace();
            color = -1;
        }
        return color;
    }

    /**
     * Uses the drawer background entry as stored, including its own alpha.
     */
    public static int getDrawerBg() {
        int color;
        try {
            // getColorscheme() is called fresh here. If it returns null, the getter call on the
            // next line throws, and the catch below turns that into -1; the same holds for a null
            // entry. Every scheme getter that follows in this class uses this pattern.
            Colorscheme cScheme = ApplicationDelegate.getColorscheme();
            DrawerBackground mBg = cScheme.getDrawerBackground();
            color = RQColor.getColor(mBg.getAlpha(), mBg.getRed(), mBg.getGreen(), mBg.getBlue());
        } catch (NullPointerException e) {
            e.printStackTrace();
            color = -1;
        }
        return color;
    }

    /**
     * Reads getDrawerBackground(), the same entry that getDrawerBg reads, with the same alpha, so
     * for a given scheme both methods return the same value.
     */
    public static int getDrawerInaBg() {
        int color;
        try {
            Colorscheme cScheme = ApplicationDelegate.getColorscheme();
            DrawerBackground iaBg = cScheme.getDrawerBackground();
            color = RQColor.getColor(iaBg.getAlpha(), iaBg.getRed(), iaBg.getGreen(), iaBg.getBlue());
        } catch (NullPointerException e) {
            e.printStackTrace();
            color = -1;
        }
        return color;
    }

    /**
     * Reads the drawer highlight entry, which is separate from the drawer background, and keeps
     * that entry's own alpha.
     */
    public static int getDrawerHighlightBg() {
        int color;
        try {
            Colorscheme cScheme = ApplicationDelegate.getColorscheme();
            DrawerHighlightBackground iaBg = cScheme.getDrawerHighlightBackground();
            color = RQColor.getColor(iaBg.getAlpha(), iaBg.getRed(), iaBg.getGreen(), iaBg.getBlue());
        } catch (NullPointerException e) {
            e.printStackTrace();
            color = -1;
        }
        return color;
    }

    /**
     * Uses the drawer foreground entry with its stored alpha; failure gives -1 like the background
     * getters.
     */
    public static int getDrawerFg() {
        int color;
        try {
            Colorscheme cScheme = ApplicationDelegate.getColorscheme();
            DrawerForeground mFg = cScheme.getDrawerForeground();
            color = RQColor.getColor(mFg.getAlpha(), mFg.getRed(), mFg.getGreen(), mFg.getBlue());
        } catch (NullPointerException e) {
            e.printStackTrace();
            color = -1;
        }
        return color;
    }

    /**
     * Uses the header background entry in full, including its alpha, unlike
     * getToolbarBgWithOpacity below.
     */
    public static int getToolbarBg() {
        int color;
        try {
            Colorscheme cScheme = ApplicationDelegate.getColorscheme();
            HeaderBackground iaBg = cScheme.getHeaderBackground();
            color = RQColor.getColor(iaBg.getAlpha(), iaBg.getRed(), iaBg.getGreen(), iaBg.getBlue());
        } catch (NullPointerException e) {
            e.printStackTrace();
            color = -1;
        }
        return color;
    }

    /**
     * Keeps the header background's RGB but passes a fixed alpha of 128 in place of the scheme's
     * value, so the result's alpha does not follow the scheme.
     */
    public static int getToolbarBgWithOpacity() {
        int color;
        try {
            Colorscheme cScheme = ApplicationDelegate.getColorscheme();
            HeaderBackground iaBg = cScheme.getHeaderBackground();
            color = RQColor.getColor(128, iaBg.getRed(), iaBg.getGreen(), iaBg.getBlue());
        } catch (NullPointerException e) {
            e.printStackTrace();
            color = -1;
        }
        return color;
    }

    /**
     * Uses the header foreground entry with its stored alpha.
     */
    public static int getToolbarFg() {
        int color;
        try {
            Colorscheme cScheme = ApplicationDelegate.getColorscheme();
            HeaderForeground iaFg = cScheme.getHeaderForeground();
            color = RQColor.getColor(iaFg.getAlpha(), iaFg.getRed(), iaFg.getGreen(), iaFg.getBlue());
        } catch (NullPointerException e) {
            e.printStackTrace();
            color = -1;
        }
        return color;
    }

    /**
     * Uses the header tab background entry, which is separate from the toolbar's header
     * background.
     */
    public static int getTabBg() {
        int color;
        try {
            Colorscheme cScheme = ApplicationDelegate.getColorscheme();
            HeaderTabBackground iaBg = cScheme.getHeaderTabBackground();
            color = RQColor.getColor(iaBg.getAlpha(), iaBg.getRed(), iaBg.getGreen(), iaBg.getBlue());
        } catch (NullPointerException e) {
            e.printStackTrace();
            color = -1;
        }
        return color;
    }

    /**
     * Uses the header tab foreground entry with its stored alpha.
     */
    public static int getTabFg() {
        int color;
        try {
            Colorscheme cScheme = ApplicationDelegate.getColorscheme();
            HeaderTabForeground bg = cScheme.getHeaderTabForeground();
            color = RQColor.getColor(bg.getAlpha(), bg.getRed(), bg.getGreen(), bg.getBlue());
        } catch (NullPointerException e) {
            e.printStackTrace();
            color = -1;
        }
        return color;
    }

    /**
     * No separate active-tab entry is read; the result always equals getTabFg(), including -1 on
     * failure.
     */
    public static int getTabActiveFg() {
        return getTabFg();
    }

    /**
     * Uses the background overlay entry with whatever alpha the scheme stores.
     */
    public static int getBgOverlay() {
        int color;
        try {
            Colorscheme cScheme = ApplicationDelegate.getColorscheme();
            BackgroundOverlay bg = cScheme.getBackgroundOverlay();
            color = RQColor.getColor(bg.getAlpha(), bg.getRed(), bg.getGreen(), bg.getBlue());
        } catch (NullPointerException e) {
            e.printStackTrace();
            color = -1;
        }
        return color;
    }

    /**
     * Reads the same overlay entry as getBgOverlay but never reads its alpha.
     */
    public static int getBgOverlayNoAlpha() {
        int color;
        try {
            Colorscheme cScheme = ApplicationDelegate.getColorscheme();
            BackgroundOverlay bg = cScheme.getBackgroundOverlay();
            // The double literal 1.0d is passed as the alpha, so this call resolves to a getColor
            // that takes a double first argument, unlike the int constants used elsewhere in this
            // class.
            color = RQColor.getColor(1.0d, bg.getRed(), bg.getGreen(), bg.getBlue());
        } catch (NullPointerException e) {
            e.printStackTrace();
            color = -1;
        }
        return color;
    }

    /**
     * Uses the element title entry with its stored alpha.
     */
    public static int getElementTitle() {
        int color;
        try {
            Colorscheme cScheme = ApplicationDelegate.getColorscheme();
            ElementTitle et = cScheme.getElementTitle();
            color = RQColor.getColor(et.getAlpha(), et.getRed(), et.getGreen(), et.getBlue());
        } catch (NullPointerException e) {
            e.printStackTrace();
            color = -1;
        }
        return color;
    }

    /**
     * Uses the element body entry with its stored alpha.
     */
    public static int getElementBody() {
        int color;
        try {
            Colorscheme cScheme = ApplicationDelegate.getColorscheme();
            ElementBody eb = cScheme.getElementBody();
            color = RQColor.getColor(eb.getAlpha(), eb.getRed(), eb.getGreen(), eb.getBlue());
        } catch (NullPointerException e) {
            e.printStackTrace();
            color = -1;
        }
        return color;
    }

    /**
     * Uses the element background entry as stored; the two getters after it derive their values
     * from this same entry.
     */
    public static int getElementBackground() {
        int color;
        try {
            Colorscheme cScheme = ApplicationDelegate.getColorscheme();
            ElementBackground eb = cScheme.getElementBackground();
            color = RQColor.getColor(eb.getAlpha(), eb.getRed(), eb.getGreen(), eb.getBlue());
        } catch (NullPointerException e) {
            e.printStackTrace();
            color = -1;
        }
        return color;
    }

    public static int getElementBackgroundOpacity() {
        int color;
        try {
            Colorscheme cScheme = ApplicationDelegate.getColorscheme();
            ElementBackground eb = cScheme.getElementBackground();
            // Replaces the scheme's alpha with the fixed int 242 and keeps the element
            // background's RGB.
            color = RQColor.getColor(242, eb.getRed(), eb.getGreen(), eb.getBlue());
        } catch (NullPointerException e) {
            e.printStackTrace();
            color = -1;
        }
        return color;
    }

    public static int getElementBackgroundHighlight() {
        int color;
        try {
            Colorscheme cScheme = ApplicationDelegate.getColorscheme();
            ElementBackground eb = cScheme.getElementBackground();
            // Darkens by subtracting 30 from each channel while keeping the stored alpha. Example:
            // a background of (240, 240, 240) becomes (210, 210, 210). A channel below 30 goes
            // negative before it reaches RQColor.getColor, because nothing here clamps it.
            color = RQColor.getColor(eb.getAlpha(), eb.getRed() - 30, eb.getGreen() - 30, eb.getBlue() - 30);
        } catch (NullPointerException e) {
            e.printStackTrace();
            color = -1;
        }
        return color;
    }

    /**
     * Reads the inactive button background; getButtonActBg reads the active one.
     */
    public static int getButtonBg() {
        int color;
        try {
            Colorscheme cScheme = ApplicationDelegate.getColorscheme();
            ButtonBackgroundInactive iaBg = cScheme.getButtonBackgroundInactive();
            color = RQColor.getColor(iaBg.getAlpha(), iaBg.getRed(), iaBg.getGreen(), iaBg.getBlue());
        } catch (NullPointerException e) {
            e.printStackTrace();
            color = -1;
        }
        return color;
    }

    /**
     * Reads the inactive button foreground; getButtonActFg reads the active one.
     */
    public static int getButtonFg() {
        int color;
        try {
            Colorscheme cScheme = ApplicationDelegate.getColorscheme();
            ButtonForegroundInactive iaFg = cScheme.getButtonForegroundInactive();
            color = RQColor.getColor(iaFg.getAlpha(), iaFg.getRed(), iaFg.getGreen(), iaFg.getBlue());
        } catch (NullPointerException e) {
            e.printStackTrace();
            color = -1;
        }
        return color;
    }

    /**
     * Reads the active button foreground entry with its stored alpha.
     */
    public static int getButtonActFg() {
        int color;
        try {
            Colorscheme cScheme = ApplicationDelegate.getColorscheme();
            ButtonForegroundActive aFg = cScheme.getButtonForegroundActive();
            color = RQColor.getColor(aFg.getAlpha(), aFg.getRed(), aFg.getGreen(), aFg.getBlue());
        } catch (NullPointerException e) {
            e.printStackTrace();
            color = -1;
        }
        return color;
    }

    /**
     * Reads the active button background entry with its stored alpha.
     */
    public static int getButtonActBg() {
        int color;
        try {
            Colorscheme cScheme = ApplicationDelegate.getColorscheme();
            ButtonBackgroundActive aBg = cScheme.getButtonBackgroundActive();
            color = RQColor.getColor(aBg.getAlpha(), aBg.getRed(), aBg.getGreen(), aBg.getBlue());
        } catch (NullPointerException e) {
            e.printStackTrace();
            color = -1;
        }
        return color;
    }

    /**
     * The fixed getters from here on call the scheme methods spelled getFixedColour…, each with
     * that entry's stored alpha.
     */
    public static int getFixedWhite() {
        int color;
        try {
            Colorscheme cScheme = ApplicationDelegate.getColorscheme();
            FixedColorWhite bg = cScheme.getFixedColourWhite();
            color = RQColor.getColor(bg.getAlpha(), bg.getRed(), bg.getGreen(), bg.getBlue());
        } catch (NullPointerException e) {
            e.printStackTrace();
            color = -1;
        }
        return color;
    }

    /**
     * Uses the fixed black entry in full; getFixedBlackOpacity below reuses its RGB.
     */
    public static int getFixedBlack() {
        int color;
        try {
            Colorscheme cScheme = ApplicationDelegate.getColorscheme();
            FixedColorBlack bg = cScheme.getFixedColourBlack();
            color = RQColor.getColor(bg.getAlpha(), bg.getRed(), bg.getGreen(), bg.getBlue());
        } catch (NullPointerException e) {
            e.printStackTrace();
            color = -1;
        }
        return color;
    }

    public static int getFixedBlackOpacity() {
        int color;
        try {
            Colorscheme cScheme = ApplicationDelegate.getColorscheme();
            FixedColorBlack bg = cScheme.getFixedColourBlack();
            // Replaces the black entry's alpha with the fixed int 127 and keeps its RGB.
            color = RQColor.getColor(127, bg.getRed(), bg.getGreen(), bg.getBlue());
        } catch (NullPointerException e) {
            e.printStackTrace();
            color = -1;
        }
        return color;
    }

    /**
     * Uses the fixed grey entry with its stored alpha.
     */
    public static int getFixedGrey() {
        int color;
        try {
            Colorscheme cScheme = ApplicationDelegate.getColorscheme();
            FixedColorGrey bg = cScheme.getFixedColourGrey();
            color = RQColor.getColor(bg.getAlpha(), bg.getRed(), bg.getGreen(), bg.getBlue());
        } catch (NullPointerException e) {
            e.printStackTrace();
            color = -1;
        }
        return color;
    }

    /**
     * Uses the fixed red entry with its stored alpha.
     */
    public static int getFixedRed() {
        int color;
        try {
            Colorscheme cScheme = ApplicationDelegate.getColorscheme();
            FixedColorRed bg = cScheme.getFixedColourRed();
            color = RQColor.getColor(bg.getAlpha(), bg.getRed(), bg.getGreen(), bg.getBlue());
        } catch (NullPointerException e) {
            e.printStackTrace();
            color = -1;
        }
        return color;
    }

    /**
     * Uses the fixed green entry with its stored alpha.
     */
    public static int getFixedGreen() {
        int color;
        try {
            Colorscheme cScheme = ApplicationDelegate.getColorscheme();
            FixedColorGreen bg = cScheme.getFixedColourGreen();
            color = RQColor.getColor(bg.getAlpha(), bg.getRed(), bg.getGreen(), bg.getBlue());
        } catch (NullPointerException e) {
            e.printStackTrace();
            color = -1;
        }
        return color;
    }

    public static int getFixedLinkColor() {
        int color;
        try {
            Colorscheme cScheme = ApplicationDelegate.getColorscheme();
            // Reads getFixedHyperlinkForeground(), whose name differs from this method's.
            FixedLinkForeground bg = cScheme.getFixedHyperlinkForeground();
            color = RQColor.getColor(bg.getAlpha(), bg.getRed(), bg.getGreen(), bg.getBlue());
        } catch (NullPointerException e) {
            e.printStackTrace();
            color = -1;
        }
        return color;
    }

    /**
     * Uses the fixed background entry as stored; getFixedBackgroundHighlight derives from the same
     * entry.
     */
    public static int getFixedBackground() {
        int color;
        try {
            Colorscheme cScheme = ApplicationDelegate.getColorscheme();
            FixedBackground bg = cScheme.getFixedBackground();
            color = RQColor.getColor(bg.getAlpha(), bg.getRed(), bg.getGreen(), bg.getBlue());
        } catch (NullPointerException e) {
            e.printStackTrace();
            color = -1;
        }
        return color;
    }

    public static int getFixedBackgroundHighlight() {
        int color;
        try {
            Colorscheme cScheme = ApplicationDelegate.getColorscheme();
            FixedBackground bg = cScheme.getFixedBackground();
            // Applies the same minus-30 darkening as getElementBackgroundHighlight, but to the
            // fixed background. Example: (200, 180, 160) becomes (170, 150, 130). Channels below
            // 30 are passed on negative, without clamping.
            color = RQColor.getColor(bg.getAlpha(), bg.getRed() - 30, bg.getGreen() - 30, bg.getBlue() - 30);
        } catch (NullPointerException e) {
            e.printStackTrace();
            color = -1;
        }
        return color;
    }

    /**
     * Uses the fixed title foreground entry with its stored alpha.
     */
    public static int getFixedForegroundTitle() {
        int color;
        try {
            Colorscheme cScheme = ApplicationDelegate.getColorscheme();
            FixedForegroundTitle bg = cScheme.getFixedForegroundTitle();
            color = RQColor.getColor(bg.getAlpha(), bg.getRed(), bg.getGreen(), bg.getBlue());
        } catch (NullPointerException e) {
            e.printStackTrace();
            color = -1;
        }
        return color;
    }

    /**
     * Uses the fixed entry-field foreground with its stored alpha.
     */
    public static int getFixedEntryFieldForeground() {
        int color;
        try {
            Colorscheme cScheme = ApplicationDelegate.getColorscheme();
            FixedEntryFieldForeground bg = cScheme.getFixedEntryFieldForeground();
            color = RQColor.getColor(bg.getAlpha(), bg.getRed(), bg.getGreen(), bg.getBlue());
        } catch (NullPointerException e) {
            e.printStackTrace();
            color = -1;
        }
        return color;
    }

    /**
     * Uses the fixed entry-field background with its stored alpha; like every scheme getter here,
     * it returns -1 when the scheme or the entry is null.
     */
    public static int getFixedEntryFieldBackground() {
        int color;
        try {
            Colorscheme cScheme = ApplicationDelegate.getColorscheme();
            FixedEntryFieldBackground bg = cScheme.getFixedEntryFieldBackground();
            color = RQColor.getColor(bg.getAlpha(), bg.getRed(), bg.getGreen(), bg.getBlue());
        } catch (NullPointerException e) {
            e.printStackTrace();
            color = -1;
        }
        return color;
    }
}
