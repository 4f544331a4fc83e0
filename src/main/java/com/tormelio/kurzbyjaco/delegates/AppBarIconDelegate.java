/*
 * Builds app-bar icon drawables from glyph string resources, each tinted with the header
 * foreground colour of the stored colour scheme. Each get*Icon method reads that scheme and turns
 * its alpha, red, green and blue into one colour int with RQColor. It then hands the glyph
 * resource from its matching *AsRes method to IconHelper with a transparent background. Burger,
 * info, search, back, location and navigate icons are 30 dp; user, reload, cart, edit and share
 * icons are 26 dp. The *AsRes methods also give callers the bare resource id.
 */
package com.tormelio.kurzbyjaco.delegates;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.StringRes;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.api.colorscheme.Colorscheme;
import com.tormelio.kurzbyjaco.api.colorscheme.header.HeaderForeground;
import com.tormelio.kurzbyjaco.helpers.IconHelper;
import com.tormelio.kurzbyjaco.helpers.RQColor;

public class AppBarIconDelegate {
    /**
     * The colour is looked up on every call, so icons built after the scheme changes pick up its
     * new foreground, while drawables built earlier keep the old tint.
     */
    public static Drawable getBurgerIcon(Context context) {
        Colorscheme cScheme = ApplicationDelegate.getColorscheme();
        HeaderForeground nfg = cScheme.getHeaderForeground();
        int color = RQColor.getColor(nfg.getAlpha(), nfg.getRed(), nfg.getGreen(), nfg.getBlue());

        // dpToPx converts the 30 dp size to pixels for the current screen before IconHelper draws
        // the glyph.
        return IconHelper.builder(context, getBurgerAsRes()).textColor(color).sizeInPx(DeviceDelegate.dpToPx(30)).backgroundColor(Color.TRANSPARENT).build();
    }

    /**
     * Resource id of the burger glyph, usable wherever only the id is wanted.
     */
    public static @StringRes int getBurgerAsRes()
    {
        return R.string.icon_burger;
    }

    /**
     * Same build as the burger icon, with the info glyph at 30 dp.
     */
    public static Drawable getInfoIcon(Context context) {
        Colorscheme cScheme = ApplicationDelegate.getColorscheme();
        HeaderForeground nfg = cScheme.getHeaderForeground();
        int color = RQColor.getColor(nfg.getAlpha(), nfg.getRed(), nfg.getGreen(), nfg.getBlue());

        return IconHelper.builder(context, getInfoAsRes()).textColor(color).sizeInPx(DeviceDelegate.dpToPx(30)).backgroundColor(Color.TRANSPARENT).build();
    }

    public static @StringRes int getInfoAsRes()
    {
        return R.string.icon_info;
    }

    /**
     * Same steps as the other 30 dp icons, using the search glyph.
     */
    public static Drawable getSearchIcon(Context context) {
        Colorscheme cScheme = ApplicationDelegate.getColorscheme();
        HeaderForeground nfg = cScheme.getHeaderForeground();
        int color = RQColor.getColor(nfg.getAlpha(), nfg.getRed(), nfg.getGreen(), nfg.getBlue());

        return IconHelper.builder(context, getSearchAsRes()).textColor(color).sizeInPx(DeviceDelegate.dpToPx(30)).backgroundColor(Color.TRANSPARENT).build();
    }

    public static @StringRes int getSearchAsRes()
    {
        return R.string.icon_search;
    }

    /**
     * The glyph comes from getBackArrowIconAsRes, declared further down with the other resource
     * getters.
     */
    public static Drawable getBackArrowIcon(Context context) {
        Colorscheme cScheme = ApplicationDelegate.getColorscheme();
        HeaderForeground nfg = cScheme.getHeaderForeground();
        int color = RQColor.getColor(nfg.getAlpha(), nfg.getRed(), nfg.getGreen(), nfg.getBlue());

        return IconHelper.builder(context, getBackArrowIconAsRes()).textColor(color).sizeInPx(DeviceDelegate.dpToPx(30)).backgroundColor(Color.TRANSPARENT).build();
    }

    /**
     * Draws R.string.icon_position, not icon_location, which belongs to getNavigateToIcon.
     */
    public static Drawable getLocationIcon(Context context) {
        Colorscheme cScheme = ApplicationDelegate.getColorscheme();
        HeaderForeground nfg = cScheme.getHeaderForeground();
        int color = RQColor.getColor(nfg.getAlpha(), nfg.getRed(), nfg.getGreen(), nfg.getBlue());

        return IconHelper.builder(context, getLocationIconAsRes()).textColor(color).sizeInPx(DeviceDelegate.dpToPx(30)).backgroundColor(Color.TRANSPARENT).build();
    }


