/*
 * Groups the colour settings of one theme. Each of its twenty-six fields points to an object of
 * its own class, one per screen area or state. These cover the logo, fixed palette colours, links
 * and entry fields, content elements, active and inactive buttons, the background overlay, the
 * drawer, and the header with its tabs. The object is filled either by Gson as the colorscheme
 * part of Model, or by the full constructor. It is read back one slot at a time through plain
 * getters and setters that neither check nor copy what they are given.
 */
package com.tormelio.kurzbyjaco.api.colorscheme;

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

import io.realm.RealmObject;

/**
 * As a Realm object, each class-typed field below is stored as a link to a separate Realm object.
 * Replacing one through a setter changes the link, not the contents of the object it pointed to.
 */
public class Colorscheme extends RealmObject {
    /**
     * No field here carries a serialized-name annotation, so field names, not type names, decide
     * the JSON keys Gson reads. A key must be spelled like logoBackground to land in this slot.
     */
    private LogoBackground logoBackground;
    /**
     * These five palette fields spell colour with a u while their types spell it color. Renaming a
     * field to match its type would change both the JSON key Gson expects and the name Realm
     * stores it under.
     */
    private FixedColorWhite fixedColourWhite;
    private FixedColorBlack fixedColourBlack;
    private FixedColorGrey fixedColourGrey;
    private FixedColorRed fixedColourRed;
    private FixedColorGreen fixedColourGreen;
    /**
     * The field says hyperlink while its type says link; as above, the field name is what Gson and
     * Realm go by.
     */
    private FixedLinkForeground fixedHyperlinkForeground;
    /**
     * Entry field foreground and background are separate slots, so one can be set or left null
     * without the other.
     */
    private FixedEntryFieldForeground fixedEntryFieldForeground;
    private FixedEntryFieldBackground fixedEntryFieldBackground;
    /**
     * This title colour is a fixed slot apart from elementTitle below, so the two can hold
     * different values.
     */
    private FixedForegroundTitle fixedForegroundTitle;
    private FixedBackground fixedBackground;
    /**
     * Content elements get three slots: background, body text and title.
     */
    private ElementBackground elementBackground;
    private ElementBody elementBody;
    private ElementTitle elementTitle;
    /**
     * Button colours come in four slots, background and foreground for each of the inactive and
     * active states. The inactive pair is declared first and the constructor takes it first.
     */
    private ButtonBackgroundInactive buttonBackgroundInactive;
    private ButtonForegroundInactive buttonForegroundInactive;
    private ButtonBackgroundActive buttonBackgroundActive;
    private ButtonForegroundActive buttonForegroundActive;
    /**
     * The overlay slot sits among the colours here, separate from the Background object that Model
     * keeps next to this class.
     */
    private BackgroundOverlay backgroundOverlay;
    /**
     * The drawer has a foreground and a background, plus a separate background for its highlighted
     * entry.
     */
    private DrawerBackground drawerBackground;
    private DrawerForeground drawerForeground;
    private DrawerHighlightBackground drawerHighlightBackground;
    /**
     * Header colours split into the bar itself and its tabs, each with a background and a
     * foreground.
     */
    private HeaderBackground headerBackground;
    private HeaderForeground headerForeground;
    private HeaderTabBackground headerTabBackground;
    private HeaderTabForeground headerTabForeground;

    /**
     * Leaves every slot null. Any key absent from the response also leaves its slot null after
     * Gson fills the object, so a reader must allow for null in each getter result.
     */
    public Colorscheme() {

    }

