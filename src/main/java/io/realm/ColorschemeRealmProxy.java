/*
 * Maps the Colorscheme model onto a Realm table of 26 link columns. Each column points at a row of
 * its own target table, such as class_LogoBackground or class_HeaderTabForeground.
 * ColorschemeColumnInfo resolves the column indices once per table, and every getter and setter on
 * a proxy reads or writes the backing row through those indices. Static helpers cover the rest of
 * the lifecycle: initTable builds the table and its link targets, validateTable checks an existing
 * file against the expected shape, two JSON readers and copy/copyOrUpdate create managed rows, and
 * createDetachedCopy turns a managed object back into a plain one up to a chosen depth. Identity
 * in equals and hashCode rests on Realm path, table name and row index, not on field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of Colorscheme whose accessors read and write through the inherited realm and row
 * fields rather than plain Java fields, so every call reflects the current contents of the backing
 * row. The only state the instance adds is the column index table it was built with.
 */
public class ColorschemeRealmProxy extends Colorscheme
    implements RealmObjectProxy {

    /**
     * Holds the position of each of the 26 link columns in class_Colorscheme, resolved by column
     * name so the accessors never depend on column order. Adding a model field means adding an
     * index field here, a constructor entry, and matching entries in FIELD_NAMES, initTable,
     * validateTable, both JSON readers, copy, createDetachedCopy and toString.
     */
    static final class ColorschemeColumnInfo extends ColumnInfo
    {
        /**
         * One final long per model field, fixed at construction and never changed afterwards; this
         * one locates the logoBackground link.
         */
        public final long logoBackgroundIndex;
        /**
         * The five fixedColour* indices locate the links to the FixedColorWhite, FixedColorBlack,
         * FixedColorGrey, FixedColorRed and FixedColorGreen tables.
         */
        public final long fixedColourWhiteIndex;
        public final long fixedColourBlackIndex;
        public final long fixedColourGreyIndex;
        public final long fixedColourRedIndex;
        public final long fixedColourGreenIndex;
        /**
         * The column is named fixedHyperlinkForeground, but its links point into the
         * FixedLinkForeground table, so the field name and target class name differ for this one.
         */
        public final long fixedHyperlinkForegroundIndex;
        public final long fixedEntryFieldForegroundIndex;
        public final long fixedEntryFieldBackgroundIndex;
        public final long fixedForegroundTitleIndex;
        public final long fixedBackgroundIndex;
        /**
         * The three element* indices locate the links to ElementBackground, ElementBody and
         * ElementTitle rows.
         */
        public final long elementBackgroundIndex;
        public final long elementBodyIndex;
        public final long elementTitleIndex;
        /**
         * The four button* indices cover inactive and active background and foreground links, in
         * that order of declaration.
         */
        public final long buttonBackgroundInactiveIndex;
        public final long buttonForegroundInactiveIndex;
        public final long buttonBackgroundActiveIndex;
        public final long buttonForegroundActiveIndex;
        /**
         * Index of the single backgroundOverlay link, which targets the BackgroundOverlay table.
         */
        public final long backgroundOverlayIndex;
        /**
         * The three drawer* indices locate links to DrawerBackground, DrawerForeground and
         * DrawerHighlightBackground rows.
         */
        public final long drawerBackgroundIndex;
        public final long drawerForegroundIndex;
        public final long drawerHighlightBackgroundIndex;
        /**
         * The four header* indices cover the header and header-tab background and foreground links
         * and end the list of 26 columns.
         */
        public final long headerBackgroundIndex;
        public final long headerForegroundIndex;
        public final long headerTabBackgroundIndex;
        public final long headerTabForegroundIndex;

        /**
         * Resolves each index through the base class's getValidColumnIndex, passing the Realm path
         * and the class name Colorscheme along with the column name. Each pair is also recorded in
         * a name-to-index map. The lookups run in declaration order, so if one of them throws, the
         * later ones never run and no ColumnInfo is created.
         */
        ColorschemeColumnInfo(String path, Table table)
        {
            // Sized for the 26 entries that are put into it below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(26);
            this.logoBackgroundIndex = getValidColumnIndex(path, table, "Colorscheme", "logoBackground");
            indicesMap.put("logoBackground", this.logoBackgroundIndex);

            this.fixedColourWhiteIndex = getValidColumnIndex(path, table, "Colorscheme", "fixedColourWhite");
            indicesMap.put("fixedColourWhite", this.fixedColourWhiteIndex);

            this.fixedColourBlackIndex = getValidColumnIndex(path, table, "Colorscheme", "fixedColourBlack");
            indicesMap.put("fixedColourBlack", this.fixedColourBlackIndex);

            this.fixedColourGreyIndex = getValidColumnIndex(path, table, "Colorscheme", "fixedColourGrey");
            indicesMap.put("fixedColourGrey", this.fixedColourGreyIndex);

            this.fixedColourRedIndex = getValidColumnIndex(path, table, "Colorscheme", "fixedColourRed");
            indicesMap.put("fixedColourRed", this.fixedColourRedIndex);

            this.fixedColourGreenIndex = getValidColumnIndex(path, table, "Colorscheme", "fixedColourGreen");
            indicesMap.put("fixedColourGreen", this.fixedColourGreenIndex);

            this.fixedHyperlinkForegroundIndex = getValidColumnIndex(path, table, "Colorscheme", "fixedHyperlinkForeground");
            indicesMap.put("fixedHyperlinkForeground", this.fixedHyperlinkForegroundIndex);

            this.fixedEntryFieldForegroundIndex = getValidColumnIndex(path, table, "Colorscheme", "fixedEntryFieldForeground");
            indicesMap.put("fixedEntryFieldForeground", this.fixedEntryFieldForegroundIndex);

            this.fixedEntryFieldBackgroundIndex = getValidColumnIndex(path, table, "Colorscheme", "fixedEntryFieldBackground");
            indicesMap.put("fixedEntryFieldBackground", this.fixedEntryFieldBackgroundIndex);

            this.fixedForegroundTitleIndex = getValidColumnIndex(path, table, "Colorscheme", "fixedForegroundTitle");
            indicesMap.put("fixedForegroundTitle", this.fixedForegroundTitleIndex);

            this.fixedBackgroundIndex = getValidColumnIndex(path, table, "Colorscheme", "fixedBackground");
            indicesMap.put("fixedBackground", this.fixedBackgroundIndex);

            this.elementBackgroundIndex = getValidColumnIndex(path, table, "Colorscheme", "elementBackground");
            indicesMap.put("elementBackground", this.elementBackgroundIndex);

            this.elementBodyIndex = getValidColumnIndex(path, table, "Colorscheme", "elementBody");
            indicesMap.put("elementBody", this.elementBodyIndex);

            this.elementTitleIndex = getValidColumnIndex(path, table, "Colorscheme", "elementTitle");
            indicesMap.put("elementTitle", this.elementTitleIndex);

            this.buttonBackgroundInactiveIndex = getValidColumnIndex(path, table, "Colorscheme", "buttonBackgroundInactive");
            indicesMap.put("buttonBackgroundInactive", this.buttonBackgroundInactiveIndex);

            this.buttonForegroundInactiveIndex = getValidColumnIndex(path, table, "Colorscheme", "buttonForegroundInactive");
            indicesMap.put("buttonForegroundInactive", this.buttonForegroundInactiveIndex);

            this.buttonBackgroundActiveIndex = getValidColumnIndex(path, table, "Colorscheme", "buttonBackgroundActive");
            indicesMap.put("buttonBackgroundActive", this.buttonBackgroundActiveIndex);

            this.buttonForegroundActiveIndex = getValidColumnIndex(path, table, "Colorscheme", "buttonForegroundActive");
            indicesMap.put("buttonForegroundActive", this.buttonForegroundActiveIndex);

            this.backgroundOverlayIndex = getValidColumnIndex(path, table, "Colorscheme", "backgroundOverlay");
            indicesMap.put("backgroundOverlay", this.backgroundOverlayIndex);

            this.drawerBackgroundIndex = getValidColumnIndex(path, table, "Colorscheme", "drawerBackground");
            indicesMap.put("drawerBackground", this.drawerBackgroundIndex);

            this.drawerForegroundIndex = getValidColumnIndex(path, table, "Colorscheme", "drawerForeground");
            indicesMap.put("drawerForeground", this.drawerForegroundIndex);

            this.drawerHighlightBackgroundIndex = getValidColumnIndex(path, table, "Colorscheme", "drawerHighlightBackground");
            indicesMap.put("drawerHighlightBackground", this.drawerHighlightBackgroundIndex);

            this.headerBackgroundIndex = getValidColumnIndex(path, table, "Colorscheme", "headerBackground");
            indicesMap.put("headerBackground", this.headerBackgroundIndex);

            this.headerForegroundIndex = getValidColumnIndex(path, table, "Colorscheme", "headerForeground");
            indicesMap.put("headerForeground", this.headerForegroundIndex);

            this.headerTabBackgroundIndex = getValidColumnIndex(path, table, "Colorscheme", "headerTabBackground");
            indicesMap.put("headerTabBackground", this.headerTabBackgroundIndex);

            this.headerTabForegroundIndex = getValidColumnIndex(path, table, "Colorscheme", "headerTabForeground");
            indicesMap.put("headerTabForeground", this.headerTabForegroundIndex);

            // The map is handed to the base class only after all 26 indices are known, so it never
            // holds a partial set.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Index table for this proxy, cast from the generic ColumnInfo given to the constructor; every
     * accessor takes its column index from here.
     */
    private final ColorschemeColumnInfo columnInfo;
    /**
     * Field names in the same order as the columns initTable adds; getFieldNames exposes this list
     * read-only.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("logoBackground");
        fieldNames.add("fixedColourWhite");
        fieldNames.add("fixedColourBlack");
        fieldNames.add("fixedColourGrey");
        fieldNames.add("fixedColourRed");
        fieldNames.add("fixedColourGreen");
        fieldNames.add("fixedHyperlinkForeground");
        fieldNames.add("fixedEntryFieldForeground");
        fieldNames.add("fixedEntryFieldBackground");
        fieldNames.add("fixedForegroundTitle");
        fieldNames.add("fixedBackground");
        fieldNames.add("elementBackground");
        fieldNames.add("elementBody");
        fieldNames.add("elementTitle");
        fieldNames.add("buttonBackgroundInactive");
        fieldNames.add("buttonForegroundInactive");
        fieldNames.add("buttonBackgroundActive");
        fieldNames.add("buttonForegroundActive");
        fieldNames.add("backgroundOverlay");
        fieldNames.add("drawerBackground");
        fieldNames.add("drawerForeground");
        fieldNames.add("drawerHighlightBackground");
        fieldNames.add("headerBackground");
        fieldNames.add("headerForeground");
        fieldNames.add("headerTabBackground");
        fieldNames.add("headerTabForeground");
        // Wrapping the list means a caller of getFieldNames that tries to add or remove a name
        // gets UnsupportedOperationException instead of changing the shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast requires the supplied ColumnInfo to be a ColorschemeColumnInfo; any other subtype
     * fails here with ClassCastException rather than on the first field access.
     */
    ColorschemeRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ColorschemeColumnInfo) columnInfo;
    }

    /**
     * Reads the logoBackground link. realm.checkIfValid runs before the row is touched. An empty
     * link yields null, and otherwise the method returns what realm.get produces for the linked
     * row index in the LogoBackground table.
     */
    @Override
    @SuppressWarnings("cast")
    public LogoBackground getLogoBackground() {
        realm.checkIfValid();
        // An unset link is reported as null and never passed to realm.get.
        if (row.isNullLink(columnInfo.logoBackgroundIndex)) {
            return null;
        }
        else {
            // getLink yields the row index within the target table; the cast narrows realm.get's
            // result to LogoBackground.
            return (LogoBackground)realm.get(LogoBackground.class, row.getLink(columnInfo.logoBackgroundIndex));
        }
    }

    /**
     * Writes the logoBackground link. Null clears it. A non-null value must report isValid() true
     * and belong to this very Realm instance, otherwise IllegalArgumentException is thrown before
     * anything is written. Only the target's row index is stored, so the link refers to that row,
     * not to the Java object passed in.
     */
    @Override
    public void setLogoBackground(LogoBackground value) {
        realm.checkIfValid();
        if (value == null) {
            // The early return keeps the checks below, which dereference value, from running on
            // null.
            row.nullifyLink(columnInfo.logoBackgroundIndex);
            return;
        }

        // A value whose isValid() is false is rejected here; copy() only passes the setters
        // objects returned by copyOrUpdate or taken from its cache.
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // This compares Realm instances by reference, which is stricter than the path comparison
        // copyOrUpdate uses.
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // setLink is the last step, so when either check above throws, the existing link is left
        // as it was.
        row.setLink(columnInfo.logoBackgroundIndex, value.row.getIndex());
    }

    /**
     * Reads fixedColourWhite with the same steps as getLogoBackground: validity check, null for an
     * empty link, otherwise the linked FixedColorWhite row via realm.get.
     */
    @Override
    @SuppressWarnings("cast")
    public FixedColorWhite getFixedColourWhite() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.fixedColourWhiteIndex)) {
            return null;
        }
        else {
            return (FixedColorWhite)realm.get(FixedColorWhite.class, row.getLink(columnInfo.fixedColourWhiteIndex));
        }
    }

    /**
     * Mirrors setLogoBackground for fixedColourWhite: null clears the link, and a non-null
     * FixedColorWhite must be valid and from this exact Realm instance before its row index is
     * stored.
     */
    @Override
    public void setFixedColourWhite(FixedColorWhite value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.fixedColourWhiteIndex);
            return;
        }

        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.fixedColourWhiteIndex, value.row.getIndex());
    }

    /**
     * Returns the FixedColorBlack row linked from fixedColourBlack after realm.checkIfValid, or
     * null when the link is empty.
     */
    @Override
    @SuppressWarnings("cast")
    public FixedColorBlack getFixedColourBlack() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.fixedColourBlackIndex)) {
            return null;
        }
        else {
            return (FixedColorBlack)realm.get(FixedColorBlack.class, row.getLink(columnInfo.fixedColourBlackIndex));
        }
    }

    /**
     * Sets or clears fixedColourBlack. An IllegalArgumentException from either check leaves the
     * current link untouched, because setLink runs only after both checks pass.
     */
    @Override
    public void setFixedColourBlack(FixedColorBlack value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.fixedColourBlackIndex);
            return;
        }

        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.fixedColourBlackIndex, value.row.getIndex());
    }

    /**
     * Follows the fixedColourGrey link into the FixedColorGrey table; an empty link gives null
     * instead of an object.
     */
    @Override
    @SuppressWarnings("cast")
    public FixedColorGrey getFixedColourGrey() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.fixedColourGreyIndex)) {
            return null;
        }
        else {
            return (FixedColorGrey)realm.get(FixedColorGrey.class, row.getLink(columnInfo.fixedColourGreyIndex));
        }
    }

    /**
     * Stores a FixedColorGrey link by row index. Passing the object that is already linked
     * rewrites the same index and changes nothing.
     */
    @Override
    public void setFixedColourGrey(FixedColorGrey value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.fixedColourGreyIndex);
            return;
        }

        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.fixedColourGreyIndex, value.row.getIndex());
    }

    /**
     * Example: if the fixedColourRed column holds row 4 of the FixedColorRed table, this returns
     * the object realm.get builds for row 4; if the link is empty it returns null.
     */
    @Override
    @SuppressWarnings("cast")
    public FixedColorRed getFixedColourRed() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.fixedColourRedIndex)) {
            return null;
        }
        else {
            return (FixedColorRed)realm.get(FixedColorRed.class, row.getLink(columnInfo.fixedColourRedIndex));
        }
    }

    /**
     * Setting a FixedColorRed that sits at row 4 writes 4 into this row's fixedColourRed column; a
     * FixedColorRed from another Realm instance is rejected even when its contents are identical.
     */
    @Override
    public void setFixedColourRed(FixedColorRed value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.fixedColourRedIndex);
            return;
        }

        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.fixedColourRedIndex, value.row.getIndex());
    }

    /**
     * Reads the fixedColourGreen link in the same way as the other colour getters, using
     * fixedColourGreenIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public FixedColorGreen getFixedColourGreen() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.fixedColourGreenIndex)) {
            return null;
        }
        else {
            return (FixedColorGreen)realm.get(FixedColorGreen.class, row.getLink(columnInfo.fixedColourGreenIndex));
        }
    }

    /**
     * Writes or clears fixedColourGreen under the same validity and same-Realm rules as every
     * setter in this class.
     */
    @Override
    public void setFixedColourGreen(FixedColorGreen value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.fixedColourGreenIndex);
            return;
        }

        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.fixedColourGreenIndex, value.row.getIndex());
    }

    /**
     * The index used is fixedHyperlinkForegroundIndex, and the target class is
     * FixedLinkForeground; both names appear here because the field and the class are named
     * differently.
     */
    @Override
    @SuppressWarnings("cast")
    public FixedLinkForeground getFixedHyperlinkForeground() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.fixedHyperlinkForegroundIndex)) {
            return null;
        }
        else {
            return (FixedLinkForeground)realm.get(FixedLinkForeground.class, row.getLink(columnInfo.fixedHyperlinkForegroundIndex));
        }
    }

    /**
     * Links fixedHyperlinkForeground to a FixedLinkForeground row; the JSON readers reach this
     * setter through the key fixedHyperlinkForeground, not the class name.
     */
    @Override
    public void setFixedHyperlinkForeground(FixedLinkForeground value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.fixedHyperlinkForegroundIndex);
            return;
        }

        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.fixedHyperlinkForegroundIndex, value.row.getIndex());
    }

    /**
     * Returns the FixedEntryFieldForeground row linked from this row, or null when unset.
     */
    @Override
    @SuppressWarnings("cast")
    public FixedEntryFieldForeground getFixedEntryFieldForeground() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.fixedEntryFieldForegroundIndex)) {
            return null;
        }
        else {
            return (FixedEntryFieldForeground)realm.get(FixedEntryFieldForeground.class, row.getLink(columnInfo.fixedEntryFieldForegroundIndex));
        }
    }

    /**
     * Sets the fixedEntryFieldForeground link after the usual checks; null removes only the link.
     */
    @Override
    public void setFixedEntryFieldForeground(FixedEntryFieldForeground value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.fixedEntryFieldForegroundIndex);
            return;
        }

        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.fixedEntryFieldForegroundIndex, value.row.getIndex());
    }

    /**
     * Follows fixedEntryFieldBackgroundIndex into the FixedEntryFieldBackground table.
     */
    @Override
    @SuppressWarnings("cast")
    public FixedEntryFieldBackground getFixedEntryFieldBackground() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.fixedEntryFieldBackgroundIndex)) {
            return null;
        }
        else {
            return (FixedEntryFieldBackground)realm.get(FixedEntryFieldBackground.class, row.getLink(columnInfo.fixedEntryFieldBackgroundIndex));
        }
    }

    /**
     * Writes the fixedEntryFieldBackground link; a value from another Realm instance fails with
     * the different-Realm message.
     */
    @Override
    public void setFixedEntryFieldBackground(FixedEntryFieldBackground value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.fixedEntryFieldBackgroundIndex);
            return;
        }

        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.fixedEntryFieldBackgroundIndex, value.row.getIndex());
    }

    /**
     * Reads the fixedForegroundTitle link, which targets the FixedForegroundTitle table.
     */
    @Override
    @SuppressWarnings("cast")
    public FixedForegroundTitle getFixedForegroundTitle() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.fixedForegroundTitleIndex)) {
            return null;
        }
        else {
            return (FixedForegroundTitle)realm.get(FixedForegroundTitle.class, row.getLink(columnInfo.fixedForegroundTitleIndex));
        }
    }

    /**
     * Sets fixedForegroundTitle; an invalid value fails with the not-a-valid-managed-object
     * message before the Realm comparison runs.
     */
    @Override
    public void setFixedForegroundTitle(FixedForegroundTitle value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.fixedForegroundTitleIndex);
            return;
        }

        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.fixedForegroundTitleIndex, value.row.getIndex());
    }

    /**
     * Reads fixedBackground, the last of the fixed* links in column order.
     */
    @Override
    @SuppressWarnings("cast")
    public FixedBackground getFixedBackground() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.fixedBackgroundIndex)) {
            return null;
        }
        else {
            return (FixedBackground)realm.get(FixedBackground.class, row.getLink(columnInfo.fixedBackgroundIndex));
        }
    }

    /**
     * Writes fixedBackground with the shared null, validity and same-Realm rules.
     */
    @Override
    public void setFixedBackground(FixedBackground value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.fixedBackgroundIndex);
            return;
        }

        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.fixedBackgroundIndex, value.row.getIndex());
    }

    /**
     * Returns the ElementBackground row linked at elementBackgroundIndex, or null.
     */
    @Override
    @SuppressWarnings("cast")
    public ElementBackground getElementBackground() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.elementBackgroundIndex)) {
            return null;
        }
        else {
            return (ElementBackground)realm.get(ElementBackground.class, row.getLink(columnInfo.elementBackgroundIndex));
        }
    }

    /**
     * Sets or clears the elementBackground link.
     */
    @Override
    public void setElementBackground(ElementBackground value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.elementBackgroundIndex);
            return;
        }

        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.elementBackgroundIndex, value.row.getIndex());
    }

    /**
     * Reads the elementBody link into the ElementBody table.
     */
    @Override
    @SuppressWarnings("cast")
    public ElementBody getElementBody() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.elementBodyIndex)) {
            return null;
        }
        else {
            return (ElementBody)realm.get(ElementBody.class, row.getLink(columnInfo.elementBodyIndex));
        }
    }

    /**
     * Writes the elementBody link by row index after both checks pass.
     */
    @Override
    public void setElementBody(ElementBody value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.elementBodyIndex);
            return;
        }

        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.elementBodyIndex, value.row.getIndex());
    }

    /**
     * Reads the elementTitle link, the last of the three element* links.
     */
    @Override
    @SuppressWarnings("cast")
    public ElementTitle getElementTitle() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.elementTitleIndex)) {
            return null;
        }
        else {
            return (ElementTitle)realm.get(ElementTitle.class, row.getLink(columnInfo.elementTitleIndex));
        }
    }

    /**
     * Sets or clears elementTitle under the same rules as the other setters.
     */
    @Override
    public void setElementTitle(ElementTitle value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.elementTitleIndex);
            return;
        }

        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.elementTitleIndex, value.row.getIndex());
    }

    /**
     * Reads buttonBackgroundInactive, the first of the four button links.
     */
    @Override
    @SuppressWarnings("cast")
    public ButtonBackgroundInactive getButtonBackgroundInactive() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.buttonBackgroundInactiveIndex)) {
            return null;
        }
        else {
            return (ButtonBackgroundInactive)realm.get(ButtonBackgroundInactive.class, row.getLink(columnInfo.buttonBackgroundInactiveIndex));
        }
    }

    /**
     * Writes the buttonBackgroundInactive link after the validity and same-Realm checks.
     */
    @Override
    public void setButtonBackgroundInactive(ButtonBackgroundInactive value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.buttonBackgroundInactiveIndex);
            return;
        }

        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.buttonBackgroundInactiveIndex, value.row.getIndex());
    }

    /**
     * Returns the ButtonForegroundInactive row linked from this row, or null.
     */
    @Override
    @SuppressWarnings("cast")
    public ButtonForegroundInactive getButtonForegroundInactive() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.buttonForegroundInactiveIndex)) {
            return null;
        }
        else {
            return (ButtonForegroundInactive)realm.get(ButtonForegroundInactive.class, row.getLink(columnInfo.buttonForegroundInactiveIndex));
        }
    }

    /**
     * Sets or clears buttonForegroundInactive.
     */
    @Override
    public void setButtonForegroundInactive(ButtonForegroundInactive value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.buttonForegroundInactiveIndex);
            return;
        }

        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.buttonForegroundInactiveIndex, value.row.getIndex());
    }

    /**
     * Reads the buttonBackgroundActive link via buttonBackgroundActiveIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public ButtonBackgroundActive getButtonBackgroundActive() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.buttonBackgroundActiveIndex)) {
            return null;
        }
        else {
            return (ButtonBackgroundActive)realm.get(ButtonBackgroundActive.class, row.getLink(columnInfo.buttonBackgroundActiveIndex));
        }
    }

    /**
     * Writes buttonBackgroundActive; null clears the link without touching the target table.
     */
    @Override
    public void setButtonBackgroundActive(ButtonBackgroundActive value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.buttonBackgroundActiveIndex);
            return;
        }

        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.buttonBackgroundActiveIndex, value.row.getIndex());
    }

    /**
     * Returns the ButtonForegroundActive row linked from this row, or null when the link is empty.
     */
    @Override
    @SuppressWarnings("cast")
    public ButtonForegroundActive getButtonForegroundActive() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.buttonForegroundActiveIndex)) {
            return null;
        }
        else {
            return (ButtonForegroundActive)realm.get(ButtonForegroundActive.class, row.getLink(columnInfo.buttonForegroundActiveIndex));
        }
    }

    /**
     * Sets or clears buttonForegroundActive under the shared setter rules.
     */
    @Override
    public void setButtonForegroundActive(ButtonForegroundActive value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.buttonForegroundActiveIndex);
            return;
        }

        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.buttonForegroundActiveIndex, value.row.getIndex());
    }

    /**
     * Reads the backgroundOverlay link into the BackgroundOverlay table.
     */
    @Override
    @SuppressWarnings("cast")
    public BackgroundOverlay getBackgroundOverlay() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.backgroundOverlayIndex)) {
            return null;
        }
        else {
            return (BackgroundOverlay)realm.get(BackgroundOverlay.class, row.getLink(columnInfo.backgroundOverlayIndex));
        }
    }

    /**
     * Writes the backgroundOverlay link by row index after both checks pass.
     */
    @Override
    public void setBackgroundOverlay(BackgroundOverlay value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.backgroundOverlayIndex);
            return;
        }

        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.backgroundOverlayIndex, value.row.getIndex());
    }

    /**
     * Reads drawerBackground, the first of the three drawer links.
     */
    @Override
    @SuppressWarnings("cast")
    public DrawerBackground getDrawerBackground() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.drawerBackgroundIndex)) {
            return null;
        }
        else {
            return (DrawerBackground)realm.get(DrawerBackground.class, row.getLink(columnInfo.drawerBackgroundIndex));
        }
    }

    /**
     * Sets or clears drawerBackground.
     */
    @Override
    public void setDrawerBackground(DrawerBackground value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.drawerBackgroundIndex);
            return;
        }

        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.drawerBackgroundIndex, value.row.getIndex());
    }

    /**
     * Returns the DrawerForeground row linked from this row, or null.
     */
    @Override
    @SuppressWarnings("cast")
    public DrawerForeground getDrawerForeground() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.drawerForegroundIndex)) {
            return null;
        }
        else {
            return (DrawerForeground)realm.get(DrawerForeground.class, row.getLink(columnInfo.drawerForegroundIndex));
        }
    }

    /**
     * Writes the drawerForeground link under the shared rules.
     */
    @Override
    public void setDrawerForeground(DrawerForeground value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.drawerForegroundIndex);
            return;
        }

        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.drawerForegroundIndex, value.row.getIndex());
    }

    /**
     * Reads drawerHighlightBackground via its own index, not the drawerBackground one.
     */
    @Override
    @SuppressWarnings("cast")
    public DrawerHighlightBackground getDrawerHighlightBackground() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.drawerHighlightBackgroundIndex)) {
            return null;
        }
        else {
            return (DrawerHighlightBackground)realm.get(DrawerHighlightBackground.class, row.getLink(columnInfo.drawerHighlightBackgroundIndex));
        }
    }

    /**
     * Sets or clears drawerHighlightBackground.
     */
    @Override
    public void setDrawerHighlightBackground(DrawerHighlightBackground value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.drawerHighlightBackgroundIndex);
            return;
        }

        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.drawerHighlightBackgroundIndex, value.row.getIndex());
    }

    /**
     * Reads headerBackground, the first of the four header links.
     */
    @Override
    @SuppressWarnings("cast")
    public HeaderBackground getHeaderBackground() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.headerBackgroundIndex)) {
            return null;
        }
        else {
            return (HeaderBackground)realm.get(HeaderBackground.class, row.getLink(columnInfo.headerBackgroundIndex));
        }
    }

    /**
     * Writes the headerBackground link after the validity and same-Realm checks.
     */
    @Override
    public void setHeaderBackground(HeaderBackground value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.headerBackgroundIndex);
            return;
        }

        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.headerBackgroundIndex, value.row.getIndex());
    }

    /**
     * Returns the HeaderForeground row linked from this row, or null.
     */
    @Override
    @SuppressWarnings("cast")
    public HeaderForeground getHeaderForeground() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.headerForegroundIndex)) {
            return null;
        }
        else {
            return (HeaderForeground)realm.get(HeaderForeground.class, row.getLink(columnInfo.headerForegroundIndex));
        }
    }

    /**
     * Sets or clears headerForeground.
     */
    @Override
    public void setHeaderForeground(HeaderForeground value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.headerForegroundIndex);
            return;
        }

        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.headerForegroundIndex, value.row.getIndex());
    }

    /**
     * Reads the headerTabBackground link into the HeaderTabBackground table.
     */
    @Override
    @SuppressWarnings("cast")
    public HeaderTabBackground getHeaderTabBackground() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.headerTabBackgroundIndex)) {
            return null;
        }
        else {
            return (HeaderTabBackground)realm.get(HeaderTabBackground.class, row.getLink(columnInfo.headerTabBackgroundIndex));
        }
    }

    /**
     * Writes headerTabBackground; a rejected value leaves the stored link unchanged.
     */
    @Override
    public void setHeaderTabBackground(HeaderTabBackground value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.headerTabBackgroundIndex);
            return;
        }

        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.headerTabBackgroundIndex, value.row.getIndex());
    }

    /**
     * Reads headerTabForeground, the last of the 26 link accessors, whose column is the final one
     * added by initTable.
     */
    @Override
    @SuppressWarnings("cast")
    public HeaderTabForeground getHeaderTabForeground() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.headerTabForegroundIndex)) {
            return null;
        }
        else {
            return (HeaderTabForeground)realm.get(HeaderTabForeground.class, row.getLink(columnInfo.headerTabForegroundIndex));
        }
    }

    /**
     * Sets or clears headerTabForeground under the same rules as every other setter here.
     */
    @Override
    public void setHeaderTabForeground(HeaderTabForeground value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.headerTabForegroundIndex);
            return;
        }

        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.headerTabForegroundIndex, value.row.getIndex());
    }

    /**
     * Creates class_Colorscheme with its 26 link columns if the table is absent; if it already
     * exists, returns it without adding or checking any column. Before each link column is added,
     * the target class's own initTable runs when its table is missing, so targets are set up
     * before anything links to them. Column order here matches FIELD_NAMES, although
     * ColorschemeColumnInfo resolves indices by name.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Colorscheme")) {
            // getTable is called for a name that hasTable has just reported absent, and columns
            // are then added to the result, so here it serves to create the table.
            Table table = transaction.getTable("class_Colorscheme");
            // Each target is set up only if missing, so a target created earlier, by this method
            // or by another class's initTable, is not set up twice.
            if (!transaction.hasTable("class_LogoBackground")) {
                LogoBackgroundRealmProxy.initTable(transaction);
            }
            // RealmFieldType.OBJECT makes a single-object link column; logoBackground is the first
            // column added.
            table.addColumnLink(RealmFieldType.OBJECT, "logoBackground", transaction.getTable("class_LogoBackground"));
            if (!transaction.hasTable("class_FixedColorWhite")) {
                FixedColorWhiteRealmProxy.initTable(transaction);
            }
            // The five fixedColour* columns follow, each linking into its own FixedColor* table.
            table.addColumnLink(RealmFieldType.OBJECT, "fixedColourWhite", transaction.getTable("class_FixedColorWhite"));
            if (!transaction.hasTable("class_FixedColorBlack")) {
                FixedColorBlackRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "fixedColourBlack", transaction.getTable("class_FixedColorBlack"));
            if (!transaction.hasTable("class_FixedColorGrey")) {
                FixedColorGreyRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "fixedColourGrey", transaction.getTable("class_FixedColorGrey"));
            if (!transaction.hasTable("class_FixedColorRed")) {
                FixedColorRedRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "fixedColourRed", transaction.getTable("class_FixedColorRed"));
            if (!transaction.hasTable("class_FixedColorGreen")) {
                FixedColorGreenRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "fixedColourGreen", transaction.getTable("class_FixedColorGreen"));
            if (!transaction.hasTable("class_FixedLinkForeground")) {
                FixedLinkForegroundRealmProxy.initTable(transaction);
            }
            // The column name fixedHyperlinkForeground is paired with the FixedLinkForeground
            // table; the accessors, JSON keys and validateTable use the same pairing.
            table.addColumnLink(RealmFieldType.OBJECT, "fixedHyperlinkForeground", transaction.getTable("class_FixedLinkForeground"));
            if (!transaction.hasTable("class_FixedEntryFieldForeground")) {
                FixedEntryFieldForegroundRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "fixedEntryFieldForeground", transaction.getTable("class_FixedEntryFieldForeground"));
            if (!transaction.hasTable("class_FixedEntryFieldBackground")) {
                FixedEntryFieldBackgroundRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "fixedEntryFieldBackground", transaction.getTable("class_FixedEntryFieldBackground"));
            if (!transaction.hasTable("class_FixedForegroundTitle")) {
                FixedForegroundTitleRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "fixedForegroundTitle", transaction.getTable("class_FixedForegroundTitle"));
            if (!transaction.hasTable("class_FixedBackground")) {
                FixedBackgroundRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "fixedBackground", transaction.getTable("class_FixedBackground"));
            // The element* group starts here with elementBackground.
            if (!transaction.hasTable("class_ElementBackground")) {
                ElementBackgroundRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "elementBackground", transaction.getTable("class_ElementBackground"));
            if (!transaction.hasTable("class_ElementBody")) {
                ElementBodyRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "elementBody", transaction.getTable("class_ElementBody"));
            if (!transaction.hasTable("class_ElementTitle")) {
                ElementTitleRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "elementTitle", transaction.getTable("class_ElementTitle"));
            // The four button* columns come next, inactive before active.
            if (!transaction.hasTable("class_ButtonBackgroundInactive")) {
                ButtonBackgroundInactiveRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "buttonBackgroundInactive", transaction.getTable("class_ButtonBackgroundInactive"));
            if (!transaction.hasTable("class_ButtonForegroundInactive")) {
                ButtonForegroundInactiveRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "buttonForegroundInactive", transaction.getTable("class_ButtonForegroundInactive"));
            if (!transaction.hasTable("class_ButtonBackgroundActive")) {
                ButtonBackgroundActiveRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "buttonBackgroundActive", transaction.getTable("class_ButtonBackgroundActive"));
            if (!transaction.hasTable("class_ButtonForegroundActive")) {
                ButtonForegroundActiveRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "buttonForegroundActive", transaction.getTable("class_ButtonForegroundActive"));
            // backgroundOverlay sits between the button and drawer groups in column order.
            if (!transaction.hasTable("class_BackgroundOverlay")) {
                BackgroundOverlayRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "backgroundOverlay", transaction.getTable("class_BackgroundOverlay"));
            // The drawer* group, three columns.
            if (!transaction.hasTable("class_DrawerBackground")) {
                DrawerBackgroundRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "drawerBackground", transaction.getTable("class_DrawerBackground"));
            if (!transaction.hasTable("class_DrawerForeground")) {
                DrawerForegroundRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "drawerForeground", transaction.getTable("class_DrawerForeground"));
            if (!transaction.hasTable("class_DrawerHighlightBackground")) {
                DrawerHighlightBackgroundRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "drawerHighlightBackground", transaction.getTable("class_DrawerHighlightBackground"));
            // The header* group, whose last column, headerTabForeground, completes the 26.
            if (!transaction.hasTable("class_HeaderBackground")) {
                HeaderBackgroundRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "headerBackground", transaction.getTable("class_HeaderBackground"));
            if (!transaction.hasTable("class_HeaderForeground")) {
                HeaderForegroundRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "headerForeground", transaction.getTable("class_HeaderForeground"));
            if (!transaction.hasTable("class_HeaderTabBackground")) {
                HeaderTabBackgroundRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "headerTabBackground", transaction.getTable("class_HeaderTabBackground"));
            if (!transaction.hasTable("class_HeaderTabForeground")) {
                HeaderTabForegroundRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "headerTabForeground", transaction.getTable("class_HeaderTabForeground"));
            table.setPrimaryKey("");
            return table;
        }
        // Existing-table path: nothing is added or checked here; validateTable is the method in
        // this class that inspects an existing table's shape.
        return transaction.getTable("class_Colorscheme");
    }

    /**
     * Confirms that an existing class_Colorscheme matches this model and returns its resolved
     * ColorschemeColumnInfo. Each mismatch is raised as RealmMigrationNeededException carrying the
     * file path. The checks run in order: table present, exactly 26 columns, then for each field
     * name present, type OBJECT, target table present, and link target matching that table's
     * schema. The first failing check ends the method, so one call reports only one problem.
     */
    public static ColorschemeColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Colorscheme")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Colorscheme class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Colorscheme");
        // Example: a table with 27 columns stops here with the message expected 26 but was 27,
        // even if all 26 expected columns are correct.
        if (table.getColumnCount() != 26) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 26 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Records name to type for columns 0 through 25; the count check above ensures each of
        // these indices exists.
        for (long i = 0; i < 26; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the link-target comparisons below need its
        // indices; whatever getValidColumnIndex does with an absent name therefore happens before
        // the Missing field checks run.
        final ColorschemeColumnInfo columnInfo = new ColorschemeColumnInfo(transaction.getPath(), table);

        // These four checks repeat for each of the 26 fields in FIELD_NAMES order; the first field
        // that fails decides the message.
        if (!columnTypes.containsKey("logoBackground")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'logoBackground' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The column must be a single-object link; a column with the right name but another type
        // stops here.
        if (columnTypes.get("logoBackground") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'LogoBackground' for field 'logoBackground'");
        }
        // The target table must exist in the same file before its schema can be compared.
        if (!transaction.hasTable("class_LogoBackground")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_LogoBackground' for field 'logoBackground'");
        }
        Table table_0 = transaction.getTable("class_LogoBackground");
        // The link column's recorded target must have the same schema as class_LogoBackground.
        if (!table.getLinkTarget(columnInfo.logoBackgroundIndex).hasSameSchema(table_0)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'logoBackground': '" + table.getLinkTarget(columnInfo.logoBackgroundIndex).getName() + "' expected - was '" + table_0.getName() + "'");
        }

        // fixedColourWhite must link to a table with the schema of class_FixedColorWhite; the
        // other fixedColour* fields follow with their own colour tables.
        if (!columnTypes.containsKey("fixedColourWhite")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'fixedColourWhite' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fixedColourWhite") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'FixedColorWhite' for field 'fixedColourWhite'");
        }
        if (!transaction.hasTable("class_FixedColorWhite")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_FixedColorWhite' for field 'fixedColourWhite'");
        }
        Table table_1 = transaction.getTable("class_FixedColorWhite");
        if (!table.getLinkTarget(columnInfo.fixedColourWhiteIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'fixedColourWhite': '" + table.getLinkTarget(columnInfo.fixedColourWhiteIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }

        if (!columnTypes.containsKey("fixedColourBlack")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'fixedColourBlack' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fixedColourBlack") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'FixedColorBlack' for field 'fixedColourBlack'");
        }
        if (!transaction.hasTable("class_FixedColorBlack")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_FixedColorBlack' for field 'fixedColourBlack'");
        }
        Table table_2 = transaction.getTable("class_FixedColorBlack");
        if (!table.getLinkTarget(columnInfo.fixedColourBlackIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'fixedColourBlack': '" + table.getLinkTarget(columnInfo.fixedColourBlackIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }

        if (!columnTypes.containsKey("fixedColourGrey")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'fixedColourGrey' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fixedColourGrey") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'FixedColorGrey' for field 'fixedColourGrey'");
        }
        if (!transaction.hasTable("class_FixedColorGrey")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_FixedColorGrey' for field 'fixedColourGrey'");
        }
        Table table_3 = transaction.getTable("class_FixedColorGrey");
        if (!table.getLinkTarget(columnInfo.fixedColourGreyIndex).hasSameSchema(table_3)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'fixedColourGrey': '" + table.getLinkTarget(columnInfo.fixedColourGreyIndex).getName() + "' expected - was '" + table_3.getName() + "'");
        }

        if (!columnTypes.containsKey("fixedColourRed")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'fixedColourRed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fixedColourRed") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'FixedColorRed' for field 'fixedColourRed'");
        }
        if (!transaction.hasTable("class_FixedColorRed")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_FixedColorRed' for field 'fixedColourRed'");
        }
        Table table_4 = transaction.getTable("class_FixedColorRed");
        if (!table.getLinkTarget(columnInfo.fixedColourRedIndex).hasSameSchema(table_4)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'fixedColourRed': '" + table.getLinkTarget(columnInfo.fixedColourRedIndex).getName() + "' expected - was '" + table_4.getName() + "'");
        }

        if (!columnTypes.containsKey("fixedColourGreen")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'fixedColourGreen' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fixedColourGreen") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'FixedColorGreen' for field 'fixedColourGreen'");
        }
        if (!transaction.hasTable("class_FixedColorGreen")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_FixedColorGreen' for field 'fixedColourGreen'");
        }
        Table table_5 = transaction.getTable("class_FixedColorGreen");
        if (!table.getLinkTarget(columnInfo.fixedColourGreenIndex).hasSameSchema(table_5)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'fixedColourGreen': '" + table.getLinkTarget(columnInfo.fixedColourGreenIndex).getName() + "' expected - was '" + table_5.getName() + "'");
        }

        // The class checked here is FixedLinkForeground although the field is
        // fixedHyperlinkForeground, matching the pairing in initTable.
        if (!columnTypes.containsKey("fixedHyperlinkForeground")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'fixedHyperlinkForeground' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fixedHyperlinkForeground") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'FixedLinkForeground' for field 'fixedHyperlinkForeground'");
        }
        if (!transaction.hasTable("class_FixedLinkForeground")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_FixedLinkForeground' for field 'fixedHyperlinkForeground'");
        }
        Table table_6 = transaction.getTable("class_FixedLinkForeground");
        if (!table.getLinkTarget(columnInfo.fixedHyperlinkForegroundIndex).hasSameSchema(table_6)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'fixedHyperlinkForeground': '" + table.getLinkTarget(columnInfo.fixedHyperlinkForegroundIndex).getName() + "' expected - was '" + table_6.getName() + "'");
        }

        if (!columnTypes.containsKey("fixedEntryFieldForeground")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'fixedEntryFieldForeground' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fixedEntryFieldForeground") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'FixedEntryFieldForeground' for field 'fixedEntryFieldForeground'");
        }
        if (!transaction.hasTable("class_FixedEntryFieldForeground")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_FixedEntryFieldForeground' for field 'fixedEntryFieldForeground'");
        }
        Table table_7 = transaction.getTable("class_FixedEntryFieldForeground");
        if (!table.getLinkTarget(columnInfo.fixedEntryFieldForegroundIndex).hasSameSchema(table_7)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'fixedEntryFieldForeground': '" + table.getLinkTarget(columnInfo.fixedEntryFieldForegroundIndex).getName() + "' expected - was '" + table_7.getName() + "'");
        }

        if (!columnTypes.containsKey("fixedEntryFieldBackground")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'fixedEntryFieldBackground' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fixedEntryFieldBackground") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'FixedEntryFieldBackground' for field 'fixedEntryFieldBackground'");
        }
        if (!transaction.hasTable("class_FixedEntryFieldBackground")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_FixedEntryFieldBackground' for field 'fixedEntryFieldBackground'");
        }
        Table table_8 = transaction.getTable("class_FixedEntryFieldBackground");
        if (!table.getLinkTarget(columnInfo.fixedEntryFieldBackgroundIndex).hasSameSchema(table_8)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'fixedEntryFieldBackground': '" + table.getLinkTarget(columnInfo.fixedEntryFieldBackgroundIndex).getName() + "' expected - was '" + table_8.getName() + "'");
        }

        if (!columnTypes.containsKey("fixedForegroundTitle")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'fixedForegroundTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fixedForegroundTitle") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'FixedForegroundTitle' for field 'fixedForegroundTitle'");
        }
        if (!transaction.hasTable("class_FixedForegroundTitle")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_FixedForegroundTitle' for field 'fixedForegroundTitle'");
        }
        Table table_9 = transaction.getTable("class_FixedForegroundTitle");
        if (!table.getLinkTarget(columnInfo.fixedForegroundTitleIndex).hasSameSchema(table_9)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'fixedForegroundTitle': '" + table.getLinkTarget(columnInfo.fixedForegroundTitleIndex).getName() + "' expected - was '" + table_9.getName() + "'");
        }

        if (!columnTypes.containsKey("fixedBackground")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'fixedBackground' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fixedBackground") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'FixedBackground' for field 'fixedBackground'");
        }
        if (!transaction.hasTable("class_FixedBackground")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_FixedBackground' for field 'fixedBackground'");
        }
        Table table_10 = transaction.getTable("class_FixedBackground");
        if (!table.getLinkTarget(columnInfo.fixedBackgroundIndex).hasSameSchema(table_10)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'fixedBackground': '" + table.getLinkTarget(columnInfo.fixedBackgroundIndex).getName() + "' expected - was '" + table_10.getName() + "'");
        }

        // The element* group is checked from here, each field against its own Element* table.
        if (!columnTypes.containsKey("elementBackground")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'elementBackground' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("elementBackground") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'ElementBackground' for field 'elementBackground'");
        }
        if (!transaction.hasTable("class_ElementBackground")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_ElementBackground' for field 'elementBackground'");
        }
        Table table_11 = transaction.getTable("class_ElementBackground");
        if (!table.getLinkTarget(columnInfo.elementBackgroundIndex).hasSameSchema(table_11)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'elementBackground': '" + table.getLinkTarget(columnInfo.elementBackgroundIndex).getName() + "' expected - was '" + table_11.getName() + "'");
        }

        if (!columnTypes.containsKey("elementBody")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'elementBody' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("elementBody") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'ElementBody' for field 'elementBody'");
        }
        if (!transaction.hasTable("class_ElementBody")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_ElementBody' for field 'elementBody'");
        }
        Table table_12 = transaction.getTable("class_ElementBody");
        if (!table.getLinkTarget(columnInfo.elementBodyIndex).hasSameSchema(table_12)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'elementBody': '" + table.getLinkTarget(columnInfo.elementBodyIndex).getName() + "' expected - was '" + table_12.getName() + "'");
        }

        if (!columnTypes.containsKey("elementTitle")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'elementTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("elementTitle") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'ElementTitle' for field 'elementTitle'");
        }
        if (!transaction.hasTable("class_ElementTitle")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_ElementTitle' for field 'elementTitle'");
        }
        Table table_13 = transaction.getTable("class_ElementTitle");
        if (!table.getLinkTarget(columnInfo.elementTitleIndex).hasSameSchema(table_13)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'elementTitle': '" + table.getLinkTarget(columnInfo.elementTitleIndex).getName() + "' expected - was '" + table_13.getName() + "'");
        }

        // The four button* fields are checked next, in the same order as their columns.
        if (!columnTypes.containsKey("buttonBackgroundInactive")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'buttonBackgroundInactive' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("buttonBackgroundInactive") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'ButtonBackgroundInactive' for field 'buttonBackgroundInactive'");
        }
        if (!transaction.hasTable("class_ButtonBackgroundInactive")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_ButtonBackgroundInactive' for field 'buttonBackgroundInactive'");
        }
        Table table_14 = transaction.getTable("class_ButtonBackgroundInactive");
        if (!table.getLinkTarget(columnInfo.buttonBackgroundInactiveIndex).hasSameSchema(table_14)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'buttonBackgroundInactive': '" + table.getLinkTarget(columnInfo.buttonBackgroundInactiveIndex).getName() + "' expected - was '" + table_14.getName() + "'");
        }

        if (!columnTypes.containsKey("buttonForegroundInactive")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'buttonForegroundInactive' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("buttonForegroundInactive") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'ButtonForegroundInactive' for field 'buttonForegroundInactive'");
        }
        if (!transaction.hasTable("class_ButtonForegroundInactive")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_ButtonForegroundInactive' for field 'buttonForegroundInactive'");
        }
        Table table_15 = transaction.getTable("class_ButtonForegroundInactive");
        if (!table.getLinkTarget(columnInfo.buttonForegroundInactiveIndex).hasSameSchema(table_15)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'buttonForegroundInactive': '" + table.getLinkTarget(columnInfo.buttonForegroundInactiveIndex).getName() + "' expected - was '" + table_15.getName() + "'");
        }

        if (!columnTypes.containsKey("buttonBackgroundActive")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'buttonBackgroundActive' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("buttonBackgroundActive") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'ButtonBackgroundActive' for field 'buttonBackgroundActive'");
        }
        if (!transaction.hasTable("class_ButtonBackgroundActive")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_ButtonBackgroundActive' for field 'buttonBackgroundActive'");
        }
        Table table_16 = transaction.getTable("class_ButtonBackgroundActive");
        if (!table.getLinkTarget(columnInfo.buttonBackgroundActiveIndex).hasSameSchema(table_16)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'buttonBackgroundActive': '" + table.getLinkTarget(columnInfo.buttonBackgroundActiveIndex).getName() + "' expected - was '" + table_16.getName() + "'");
        }

        if (!columnTypes.containsKey("buttonForegroundActive")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'buttonForegroundActive' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("buttonForegroundActive") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'ButtonForegroundActive' for field 'buttonForegroundActive'");
        }
        if (!transaction.hasTable("class_ButtonForegroundActive")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_ButtonForegroundActive' for field 'buttonForegroundActive'");
        }
        Table table_17 = transaction.getTable("class_ButtonForegroundActive");
        if (!table.getLinkTarget(columnInfo.buttonForegroundActiveIndex).hasSameSchema(table_17)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'buttonForegroundActive': '" + table.getLinkTarget(columnInfo.buttonForegroundActiveIndex).getName() + "' expected - was '" + table_17.getName() + "'");
        }

        // backgroundOverlay is checked against class_BackgroundOverlay before the drawer group.
        if (!columnTypes.containsKey("backgroundOverlay")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'backgroundOverlay' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("backgroundOverlay") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'BackgroundOverlay' for field 'backgroundOverlay'");
        }
        if (!transaction.hasTable("class_BackgroundOverlay")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_BackgroundOverlay' for field 'backgroundOverlay'");
        }
        Table table_18 = transaction.getTable("class_BackgroundOverlay");
        if (!table.getLinkTarget(columnInfo.backgroundOverlayIndex).hasSameSchema(table_18)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'backgroundOverlay': '" + table.getLinkTarget(columnInfo.backgroundOverlayIndex).getName() + "' expected - was '" + table_18.getName() + "'");
        }

        // The drawer* group follows, then the header* group from the headerBackground check
        // onward.
        if (!columnTypes.containsKey("drawerBackground")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'drawerBackground' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("drawerBackground") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'DrawerBackground' for field 'drawerBackground'");
        }
        if (!transaction.hasTable("class_DrawerBackground")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_DrawerBackground' for field 'drawerBackground'");
        }
        Table table_19 = transaction.getTable("class_DrawerBackground");
        if (!table.getLinkTarget(columnInfo.drawerBackgroundIndex).hasSameSchema(table_19)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'drawerBackground': '" + table.getLinkTarget(columnInfo.drawerBackgroundIndex).getName() + "' expected - was '" + table_19.getName() + "'");
        }

        if (!columnTypes.containsKey("drawerForeground")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'drawerForeground' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("drawerForeground") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'DrawerForeground' for field 'drawerForeground'");
        }
        if (!transaction.hasTable("class_DrawerForeground")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_DrawerForeground' for field 'drawerForeground'");
        }
        Table table_20 = transaction.getTable("class_DrawerForeground");
        if (!table.getLinkTarget(columnInfo.drawerForegroundIndex).hasSameSchema(table_20)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'drawerForeground': '" + table.getLinkTarget(columnInfo.drawerForegroundIndex).getName() + "' expected - was '" + table_20.getName() + "'");
        }

        if (!columnTypes.containsKey("drawerHighlightBackground")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'drawerHighlightBackground' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("drawerHighlightBackground") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'DrawerHighlightBackground' for field 'drawerHighlightBackground'");
        }
        if (!transaction.hasTable("class_DrawerHighlightBackground")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_DrawerHighlightBackground' for field 'drawerHighlightBackground'");
        }
        Table table_21 = transaction.getTable("class_DrawerHighlightBackground");
        if (!table.getLinkTarget(columnInfo.drawerHighlightBackgroundIndex).hasSameSchema(table_21)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'drawerHighlightBackground': '" + table.getLinkTarget(columnInfo.drawerHighlightBackgroundIndex).getName() + "' expected - was '" + table_21.getName() + "'");
        }

        if (!columnTypes.containsKey("headerBackground")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'headerBackground' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("headerBackground") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'HeaderBackground' for field 'headerBackground'");
        }
        if (!transaction.hasTable("class_HeaderBackground")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_HeaderBackground' for field 'headerBackground'");
        }
        Table table_22 = transaction.getTable("class_HeaderBackground");
        if (!table.getLinkTarget(columnInfo.headerBackgroundIndex).hasSameSchema(table_22)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'headerBackground': '" + table.getLinkTarget(columnInfo.headerBackgroundIndex).getName() + "' expected - was '" + table_22.getName() + "'");
        }

        if (!columnTypes.containsKey("headerForeground")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'headerForeground' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("headerForeground") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'HeaderForeground' for field 'headerForeground'");
        }
        if (!transaction.hasTable("class_HeaderForeground")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_HeaderForeground' for field 'headerForeground'");
        }
        Table table_23 = transaction.getTable("class_HeaderForeground");
        if (!table.getLinkTarget(columnInfo.headerForegroundIndex).hasSameSchema(table_23)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'headerForeground': '" + table.getLinkTarget(columnInfo.headerForegroundIndex).getName() + "' expected - was '" + table_23.getName() + "'");
        }

        if (!columnTypes.containsKey("headerTabBackground")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'headerTabBackground' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("headerTabBackground") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'HeaderTabBackground' for field 'headerTabBackground'");
        }
        if (!transaction.hasTable("class_HeaderTabBackground")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_HeaderTabBackground' for field 'headerTabBackground'");
        }
        Table table_24 = transaction.getTable("class_HeaderTabBackground");
        if (!table.getLinkTarget(columnInfo.headerTabBackgroundIndex).hasSameSchema(table_24)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'headerTabBackground': '" + table.getLinkTarget(columnInfo.headerTabBackgroundIndex).getName() + "' expected - was '" + table_24.getName() + "'");
        }

        // The last field checked; passing it means every column name, type and link target matches
        // this model.
        if (!columnTypes.containsKey("headerTabForeground")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'headerTabForeground' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("headerTabForeground") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'HeaderTabForeground' for field 'headerTabForeground'");
        }
        if (!transaction.hasTable("class_HeaderTabForeground")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_HeaderTabForeground' for field 'headerTabForeground'");
        }
        Table table_25 = transaction.getTable("class_HeaderTabForeground");
        if (!table.getLinkTarget(columnInfo.headerTabForegroundIndex).hasSameSchema(table_25)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'headerTabForeground': '" + table.getLinkTarget(columnInfo.headerTabForegroundIndex).getName() + "' expected - was '" + table_25.getName() + "'");
        }

        // Reached only when all 26 fields pass; the caller receives the same ColumnInfo the checks
        // used.
        return columnInfo;
    }

    /**
     * The class name prefixed with class_, the same string initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_Colorscheme";
    }

    /**
     * Returns the shared unmodifiable list in column-creation order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds a new managed Colorscheme from a JSONObject. The top-level row is always created with
     * createObject, whatever update is; update is only forwarded to each child's
     * createOrUpdateUsingJsonObject. An absent key leaves its link as it was when created, and a
     * key holding JSON null sets the link to null. Any other value must be a JSON object, since
     * getJSONObject throws JSONException otherwise. Keys outside the 26 field names are ignored.
     */
    @SuppressWarnings("cast")
    public static Colorscheme createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Created before any child, so a JSONException raised by a later key leaves this row
        // created with only the earlier links set.
        Colorscheme obj = realm.createObject(Colorscheme.class);
        // has() comes first so an absent key and an explicit null are told apart: only the
        // explicit null calls the setter with null.
        if (json.has("logoBackground")) {
            if (json.isNull("logoBackground")) {
                obj.setLogoBackground(null);
            } else {
                // The child's own proxy builds it from the nested object, using the same realm
                // argument, before the link is set.
                LogoBackground logoBackgroundObj = LogoBackgroundRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("logoBackground"), update);
                obj.setLogoBackground(logoBackgroundObj);
            }
        }
        // Example: for {"logoBackground":null,"fixedColourWhite":{...}} the first link is set to
        // null, a FixedColorWhite is built and linked, and the other 24 links are left as they
        // were.
        if (json.has("fixedColourWhite")) {
            if (json.isNull("fixedColourWhite")) {
                obj.setFixedColourWhite(null);
            } else {
                FixedColorWhite fixedColourWhiteObj = FixedColorWhiteRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("fixedColourWhite"), update);
                obj.setFixedColourWhite(fixedColourWhiteObj);
            }
        }
        if (json.has("fixedColourBlack")) {
            if (json.isNull("fixedColourBlack")) {
                obj.setFixedColourBlack(null);
            } else {
                FixedColorBlack fixedColourBlackObj = FixedColorBlackRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("fixedColourBlack"), update);
                obj.setFixedColourBlack(fixedColourBlackObj);
            }
        }
        if (json.has("fixedColourGrey")) {
            if (json.isNull("fixedColourGrey")) {
                obj.setFixedColourGrey(null);
            } else {
                FixedColorGrey fixedColourGreyObj = FixedColorGreyRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("fixedColourGrey"), update);
                obj.setFixedColourGrey(fixedColourGreyObj);
            }
        }
        if (json.has("fixedColourRed")) {
            if (json.isNull("fixedColourRed")) {
                obj.setFixedColourRed(null);
            } else {
                FixedColorRed fixedColourRedObj = FixedColorRedRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("fixedColourRed"), update);
                obj.setFixedColourRed(fixedColourRedObj);
            }
        }
        if (json.has("fixedColourGreen")) {
            if (json.isNull("fixedColourGreen")) {
                obj.setFixedColourGreen(null);
            } else {
                FixedColorGreen fixedColourGreenObj = FixedColorGreenRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("fixedColourGreen"), update);
                obj.setFixedColourGreen(fixedColourGreenObj);
            }
        }
        // The JSON key is the field name fixedHyperlinkForeground, while the object is built by
        // the FixedLinkForeground proxy.
        if (json.has("fixedHyperlinkForeground")) {
            if (json.isNull("fixedHyperlinkForeground")) {
                obj.setFixedHyperlinkForeground(null);
            } else {
                FixedLinkForeground fixedHyperlinkForegroundObj = FixedLinkForegroundRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("fixedHyperlinkForeground"), update);
                obj.setFixedHyperlinkForeground(fixedHyperlinkForegroundObj);
            }
        }
        if (json.has("fixedEntryFieldForeground")) {
            if (json.isNull("fixedEntryFieldForeground")) {
                obj.setFixedEntryFieldForeground(null);
            } else {
                FixedEntryFieldForeground fixedEntryFieldForegroundObj = FixedEntryFieldForegroundRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("fixedEntryFieldForeground"), update);
                obj.setFixedEntryFieldForeground(fixedEntryFieldForegroundObj);
            }
        }
        if (json.has("fixedEntryFieldBackground")) {
            if (json.isNull("fixedEntryFieldBackground")) {
                obj.setFixedEntryFieldBackground(null);
            } else {
                FixedEntryFieldBackground fixedEntryFieldBackgroundObj = FixedEntryFieldBackgroundRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("fixedEntryFieldBackground"), update);
                obj.setFixedEntryFieldBackground(fixedEntryFieldBackgroundObj);
            }
        }
        if (json.has("fixedForegroundTitle")) {
            if (json.isNull("fixedForegroundTitle")) {
                obj.setFixedForegroundTitle(null);
            } else {
                FixedForegroundTitle fixedForegroundTitleObj = FixedForegroundTitleRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("fixedForegroundTitle"), update);
                obj.setFixedForegroundTitle(fixedForegroundTitleObj);
            }
        }
        if (json.has("fixedBackground")) {
            if (json.isNull("fixedBackground")) {
                obj.setFixedBackground(null);
            } else {
                FixedBackground fixedBackgroundObj = FixedBackgroundRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("fixedBackground"), update);
                obj.setFixedBackground(fixedBackgroundObj);
            }
        }
        // Element, button, overlay, drawer and header keys follow in the same column order, each
        // handled with the same has/isNull/build pattern.
        if (json.has("elementBackground")) {
            if (json.isNull("elementBackground")) {
                obj.setElementBackground(null);
            } else {
                ElementBackground elementBackgroundObj = ElementBackgroundRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("elementBackground"), update);
                obj.setElementBackground(elementBackgroundObj);
            }
        }
        if (json.has("elementBody")) {
            if (json.isNull("elementBody")) {
                obj.setElementBody(null);
            } else {
                ElementBody elementBodyObj = ElementBodyRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("elementBody"), update);
                obj.setElementBody(elementBodyObj);
            }
        }
        if (json.has("elementTitle")) {
            if (json.isNull("elementTitle")) {
                obj.setElementTitle(null);
            } else {
                ElementTitle elementTitleObj = ElementTitleRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("elementTitle"), update);
                obj.setElementTitle(elementTitleObj);
            }
        }
        if (json.has("buttonBackgroundInactive")) {
            if (json.isNull("buttonBackgroundInactive")) {
                obj.setButtonBackgroundInactive(null);
            } else {
                ButtonBackgroundInactive buttonBackgroundInactiveObj = ButtonBackgroundInactiveRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("buttonBackgroundInactive"), update);
                obj.setButtonBackgroundInactive(buttonBackgroundInactiveObj);
            }
        }
        if (json.has("buttonForegroundInactive")) {
            if (json.isNull("buttonForegroundInactive")) {
                obj.setButtonForegroundInactive(null);
            } else {
                ButtonForegroundInactive buttonForegroundInactiveObj = ButtonForegroundInactiveRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("buttonForegroundInactive"), update);
                obj.setButtonForegroundInactive(buttonForegroundInactiveObj);
            }
        }
        if (json.has("buttonBackgroundActive")) {
            if (json.isNull("buttonBackgroundActive")) {
                obj.setButtonBackgroundActive(null);
            } else {
                ButtonBackgroundActive buttonBackgroundActiveObj = ButtonBackgroundActiveRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("buttonBackgroundActive"), update);
                obj.setButtonBackgroundActive(buttonBackgroundActiveObj);
            }
        }
        if (json.has("buttonForegroundActive")) {
            if (json.isNull("buttonForegroundActive")) {
                obj.setButtonForegroundActive(null);
            } else {
                ButtonForegroundActive buttonForegroundActiveObj = ButtonForegroundActiveRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("buttonForegroundActive"), update);
                obj.setButtonForegroundActive(buttonForegroundActiveObj);
            }
        }
        if (json.has("backgroundOverlay")) {
            if (json.isNull("backgroundOverlay")) {
                obj.setBackgroundOverlay(null);
            } else {
                BackgroundOverlay backgroundOverlayObj = BackgroundOverlayRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("backgroundOverlay"), update);
                obj.setBackgroundOverlay(backgroundOverlayObj);
            }
        }
        if (json.has("drawerBackground")) {
            if (json.isNull("drawerBackground")) {
                obj.setDrawerBackground(null);
            } else {
                DrawerBackground drawerBackgroundObj = DrawerBackgroundRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("drawerBackground"), update);
                obj.setDrawerBackground(drawerBackgroundObj);
            }
        }
        if (json.has("drawerForeground")) {
            if (json.isNull("drawerForeground")) {
                obj.setDrawerForeground(null);
            } else {
                DrawerForeground drawerForegroundObj = DrawerForegroundRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("drawerForeground"), update);
                obj.setDrawerForeground(drawerForegroundObj);
            }
        }
        if (json.has("drawerHighlightBackground")) {
            if (json.isNull("drawerHighlightBackground")) {
                obj.setDrawerHighlightBackground(null);
            } else {
                DrawerHighlightBackground drawerHighlightBackgroundObj = DrawerHighlightBackgroundRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("drawerHighlightBackground"), update);
                obj.setDrawerHighlightBackground(drawerHighlightBackgroundObj);
            }
        }
        if (json.has("headerBackground")) {
            if (json.isNull("headerBackground")) {
                obj.setHeaderBackground(null);
            } else {
                HeaderBackground headerBackgroundObj = HeaderBackgroundRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("headerBackground"), update);
                obj.setHeaderBackground(headerBackgroundObj);
            }
        }
        if (json.has("headerForeground")) {
            if (json.isNull("headerForeground")) {
                obj.setHeaderForeground(null);
            } else {
                HeaderForeground headerForegroundObj = HeaderForegroundRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("headerForeground"), update);
                obj.setHeaderForeground(headerForegroundObj);
            }
        }
        if (json.has("headerTabBackground")) {
            if (json.isNull("headerTabBackground")) {
                obj.setHeaderTabBackground(null);
            } else {
                HeaderTabBackground headerTabBackgroundObj = HeaderTabBackgroundRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("headerTabBackground"), update);
                obj.setHeaderTabBackground(headerTabBackgroundObj);
            }
        }
        // The last key handled; anything else in the JSON object has no effect.
        if (json.has("headerTabForeground")) {
            if (json.isNull("headerTabForeground")) {
                obj.setHeaderTabForeground(null);
            } else {
                HeaderTabForeground headerTabForegroundObj = HeaderTabForegroundRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("headerTabForeground"), update);
                obj.setHeaderTabForeground(headerTabForegroundObj);
            }
        }
        // Returns the managed object created at the start, not a detached copy.
        return obj;
    }

    /**
     * Streaming counterpart of the JSONObject reader. It reads one JSON object from the reader and
     * dispatches on each name, handing non-null nested values to the child's createUsingJsonStream
     * on the same reader. There is no update flag on this path. Unknown names are skipped whole,
     * so extra keys do not break the token sequence. The reader must be positioned at the start of
     * an object for beginObject to succeed.
     */
    public static Colorscheme createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created before any token is read, as in the JSONObject reader.
        Colorscheme obj = realm.createObject(Colorscheme.class);
        reader.beginObject();
        // Loops until this object's closing brace; the child calls consume nested objects, which
        // keeps the reader on a name at the top of each pass.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("logoBackground")) {
                // A JSON null still has to be consumed with skipValue; otherwise the next nextName
                // call would meet a value token instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLogoBackground(null);
                } else {
                    // The loop relies on the child consuming the whole nested value, braces
                    // included, so that the next token here is a name or the end of this object.
                    LogoBackground logoBackgroundObj = LogoBackgroundRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setLogoBackground(logoBackgroundObj);
                }
            } else if (name.equals("fixedColourWhite")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFixedColourWhite(null);
                } else {
                    FixedColorWhite fixedColourWhiteObj = FixedColorWhiteRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setFixedColourWhite(fixedColourWhiteObj);
                }
            } else if (name.equals("fixedColourBlack")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFixedColourBlack(null);
                } else {
                    FixedColorBlack fixedColourBlackObj = FixedColorBlackRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setFixedColourBlack(fixedColourBlackObj);
                }
            } else if (name.equals("fixedColourGrey")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFixedColourGrey(null);
                } else {
                    FixedColorGrey fixedColourGreyObj = FixedColorGreyRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setFixedColourGrey(fixedColourGreyObj);
                }
            } else if (name.equals("fixedColourRed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFixedColourRed(null);
                } else {
                    FixedColorRed fixedColourRedObj = FixedColorRedRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setFixedColourRed(fixedColourRedObj);
                }
            } else if (name.equals("fixedColourGreen")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFixedColourGreen(null);
                } else {
                    FixedColorGreen fixedColourGreenObj = FixedColorGreenRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setFixedColourGreen(fixedColourGreenObj);
                }
            } else if (name.equals("fixedHyperlinkForeground")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFixedHyperlinkForeground(null);
                } else {
                    // As in the JSONObject reader, the name fixedHyperlinkForeground is routed to
                    // the FixedLinkForeground proxy.
                    FixedLinkForeground fixedHyperlinkForegroundObj = FixedLinkForegroundRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setFixedHyperlinkForeground(fixedHyperlinkForegroundObj);
                }
            } else if (name.equals("fixedEntryFieldForeground")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFixedEntryFieldForeground(null);
                } else {
                    FixedEntryFieldForeground fixedEntryFieldForegroundObj = FixedEntryFieldForegroundRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setFixedEntryFieldForeground(fixedEntryFieldForegroundObj);
                }
            } else if (name.equals("fixedEntryFieldBackground")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFixedEntryFieldBackground(null);
                } else {
                    FixedEntryFieldBackground fixedEntryFieldBackgroundObj = FixedEntryFieldBackgroundRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setFixedEntryFieldBackground(fixedEntryFieldBackgroundObj);
                }
            } else if (name.equals("fixedForegroundTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFixedForegroundTitle(null);
                } else {
                    FixedForegroundTitle fixedForegroundTitleObj = FixedForegroundTitleRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setFixedForegroundTitle(fixedForegroundTitleObj);
                }
            } else if (name.equals("fixedBackground")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFixedBackground(null);
                } else {
                    FixedBackground fixedBackgroundObj = FixedBackgroundRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setFixedBackground(fixedBackgroundObj);
                }
            } else if (name.equals("elementBackground")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setElementBackground(null);
                } else {
                    ElementBackground elementBackgroundObj = ElementBackgroundRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setElementBackground(elementBackgroundObj);
                }
            } else if (name.equals("elementBody")) {
                // With a duplicate key, the later value wins: for
                // {"elementBody":{...},"elementBody":null} an ElementBody row is built and linked,
                // then the link is cleared, and that row stays in its table without this link.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setElementBody(null);
                } else {
                    ElementBody elementBodyObj = ElementBodyRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setElementBody(elementBodyObj);
                }
            } else if (name.equals("elementTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setElementTitle(null);
                } else {
                    ElementTitle elementTitleObj = ElementTitleRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setElementTitle(elementTitleObj);
                }
            } else if (name.equals("buttonBackgroundInactive")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setButtonBackgroundInactive(null);
                } else {
                    ButtonBackgroundInactive buttonBackgroundInactiveObj = ButtonBackgroundInactiveRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setButtonBackgroundInactive(buttonBackgroundInactiveObj);
                }
            } else if (name.equals("buttonForegroundInactive")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setButtonForegroundInactive(null);
                } else {
                    ButtonForegroundInactive buttonForegroundInactiveObj = ButtonForegroundInactiveRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setButtonForegroundInactive(buttonForegroundInactiveObj);
                }
            } else if (name.equals("buttonBackgroundActive")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setButtonBackgroundActive(null);
                } else {
                    ButtonBackgroundActive buttonBackgroundActiveObj = ButtonBackgroundActiveRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setButtonBackgroundActive(buttonBackgroundActiveObj);
                }
            } else if (name.equals("buttonForegroundActive")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setButtonForegroundActive(null);
                } else {
                    ButtonForegroundActive buttonForegroundActiveObj = ButtonForegroundActiveRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setButtonForegroundActive(buttonForegroundActiveObj);
                }
            } else if (name.equals("backgroundOverlay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBackgroundOverlay(null);
                } else {
                    BackgroundOverlay backgroundOverlayObj = BackgroundOverlayRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setBackgroundOverlay(backgroundOverlayObj);
                }
            } else if (name.equals("drawerBackground")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDrawerBackground(null);
                } else {
                    DrawerBackground drawerBackgroundObj = DrawerBackgroundRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setDrawerBackground(drawerBackgroundObj);
                }
            } else if (name.equals("drawerForeground")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDrawerForeground(null);
                } else {
                    DrawerForeground drawerForegroundObj = DrawerForegroundRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setDrawerForeground(drawerForegroundObj);
                }
            } else if (name.equals("drawerHighlightBackground")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDrawerHighlightBackground(null);
                } else {
                    DrawerHighlightBackground drawerHighlightBackgroundObj = DrawerHighlightBackgroundRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setDrawerHighlightBackground(drawerHighlightBackgroundObj);
                }
            } else if (name.equals("headerBackground")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setHeaderBackground(null);
                } else {
                    HeaderBackground headerBackgroundObj = HeaderBackgroundRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setHeaderBackground(headerBackgroundObj);
                }
            } else if (name.equals("headerForeground")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setHeaderForeground(null);
                } else {
                    HeaderForeground headerForegroundObj = HeaderForegroundRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setHeaderForeground(headerForegroundObj);
                }
            } else if (name.equals("headerTabBackground")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setHeaderTabBackground(null);
                } else {
                    HeaderTabBackground headerTabBackgroundObj = HeaderTabBackgroundRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setHeaderTabBackground(headerTabBackgroundObj);
                }
            } else if (name.equals("headerTabForeground")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setHeaderTabForeground(null);
                } else {
                    HeaderTabForeground headerTabForegroundObj = HeaderTabForegroundRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setHeaderTabForeground(headerTabForegroundObj);
                }
            } else {
                // An unrecognised name has its whole value discarded, nested or not, which keeps
                // the loop in step.
                reader.skipValue();
            }
        }
        // Consumes this object's closing brace so the caller's reader continues after it.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object unchanged when it already belongs to a Realm at the same path as the
     * target, comparing paths rather than instances; otherwise a full copy is made. An object
     * whose realm field is null, such as one built by createDetachedCopy, always goes to copy,
     * because the null check short-circuits.
     */
    public static Colorscheme copyOrUpdate(Realm realm, Colorscheme object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row in realm and fills all 26 links from newObject. The cache maps each source
     * object to its managed copy, so a child reached more than once, or a path leading back to
     * this Colorscheme, is linked to the existing copy instead of being copied again. A link that
     * is null on the source is set to null on the copy. update is only passed down to the
     * children's copyOrUpdate.
     */
    public static Colorscheme copy(Realm realm, Colorscheme newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        Colorscheme realmObject = realm.createObject(Colorscheme.class);
        // Registered before any child is copied, so a chain of links that comes back to newObject
        // finds this copy in the cache instead of recursing without end.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        LogoBackground logoBackgroundObj = newObject.getLogoBackground();
        if (logoBackgroundObj != null) {
            // Keyed by the source child object. Example: if two Colorschemes copied with one cache
            // share the same LogoBackground instance, it is copied once and both new rows link to
            // that one copy.
            LogoBackground cachelogoBackground = (LogoBackground) cache.get(logoBackgroundObj);
            if (cachelogoBackground != null) {
                realmObject.setLogoBackground(cachelogoBackground);
            } else {
                // On a cache miss the child's copyOrUpdate is used, which may return the child
                // itself when it already lives in a Realm at this path.
                realmObject.setLogoBackground(LogoBackgroundRealmProxy.copyOrUpdate(realm, logoBackgroundObj, update, cache));
            }
        } else {
            // An explicit null keeps the copy's link empty.
            realmObject.setLogoBackground(null);
        }

        // Each of the remaining 25 links follows the same three cases: cached copy, fresh
        // copyOrUpdate, or null.
        FixedColorWhite fixedColourWhiteObj = newObject.getFixedColourWhite();
        if (fixedColourWhiteObj != null) {
            FixedColorWhite cachefixedColourWhite = (FixedColorWhite) cache.get(fixedColourWhiteObj);
            if (cachefixedColourWhite != null) {
                realmObject.setFixedColourWhite(cachefixedColourWhite);
            } else {
                realmObject.setFixedColourWhite(FixedColorWhiteRealmProxy.copyOrUpdate(realm, fixedColourWhiteObj, update, cache));
            }
        } else {
            realmObject.setFixedColourWhite(null);
        }

        FixedColorBlack fixedColourBlackObj = newObject.getFixedColourBlack();
        if (fixedColourBlackObj != null) {
            FixedColorBlack cachefixedColourBlack = (FixedColorBlack) cache.get(fixedColourBlackObj);
            if (cachefixedColourBlack != null) {
                realmObject.setFixedColourBlack(cachefixedColourBlack);
            } else {
                realmObject.setFixedColourBlack(FixedColorBlackRealmProxy.copyOrUpdate(realm, fixedColourBlackObj, update, cache));
            }
        } else {
            realmObject.setFixedColourBlack(null);
        }

        FixedColorGrey fixedColourGreyObj = newObject.getFixedColourGrey();
        if (fixedColourGreyObj != null) {
            FixedColorGrey cachefixedColourGrey = (FixedColorGrey) cache.get(fixedColourGreyObj);
            if (cachefixedColourGrey != null) {
                realmObject.setFixedColourGrey(cachefixedColourGrey);
            } else {
                realmObject.setFixedColourGrey(FixedColorGreyRealmProxy.copyOrUpdate(realm, fixedColourGreyObj, update, cache));
            }
        } else {
            realmObject.setFixedColourGrey(null);
        }

        FixedColorRed fixedColourRedObj = newObject.getFixedColourRed();
        if (fixedColourRedObj != null) {
            FixedColorRed cachefixedColourRed = (FixedColorRed) cache.get(fixedColourRedObj);
            if (cachefixedColourRed != null) {
                realmObject.setFixedColourRed(cachefixedColourRed);
            } else {
                realmObject.setFixedColourRed(FixedColorRedRealmProxy.copyOrUpdate(realm, fixedColourRedObj, update, cache));
            }
        } else {
            realmObject.setFixedColourRed(null);
        }

        FixedColorGreen fixedColourGreenObj = newObject.getFixedColourGreen();
        if (fixedColourGreenObj != null) {
            FixedColorGreen cachefixedColourGreen = (FixedColorGreen) cache.get(fixedColourGreenObj);
            if (cachefixedColourGreen != null) {
                realmObject.setFixedColourGreen(cachefixedColourGreen);
            } else {
                realmObject.setFixedColourGreen(FixedColorGreenRealmProxy.copyOrUpdate(realm, fixedColourGreenObj, update, cache));
            }
        } else {
            realmObject.setFixedColourGreen(null);
        }

        // The getter and setter used here are the fixedHyperlinkForeground ones, with the
        // FixedLinkForeground proxy doing the copying.
        FixedLinkForeground fixedHyperlinkForegroundObj = newObject.getFixedHyperlinkForeground();
        if (fixedHyperlinkForegroundObj != null) {
            FixedLinkForeground cachefixedHyperlinkForeground = (FixedLinkForeground) cache.get(fixedHyperlinkForegroundObj);
            if (cachefixedHyperlinkForeground != null) {
                realmObject.setFixedHyperlinkForeground(cachefixedHyperlinkForeground);
            } else {
                realmObject.setFixedHyperlinkForeground(FixedLinkForegroundRealmProxy.copyOrUpdate(realm, fixedHyperlinkForegroundObj, update, cache));
            }
        } else {
            realmObject.setFixedHyperlinkForeground(null);
        }

        FixedEntryFieldForeground fixedEntryFieldForegroundObj = newObject.getFixedEntryFieldForeground();
        if (fixedEntryFieldForegroundObj != null) {
            FixedEntryFieldForeground cachefixedEntryFieldForeground = (FixedEntryFieldForeground) cache.get(fixedEntryFieldForegroundObj);
            if (cachefixedEntryFieldForeground != null) {
                realmObject.setFixedEntryFieldForeground(cachefixedEntryFieldForeground);
            } else {
                realmObject.setFixedEntryFieldForeground(FixedEntryFieldForegroundRealmProxy.copyOrUpdate(realm, fixedEntryFieldForegroundObj, update, cache));
            }
        } else {
            realmObject.setFixedEntryFieldForeground(null);
        }

        FixedEntryFieldBackground fixedEntryFieldBackgroundObj = newObject.getFixedEntryFieldBackground();
        if (fixedEntryFieldBackgroundObj != null) {
            FixedEntryFieldBackground cachefixedEntryFieldBackground = (FixedEntryFieldBackground) cache.get(fixedEntryFieldBackgroundObj);
            if (cachefixedEntryFieldBackground != null) {
                realmObject.setFixedEntryFieldBackground(cachefixedEntryFieldBackground);
            } else {
                realmObject.setFixedEntryFieldBackground(FixedEntryFieldBackgroundRealmProxy.copyOrUpdate(realm, fixedEntryFieldBackgroundObj, update, cache));
            }
        } else {
            realmObject.setFixedEntryFieldBackground(null);
        }

        FixedForegroundTitle fixedForegroundTitleObj = newObject.getFixedForegroundTitle();
        if (fixedForegroundTitleObj != null) {
            FixedForegroundTitle cachefixedForegroundTitle = (FixedForegroundTitle) cache.get(fixedForegroundTitleObj);
            if (cachefixedForegroundTitle != null) {
                realmObject.setFixedForegroundTitle(cachefixedForegroundTitle);
            } else {
                realmObject.setFixedForegroundTitle(FixedForegroundTitleRealmProxy.copyOrUpdate(realm, fixedForegroundTitleObj, update, cache));
            }
        } else {
            realmObject.setFixedForegroundTitle(null);
        }

        FixedBackground fixedBackgroundObj = newObject.getFixedBackground();
        if (fixedBackgroundObj != null) {
            FixedBackground cachefixedBackground = (FixedBackground) cache.get(fixedBackgroundObj);
            if (cachefixedBackground != null) {
                realmObject.setFixedBackground(cachefixedBackground);
            } else {
                realmObject.setFixedBackground(FixedBackgroundRealmProxy.copyOrUpdate(realm, fixedBackgroundObj, update, cache));
            }
        } else {
            realmObject.setFixedBackground(null);
        }

        ElementBackground elementBackgroundObj = newObject.getElementBackground();
        if (elementBackgroundObj != null) {
            ElementBackground cacheelementBackground = (ElementBackground) cache.get(elementBackgroundObj);
            if (cacheelementBackground != null) {
                realmObject.setElementBackground(cacheelementBackground);
            } else {
                realmObject.setElementBackground(ElementBackgroundRealmProxy.copyOrUpdate(realm, elementBackgroundObj, update, cache));
            }
        } else {
            realmObject.setElementBackground(null);
        }

        ElementBody elementBodyObj = newObject.getElementBody();
        if (elementBodyObj != null) {
            ElementBody cacheelementBody = (ElementBody) cache.get(elementBodyObj);
            if (cacheelementBody != null) {
                realmObject.setElementBody(cacheelementBody);
            } else {
                realmObject.setElementBody(ElementBodyRealmProxy.copyOrUpdate(realm, elementBodyObj, update, cache));
            }
        } else {
            realmObject.setElementBody(null);
        }

        ElementTitle elementTitleObj = newObject.getElementTitle();
        if (elementTitleObj != null) {
            ElementTitle cacheelementTitle = (ElementTitle) cache.get(elementTitleObj);
            if (cacheelementTitle != null) {
                realmObject.setElementTitle(cacheelementTitle);
            } else {
                realmObject.setElementTitle(ElementTitleRealmProxy.copyOrUpdate(realm, elementTitleObj, update, cache));
            }
        } else {
            realmObject.setElementTitle(null);
        }

        ButtonBackgroundInactive buttonBackgroundInactiveObj = newObject.getButtonBackgroundInactive();
        if (buttonBackgroundInactiveObj != null) {
            ButtonBackgroundInactive cachebuttonBackgroundInactive = (ButtonBackgroundInactive) cache.get(buttonBackgroundInactiveObj);
            if (cachebuttonBackgroundInactive != null) {
                realmObject.setButtonBackgroundInactive(cachebuttonBackgroundInactive);
            } else {
                realmObject.setButtonBackgroundInactive(ButtonBackgroundInactiveRealmProxy.copyOrUpdate(realm, buttonBackgroundInactiveObj, update, cache));
            }
        } else {
            realmObject.setButtonBackgroundInactive(null);
        }

        ButtonForegroundInactive buttonForegroundInactiveObj = newObject.getButtonForegroundInactive();
        if (buttonForegroundInactiveObj != null) {
            ButtonForegroundInactive cachebuttonForegroundInactive = (ButtonForegroundInactive) cache.get(buttonForegroundInactiveObj);
            if (cachebuttonForegroundInactive != null) {
                realmObject.setButtonForegroundInactive(cachebuttonForegroundInactive);
            } else {
                realmObject.setButtonForegroundInactive(ButtonForegroundInactiveRealmProxy.copyOrUpdate(realm, buttonForegroundInactiveObj, update, cache));
            }
        } else {
            realmObject.setButtonForegroundInactive(null);
        }

        ButtonBackgroundActive buttonBackgroundActiveObj = newObject.getButtonBackgroundActive();
        if (buttonBackgroundActiveObj != null) {
            ButtonBackgroundActive cachebuttonBackgroundActive = (ButtonBackgroundActive) cache.get(buttonBackgroundActiveObj);
            if (cachebuttonBackgroundActive != null) {
                realmObject.setButtonBackgroundActive(cachebuttonBackgroundActive);
            } else {
                realmObject.setButtonBackgroundActive(ButtonBackgroundActiveRealmProxy.copyOrUpdate(realm, buttonBackgroundActiveObj, update, cache));
            }
        } else {
            realmObject.setButtonBackgroundActive(null);
        }

        ButtonForegroundActive buttonForegroundActiveObj = newObject.getButtonForegroundActive();
        if (buttonForegroundActiveObj != null) {
            ButtonForegroundActive cachebuttonForegroundActive = (ButtonForegroundActive) cache.get(buttonForegroundActiveObj);
            if (cachebuttonForegroundActive != null) {
                realmObject.setButtonForegroundActive(cachebuttonForegroundActive);
            } else {
                realmObject.setButtonForegroundActive(ButtonForegroundActiveRealmProxy.copyOrUpdate(realm, buttonForegroundActiveObj, update, cache));
            }
        } else {
            realmObject.setButtonForegroundActive(null);
        }

        BackgroundOverlay backgroundOverlayObj = newObject.getBackgroundOverlay();
        if (backgroundOverlayObj != null) {
            BackgroundOverlay cachebackgroundOverlay = (BackgroundOverlay) cache.get(backgroundOverlayObj);
            if (cachebackgroundOverlay != null) {
                realmObject.setBackgroundOverlay(cachebackgroundOverlay);
            } else {
                realmObject.setBackgroundOverlay(BackgroundOverlayRealmProxy.copyOrUpdate(realm, backgroundOverlayObj, update, cache));
            }
        } else {
            realmObject.setBackgroundOverlay(null);
        }

        DrawerBackground drawerBackgroundObj = newObject.getDrawerBackground();
        if (drawerBackgroundObj != null) {
            DrawerBackground cachedrawerBackground = (DrawerBackground) cache.get(drawerBackgroundObj);
            if (cachedrawerBackground != null) {
                realmObject.setDrawerBackground(cachedrawerBackground);
            } else {
                realmObject.setDrawerBackground(DrawerBackgroundRealmProxy.copyOrUpdate(realm, drawerBackgroundObj, update, cache));
            }
        } else {
            realmObject.setDrawerBackground(null);
        }

        DrawerForeground drawerForegroundObj = newObject.getDrawerForeground();
        if (drawerForegroundObj != null) {
            DrawerForeground cachedrawerForeground = (DrawerForeground) cache.get(drawerForegroundObj);
            if (cachedrawerForeground != null) {
                realmObject.setDrawerForeground(cachedrawerForeground);
            } else {
                realmObject.setDrawerForeground(DrawerForegroundRealmProxy.copyOrUpdate(realm, drawerForegroundObj, update, cache));
            }
        } else {
            realmObject.setDrawerForeground(null);
        }

        DrawerHighlightBackground drawerHighlightBackgroundObj = newObject.getDrawerHighlightBackground();
        if (drawerHighlightBackgroundObj != null) {
            DrawerHighlightBackground cachedrawerHighlightBackground = (DrawerHighlightBackground) cache.get(drawerHighlightBackgroundObj);
            if (cachedrawerHighlightBackground != null) {
                realmObject.setDrawerHighlightBackground(cachedrawerHighlightBackground);
            } else {
                realmObject.setDrawerHighlightBackground(DrawerHighlightBackgroundRealmProxy.copyOrUpdate(realm, drawerHighlightBackgroundObj, update, cache));
            }
        } else {
            realmObject.setDrawerHighlightBackground(null);
        }

        HeaderBackground headerBackgroundObj = newObject.getHeaderBackground();
        if (headerBackgroundObj != null) {
            HeaderBackground cacheheaderBackground = (HeaderBackground) cache.get(headerBackgroundObj);
            if (cacheheaderBackground != null) {
                realmObject.setHeaderBackground(cacheheaderBackground);
            } else {
                realmObject.setHeaderBackground(HeaderBackgroundRealmProxy.copyOrUpdate(realm, headerBackgroundObj, update, cache));
            }
        } else {
            realmObject.setHeaderBackground(null);
        }

        HeaderForeground headerForegroundObj = newObject.getHeaderForeground();
        if (headerForegroundObj != null) {
            HeaderForeground cacheheaderForeground = (HeaderForeground) cache.get(headerForegroundObj);
            if (cacheheaderForeground != null) {
                realmObject.setHeaderForeground(cacheheaderForeground);
            } else {
                realmObject.setHeaderForeground(HeaderForegroundRealmProxy.copyOrUpdate(realm, headerForegroundObj, update, cache));
            }
        } else {
            realmObject.setHeaderForeground(null);
        }

        HeaderTabBackground headerTabBackgroundObj = newObject.getHeaderTabBackground();
        if (headerTabBackgroundObj != null) {
            HeaderTabBackground cacheheaderTabBackground = (HeaderTabBackground) cache.get(headerTabBackgroundObj);
            if (cacheheaderTabBackground != null) {
                realmObject.setHeaderTabBackground(cacheheaderTabBackground);
            } else {
                realmObject.setHeaderTabBackground(HeaderTabBackgroundRealmProxy.copyOrUpdate(realm, headerTabBackgroundObj, update, cache));
            }
        } else {
            realmObject.setHeaderTabBackground(null);
        }

        HeaderTabForeground headerTabForegroundObj = newObject.getHeaderTabForeground();
        if (headerTabForegroundObj != null) {
            HeaderTabForeground cacheheaderTabForeground = (HeaderTabForeground) cache.get(headerTabForegroundObj);
            if (cacheheaderTabForeground != null) {
                realmObject.setHeaderTabForeground(cacheheaderTabForeground);
            } else {
                realmObject.setHeaderTabForeground(HeaderTabForegroundRealmProxy.copyOrUpdate(realm, headerTabForegroundObj, update, cache));
            }
        } else {
            realmObject.setHeaderTabForeground(null);
        }

        // Returns the new managed copy; later changes made to the standalone source are not
        // reflected in it.
        return realmObject;
    }

    /**
     * Builds a standalone Colorscheme from a managed one, following links up to maxDepth. Children
     * are visited at currentDepth + 1, and any object past maxDepth becomes null. Example with
     * currentDepth 0 and maxDepth 1: this object and its 26 linked children are copied, but every
     * link of those children, at depth 2, comes back null. The cache holds one standalone copy per
     * managed object together with the shallowest depth it was reached at.
     */
    public static Colorscheme createDetachedCopy(Colorscheme realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        Colorscheme standaloneObject;
        // A null source or a depth past maxDepth yields null; with maxDepth 0 only this object is
        // copied and all 26 of its links come out null.
        if (currentDepth <= maxDepth && realmObject != null) {
            CacheData<Colorscheme> cachedObject = (CacheData) cache.get(realmObject);
            if (cachedObject != null) {
                // Reuse cached object or recreate it because it was encountered at a lower depth.
                if (currentDepth >= cachedObject.minDepth) {
                    return cachedObject.object;
                } else {
                    standaloneObject = cachedObject.object;
                    cachedObject.minDepth = currentDepth;
                }
            } else {
                standaloneObject = new Colorscheme();
                // Cached before its links are filled, so a cycle back to this object stops at the
                // cached copy instead of recursing.
                cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
            }
            // Every link is set, including on a reused object, to the result of the child's own
            // createDetachedCopy one level deeper.
            standaloneObject.setLogoBackground(LogoBackgroundRealmProxy.createDetachedCopy(realmObject.getLogoBackground(), currentDepth + 1, maxDepth, cache));
            standaloneObject.setFixedColourWhite(FixedColorWhiteRealmProxy.createDetachedCopy(realmObject.getFixedColourWhite(), currentDepth + 1, maxDepth, cache));
            standaloneObject.setFixedColourBlack(FixedColorBlackRealmProxy.createDetachedCopy(realmObject.getFixedColourBlack(), currentDepth + 1, maxDepth, cache));
            standaloneObject.setFixedColourGrey(FixedColorGreyRealmProxy.createDetachedCopy(realmObject.getFixedColourGrey(), currentDepth + 1, maxDepth, cache));
            standaloneObject.setFixedColourRed(FixedColorRedRealmProxy.createDetachedCopy(realmObject.getFixedColourRed(), currentDepth + 1, maxDepth, cache));
            standaloneObject.setFixedColourGreen(FixedColorGreenRealmProxy.createDetachedCopy(realmObject.getFixedColourGreen(), currentDepth + 1, maxDepth, cache));
            standaloneObject.setFixedHyperlinkForeground(FixedLinkForegroundRealmProxy.createDetachedCopy(realmObject.getFixedHyperlinkForeground(), currentDepth + 1, maxDepth, cache));
            standaloneObject.setFixedEntryFieldForeground(FixedEntryFieldForegroundRealmProxy.createDetachedCopy(realmObject.getFixedEntryFieldForeground(), currentDepth + 1, maxDepth, cache));
            standaloneObject.setFixedEntryFieldBackground(FixedEntryFieldBackgroundRealmProxy.createDetachedCopy(realmObject.getFixedEntryFieldBackground(), currentDepth + 1, maxDepth, cache));
            standaloneObject.setFixedForegroundTitle(FixedForegroundTitleRealmProxy.createDetachedCopy(realmObject.getFixedForegroundTitle(), currentDepth + 1, maxDepth, cache));
            standaloneObject.setFixedBackground(FixedBackgroundRealmProxy.createDetachedCopy(realmObject.getFixedBackground(), currentDepth + 1, maxDepth, cache));
            standaloneObject.setElementBackground(ElementBackgroundRealmProxy.createDetachedCopy(realmObject.getElementBackground(), currentDepth + 1, maxDepth, cache));
            standaloneObject.setElementBody(ElementBodyRealmProxy.createDetachedCopy(realmObject.getElementBody(), currentDepth + 1, maxDepth, cache));
            standaloneObject.setElementTitle(ElementTitleRealmProxy.createDetachedCopy(realmObject.getElementTitle(), currentDepth + 1, maxDepth, cache));
            standaloneObject.setButtonBackgroundInactive(ButtonBackgroundInactiveRealmProxy.createDetachedCopy(realmObject.getButtonBackgroundInactive(), currentDepth + 1, maxDepth, cache));
            standaloneObject.setButtonForegroundInactive(ButtonForegroundInactiveRealmProxy.createDetachedCopy(realmObject.getButtonForegroundInactive(), currentDepth + 1, maxDepth, cache));
            standaloneObject.setButtonBackgroundActive(ButtonBackgroundActiveRealmProxy.createDetachedCopy(realmObject.getButtonBackgroundActive(), currentDepth + 1, maxDepth, cache));
            standaloneObject.setButtonForegroundActive(ButtonForegroundActiveRealmProxy.createDetachedCopy(realmObject.getButtonForegroundActive(), currentDepth + 1, maxDepth, cache));
            standaloneObject.setBackgroundOverlay(BackgroundOverlayRealmProxy.createDetachedCopy(realmObject.getBackgroundOverlay(), currentDepth + 1, maxDepth, cache));
            standaloneObject.setDrawerBackground(DrawerBackgroundRealmProxy.createDetachedCopy(realmObject.getDrawerBackground(), currentDepth + 1, maxDepth, cache));
            standaloneObject.setDrawerForeground(DrawerForegroundRealmProxy.createDetachedCopy(realmObject.getDrawerForeground(), currentDepth + 1, maxDepth, cache));
            standaloneObject.setDrawerHighlightBackground(DrawerHighlightBackgroundRealmProxy.createDetachedCopy(realmObject.getDrawerHighlightBackground(), currentDepth + 1, maxDepth, cache));
            standaloneObject.setHeaderBackground(HeaderBackgroundRealmProxy.createDetachedCopy(realmObject.getHeaderBackground(), currentDepth + 1, maxDepth, cache));
            standaloneObject.setHeaderForeground(HeaderForegroundRealmProxy.createDetachedCopy(realmObject.getHeaderForeground(), currentDepth + 1, maxDepth, cache));
            standaloneObject.setHeaderTabBackground(HeaderTabBackgroundRealmProxy.createDetachedCopy(realmObject.getHeaderTabBackground(), currentDepth + 1, maxDepth, cache));
            standaloneObject.setHeaderTabForeground(HeaderTabForegroundRealmProxy.createDetachedCopy(realmObject.getHeaderTabForeground(), currentDepth + 1, maxDepth, cache));
        } else {
            standaloneObject = null;
        }
        return standaloneObject;
    }

    /**
     * Describes the object without following links: each field prints its target class name when
     * set, or null. Example output begins Colorscheme =
     * [{logoBackground:null},{fixedColourWhite:FixedColorWhite}, and ends with a closing bracket.
     * Validity is checked first, so an invalid object prints Invalid object before any getter
     * runs.
     */
    @Override
    public String toString() {
        if (!isValid()) { return "Invalid object"; }
        StringBuilder stringBuilder = new StringBuilder("Colorscheme = [");
        stringBuilder.append("{logoBackground:");
        stringBuilder.append(getLogoBackground() != null ? "LogoBackground" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fixedColourWhite:");
        stringBuilder.append(getFixedColourWhite() != null ? "FixedColorWhite" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fixedColourBlack:");
        stringBuilder.append(getFixedColourBlack() != null ? "FixedColorBlack" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fixedColourGrey:");
        stringBuilder.append(getFixedColourGrey() != null ? "FixedColorGrey" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fixedColourRed:");
        stringBuilder.append(getFixedColourRed() != null ? "FixedColorRed" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fixedColourGreen:");
        stringBuilder.append(getFixedColourGreen() != null ? "FixedColorGreen" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fixedHyperlinkForeground:");
        // The class name printed for fixedHyperlinkForeground is FixedLinkForeground, matching the
        // target type rather than the field name.
        stringBuilder.append(getFixedHyperlinkForeground() != null ? "FixedLinkForeground" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fixedEntryFieldForeground:");
        stringBuilder.append(getFixedEntryFieldForeground() != null ? "FixedEntryFieldForeground" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fixedEntryFieldBackground:");
        stringBuilder.append(getFixedEntryFieldBackground() != null ? "FixedEntryFieldBackground" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fixedForegroundTitle:");
        stringBuilder.append(getFixedForegroundTitle() != null ? "FixedForegroundTitle" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fixedBackground:");
        stringBuilder.append(getFixedBackground() != null ? "FixedBackground" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{elementBackground:");
        stringBuilder.append(getElementBackground() != null ? "ElementBackground" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{elementBody:");
        stringBuilder.append(getElementBody() != null ? "ElementBody" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{elementTitle:");
        stringBuilder.append(getElementTitle() != null ? "ElementTitle" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{buttonBackgroundInactive:");
        stringBuilder.append(getButtonBackgroundInactive() != null ? "ButtonBackgroundInactive" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{buttonForegroundInactive:");
        stringBuilder.append(getButtonForegroundInactive() != null ? "ButtonForegroundInactive" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{buttonBackgroundActive:");
        stringBuilder.append(getButtonBackgroundActive() != null ? "ButtonBackgroundActive" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{buttonForegroundActive:");
        stringBuilder.append(getButtonForegroundActive() != null ? "ButtonForegroundActive" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{backgroundOverlay:");
        stringBuilder.append(getBackgroundOverlay() != null ? "BackgroundOverlay" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{drawerBackground:");
        stringBuilder.append(getDrawerBackground() != null ? "DrawerBackground" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{drawerForeground:");
        stringBuilder.append(getDrawerForeground() != null ? "DrawerForeground" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{drawerHighlightBackground:");
        stringBuilder.append(getDrawerHighlightBackground() != null ? "DrawerHighlightBackground" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{headerBackground:");
        stringBuilder.append(getHeaderBackground() != null ? "HeaderBackground" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{headerForeground:");
        stringBuilder.append(getHeaderForeground() != null ? "HeaderForeground" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{headerTabBackground:");
        stringBuilder.append(getHeaderTabBackground() != null ? "HeaderTabBackground" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{headerTabForeground:");
        stringBuilder.append(getHeaderTabForeground() != null ? "HeaderTabForeground" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes identity, not content: Realm path, table name and row index, combined with the usual
     * 17 and 31 scheme, from the same three values equals compares. Two proxies for the same row
     * hash alike even if built separately, and changing a link does not change the hash.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        // A null path or table name contributes 0 rather than throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits: index 5 gives 5, while 4294967299 (2^32 + 3)
        // gives (2^32 + 3) XOR 1 = 2^32 + 2, whose low 32 bits are 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only to another ColorschemeRealmProxy with the same Realm path, table name and row
     * index. The getClass comparison means a standalone Colorscheme never equals a proxy, even
     * with identical links.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ColorschemeRealmProxy aColorscheme = (ColorschemeRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aColorscheme.realm.getPath();
        // Null-tolerant comparison: two null paths count as equal, a null and a non-null path do
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aColorscheme.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, once path and table name agree.
        if (row.getIndex() != aColorscheme.row.getIndex()) return false;

        return true;
    }

}