    public static @StringRes int getLocationIconAsRes()
    {
        return R.string.icon_position;
    }

    /**
     * Uses the icon_location glyph at the same 30 dp size.
     */
    public static Drawable getNavigateToIcon(Context context) {
        Colorscheme cScheme = ApplicationDelegate.getColorscheme();
        HeaderForeground nfg = cScheme.getHeaderForeground();
        int color = RQColor.getColor(nfg.getAlpha(), nfg.getRed(), nfg.getGreen(), nfg.getBlue());

        return IconHelper.builder(context, getNavigateToIconAsRes()).textColor(color).sizeInPx(DeviceDelegate.dpToPx(30)).backgroundColor(Color.TRANSPARENT).build();
    }

    public static @StringRes int getNavigateToIconAsRes()
    {
        return R.string.icon_location;
    }


    public static @StringRes int getBackArrowIconAsRes()
    {
        return R.string.icon_back;
    }

    /**
     * First of the 26 dp icons; apart from its size it is built like the 30 dp ones.
     */
    public static Drawable getUserIcon(Context context) {
        Colorscheme cScheme = ApplicationDelegate.getColorscheme();
        HeaderForeground nfg = cScheme.getHeaderForeground();
        int color = RQColor.getColor(nfg.getAlpha(), nfg.getRed(), nfg.getGreen(), nfg.getBlue());

        return IconHelper.builder(context, getUserIconAsRes()).textColor(color).sizeInPx(DeviceDelegate.dpToPx(26)).backgroundColor(Color.TRANSPARENT).build();
    }

    /**
     * Resource id of the user glyph, shared by getUserIcon.
     */
    public static @StringRes int getUserIconAsRes()
    {
        return R.string.icon_user;
    }


    /**
     * 26 dp, with its glyph from getReloadIconAsRes further down.
     */
    public static Drawable getReloadIcon(Context context) {
        Colorscheme cScheme = ApplicationDelegate.getColorscheme();
        HeaderForeground nfg = cScheme.getHeaderForeground();
        int color = RQColor.getColor(nfg.getAlpha(), nfg.getRed(), nfg.getGreen(), nfg.getBlue());

        return IconHelper.builder(context, getReloadIconAsRes()).textColor(color).sizeInPx(DeviceDelegate.dpToPx(26)).backgroundColor(Color.TRANSPARENT).build();
    }


    /**
     * Cart glyph at 26 dp, tinted like every other header icon here.
     */
    public static Drawable getCartIcon(Context context) {
        Colorscheme cScheme = ApplicationDelegate.getColorscheme();
        HeaderForeground nfg = cScheme.getHeaderForeground();
        int color = RQColor.getColor(nfg.getAlpha(), nfg.getRed(), nfg.getGreen(), nfg.getBlue());

        return IconHelper.builder(context, getCartIconAsRes()).textColor(color).sizeInPx(DeviceDelegate.dpToPx(26)).backgroundColor(Color.TRANSPARENT).build();
    }

    /**
     * Edit glyph at 26 dp, with the same colour lookup as the rest.
     */
    public static Drawable getEditIcon(Context context) {
        Colorscheme cScheme = ApplicationDelegate.getColorscheme();
        HeaderForeground nfg = cScheme.getHeaderForeground();
        int color = RQColor.getColor(nfg.getAlpha(), nfg.getRed(), nfg.getGreen(), nfg.getBlue());

        return IconHelper.builder(context, getEditIconAsRes()).textColor(color).sizeInPx(DeviceDelegate.dpToPx(26)).backgroundColor(Color.TRANSPARENT).build();
    }

    /**
     * Resource id behind getCartIcon.
     */
    public static @StringRes int getCartIconAsRes()
    {
        return R.string.icon_cart;
    }

    /**
     * Resource id behind getEditIcon.
     */
    public static @StringRes int getEditIconAsRes()
    {
        return R.string.icon_edit;
    }

    /**
     * Resource id behind getReloadIcon.
     */
    public static @StringRes int getReloadIconAsRes()
    {
        return R.string.icon_reload;
    }

    /**
     * Share glyph at 26 dp; getShareIconAsRes below supplies the resource id.
     */
    public static Drawable getShareIcon(Context context) {
        Colorscheme cScheme = ApplicationDelegate.getColorscheme();
        HeaderForeground nfg = cScheme.getHeaderForeground();
        int color = RQColor.getColor(nfg.getAlpha(), nfg.getRed(), nfg.getGreen(), nfg.getBlue());

        return IconHelper.builder(context, getShareIconAsRes()).textColor(color).sizeInPx(DeviceDelegate.dpToPx(26)).backgroundColor(Color.TRANSPARENT).build();
    }

    public static @StringRes int getShareIconAsRes()
    {
        return R.string.icon_share;
    }
}