    /**
     * Parameters follow the field declaration order. Each has its own declared type, so passing
     * two in the wrong place fails to compile unless those types are assignable to each other.
     */
    public Colorscheme(LogoBackground logoBackground, FixedColorWhite fixedColourWhite,
                       FixedColorBlack fixedColourBlack, FixedColorGrey fixedColourGrey,
                       FixedColorRed fixedColourRed, FixedColorGreen fixedColourGreen,
                       FixedLinkForeground fixedHyperlinkForeground, FixedEntryFieldForeground fixedEntryFieldForeground,
                       FixedEntryFieldBackground fixedEntryFieldBackground, FixedForegroundTitle fixedForegroundTitle,
                       FixedBackground fixedBackground, ElementBackground elementBackground,
                       ElementBody elementBody, ElementTitle elementTitle,
                       ButtonBackgroundInactive buttonBackgroundInactive,
                       ButtonForegroundInactive buttonForegroundInactive,
                       ButtonBackgroundActive buttonBackgroundActive,
                       ButtonForegroundActive buttonForegroundActive, BackgroundOverlay backgroundOverlay,
                       DrawerBackground drawerBackground, DrawerForeground drawerForeground,
                       DrawerHighlightBackground drawerHighlightBackground, HeaderBackground headerBackground,
                       HeaderForeground headerForeground, HeaderTabBackground headerTabBackground,
                       HeaderTabForeground headerTabForeground) {
        // Stores every argument as given, null included, with no copy.
        this.logoBackground = logoBackground;
        this.fixedColourWhite = fixedColourWhite;
        this.fixedColourBlack = fixedColourBlack;
        this.fixedColourGrey = fixedColourGrey;
        this.fixedColourRed = fixedColourRed;
        this.fixedColourGreen = fixedColourGreen;
        this.fixedHyperlinkForeground = fixedHyperlinkForeground;
        this.fixedEntryFieldForeground = fixedEntryFieldForeground;
        this.fixedEntryFieldBackground = fixedEntryFieldBackground;
        this.fixedForegroundTitle = fixedForegroundTitle;
        this.fixedBackground = fixedBackground;
        this.elementBackground = elementBackground;
        this.elementBody = elementBody;
        this.elementTitle = elementTitle;
        this.buttonBackgroundInactive = buttonBackgroundInactive;
        this.buttonForegroundInactive = buttonForegroundInactive;
        this.buttonBackgroundActive = buttonBackgroundActive;
        this.buttonForegroundActive = buttonForegroundActive;
        this.backgroundOverlay = backgroundOverlay;
        this.drawerBackground = drawerBackground;
        this.drawerForeground = drawerForeground;
        this.drawerHighlightBackground = drawerHighlightBackground;
        this.headerBackground = headerBackground;
        this.headerForeground = headerForeground;
        this.headerTabBackground = headerTabBackground;
        this.headerTabForeground = headerTabForeground;
    }

    /**
     * Each getter returns the stored reference itself, not a copy. A null result means the slot
     * was never set.
     */
    public LogoBackground getLogoBackground() {
        return logoBackground;
    }

    /**
     * Each setter replaces one slot without touching the others. On an object Realm already
     * manages, it must run inside a write transaction.
     */
    public void setLogoBackground(LogoBackground logoBackground) {
        this.logoBackground = logoBackground;
    }

    public FixedColorWhite getFixedColourWhite() {
        return fixedColourWhite;
    }

    public void setFixedColourWhite(FixedColorWhite fixedColourWhite) {
        this.fixedColourWhite = fixedColourWhite;
    }

    public FixedColorBlack getFixedColourBlack() {
        return fixedColourBlack;
    }

    public void setFixedColourBlack(FixedColorBlack fixedColourBlack) {
        this.fixedColourBlack = fixedColourBlack;
    }

    public FixedColorGrey getFixedColourGrey() {
        return fixedColourGrey;
    }

    public void setFixedColourGrey(FixedColorGrey fixedColourGrey) {
        this.fixedColourGrey = fixedColourGrey;
    }

    public FixedColorRed getFixedColourRed() {
        return fixedColourRed;
    }

    public void setFixedColourRed(FixedColorRed fixedColourRed) {
        this.fixedColourRed = fixedColourRed;
    }

    /**
     * This accessor pair is named after the field, hyperlink, while it takes and returns the link
     * type.
     */
    public FixedLinkForeground getFixedHyperlinkForeground() {
        return fixedHyperlinkForeground;
    }

    public void setFixedHyperlinkForeground(FixedLinkForeground fixedHyperlinkForeground) {
        this.fixedHyperlinkForeground = fixedHyperlinkForeground;
    }

    public FixedEntryFieldForeground getFixedEntryFieldForeground() {
        return fixedEntryFieldForeground;
    }

    public void setFixedEntryFieldForeground(FixedEntryFieldForeground fixedEntryFieldForeground) {
        this.fixedEntryFieldForeground = fixedEntryFieldForeground;
    }

    public FixedEntryFieldBackground getFixedEntryFieldBackground() {
        return fixedEntryFieldBackground;
    }

    public void setFixedEntryFieldBackground(FixedEntryFieldBackground fixedEntryFieldBackground) {
        this.fixedEntryFieldBackground = fixedEntryFieldBackground;
    }

    public FixedForegroundTitle getFixedForegroundTitle() {
        return fixedForegroundTitle;
    }

