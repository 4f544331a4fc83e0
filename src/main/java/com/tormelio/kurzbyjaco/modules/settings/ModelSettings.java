/*
 * Holds the server-provided terms and privacy settings and lets them travel between activities as
 * a Parcelable Intent extra. The Parcel constructor reads the fields in the same order
 * writeToParcel writes them: first the display flag as one byte, then terms, htmlterms, privacy
 * and htmlprivacy as strings. CREATOR rebuilds instances through that constructor.
 */
package com.tormelio.kurzbyjaco.modules.settings;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelSettings implements Parcelable {

    private Boolean displayTerms;
    private String terms;
    private String htmlterms;

    public ModelSettings(Boolean displayTerms, String terms, String htmlterms, String privacy, String htmlprivacy) {
        this.displayTerms = displayTerms;
        this.terms = terms;
        this.htmlterms = htmlterms;
        this.privacy = privacy;
        this.htmlprivacy = htmlprivacy;
    }

    public ModelSettings(Parcel in) {
        // Only the byte 1 reads back as true; writeToParcel writes 1 for true and 0 for false.
        displayTerms = in.readByte() == 1;
        terms = in.readString();
        htmlterms = in.readString();
        privacy = in.readString();
        htmlprivacy = in.readString();
    }

    public Boolean getDisplayTerms() {
        return displayTerms;
    }

    public void setDisplayTerms(Boolean displayTerms) {
        this.displayTerms = displayTerms;
    }

    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public String getHtmlterms() {
        return htmlterms;
    }

    public void setHtmlterms(String htmlterms) {
        this.htmlterms = htmlterms;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    private String privacy;
    private String htmlprivacy;

    /**
     * Android looks for a public static field with exactly this name when it unparcels the class,
     * so it must not be renamed.
     */
    public static final Creator<ModelSettings> CREATOR = new Creator<ModelSettings>() {
        @Override
        public ModelSettings createFromParcel(Parcel in) {
            return new ModelSettings(in);
        }

        @Override
        public ModelSettings[] newArray(int size) {
            return new ModelSettings[size];
        }
    };

    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public String getHtmlprivacy() {
        return htmlprivacy;
    }

    public void setHtmlprivacy(String htmlprivacy) {
        this.htmlprivacy = htmlprivacy;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to the order or number of writes here needs the same change in the Parcel
        // constructor, or values would be read into the wrong fields.
        dest.writeByte((byte)(displayTerms? 1 : 0));
        dest.writeString(getTerms());
        dest.writeString(getHtmlterms());
        dest.writeString(getPrivacy());
        dest.writeString(getHtmlprivacy());
    }
}