    public void setFixedForegroundTitle(FixedForegroundTitle fixedForegroundTitle) {
        this.fixedForegroundTitle = fixedForegroundTitle;
    }

    public FixedBackground getFixedBackground() {
        return fixedBackground;
    }

    public void setFixedBackground(FixedBackground fixedBackground) {
        this.fixedBackground = fixedBackground;
    }

    public ElementBackground getElementBackground() {
        return elementBackground;
    }

    public void setElementBackground(ElementBackground elementBackground) {
        this.elementBackground = elementBackground;
    }

    public ElementBody getElementBody() {
        return elementBody;
    }

    public void setElementBody(ElementBody elementBody) {
        this.elementBody = elementBody;
    }

    public ElementTitle getElementTitle() {
        return elementTitle;
    }

    public void setElementTitle(ElementTitle elementTitle) {
        this.elementTitle = elementTitle;
    }

    /**
     * The four button accessor pairs follow the field order: inactive background and foreground,
     * then active background and foreground.
     */
    public ButtonBackgroundInactive getButtonBackgroundInactive() {
        return buttonBackgroundInactive;
    }

    public void setButtonBackgroundInactive(ButtonBackgroundInactive buttonBackgroundInactive) {
        this.buttonBackgroundInactive = buttonBackgroundInactive;
    }

    public ButtonForegroundInactive getButtonForegroundInactive() {
        return buttonForegroundInactive;
    }

    public void setButtonForegroundInactive(ButtonForegroundInactive buttonForegroundInactive) {
        this.buttonForegroundInactive = buttonForegroundInactive;
    }

    public ButtonBackgroundActive getButtonBackgroundActive() {
        return buttonBackgroundActive;
    }

    public void setButtonBackgroundActive(ButtonBackgroundActive buttonBackgroundActive) {
        this.buttonBackgroundActive = buttonBackgroundActive;
    }

    public ButtonForegroundActive getButtonForegroundActive() {
        return buttonForegroundActive;
    }

    public void setButtonForegroundActive(ButtonForegroundActive buttonForegroundActive) {
        this.buttonForegroundActive = buttonForegroundActive;
    }

    public BackgroundOverlay getBackgroundOverlay() {
        return backgroundOverlay;
    }

    public void setBackgroundOverlay(BackgroundOverlay backgroundOverlay) {
        this.backgroundOverlay = backgroundOverlay;
    }

    /**
     * The three drawer pairs mirror the fields: background, foreground, then the highlight
     * background.
     */
    public DrawerBackground getDrawerBackground() {
        return drawerBackground;
    }

    public void setDrawerBackground(DrawerBackground drawerBackground) {
        this.drawerBackground = drawerBackground;
    }

    public DrawerForeground getDrawerForeground() {
        return drawerForeground;
    }

    public void setDrawerForeground(DrawerForeground drawerForeground) {
        this.drawerForeground = drawerForeground;
    }

    public DrawerHighlightBackground getDrawerHighlightBackground() {
        return drawerHighlightBackground;
    }

    public void setDrawerHighlightBackground(DrawerHighlightBackground drawerHighlightBackground) {
        this.drawerHighlightBackground = drawerHighlightBackground;
    }

    /**
     * The header pairs come before the tab pairs, matching the field and constructor order.
     */
    public HeaderBackground getHeaderBackground() {
        return headerBackground;
    }

    public void setHeaderBackground(HeaderBackground headerBackground) {
        this.headerBackground = headerBackground;
    }

    public HeaderForeground getHeaderForeground() {
        return headerForeground;
    }

    public void setHeaderForeground(HeaderForeground headerForeground) {
        this.headerForeground = headerForeground;
    }

    public HeaderTabBackground getHeaderTabBackground() {
        return headerTabBackground;
    }

    public void setHeaderTabBackground(HeaderTabBackground headerTabBackground) {
        this.headerTabBackground = headerTabBackground;
    }

    public HeaderTabForeground getHeaderTabForeground() {
        return headerTabForeground;
    }

    public void setHeaderTabForeground(HeaderTabForeground headerTabForeground) {
        this.headerTabForeground = headerTabForeground;
    }

    /**
     * The green accessors sit at the end although the field is declared after red. Their position
     * has no effect on Gson, Realm or the constructor's parameter order.
     */
    public FixedColorGreen getFixedColourGreen() {
        return fixedColourGreen;
    }

    public void setFixedColourGreen(FixedColorGreen fixedColourGreen) {
        this.fixedColourGreen = fixedColourGreen;
    }
}
