/*
 * Extends Element with the item's tag, texts and its lists of images, variations and options. The
 * parcel layout is Element's three strings followed by these fields. The parcel constructor passes
 * the parcel to Element(Parcel), which calls the overridden readFromParcel; that method reads the
 * base strings first, then this class's fields.
 */
package com.tormelio.kurzbyjaco.modules.webshop.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Item variant of Element: a product with its price tag, texts, images, variations and options.
 */
public class ItemElement extends Element {

    /**
     * Element type value that marks an item entry.
     */
    public static final String ELEMENT_TYPE_TAG = "item";

    public static final Parcelable.Creator<ItemElement> CREATOR = new Parcelable.Creator<ItemElement>() {
        @Override
        public ItemElement createFromParcel(Parcel in) {
            return new ItemElement(in);
        }

        @Override
        public ItemElement[] newArray(int size) {
            return new ItemElement[size];
        }
    };

    private String tag;
    private String summary;
    private String description;
    private List<Image> images;
    private List<Variation> variations;
    private List<Option> options;

    public ItemElement() {
    }

    /**
     * readFromParcel runs inside the superclass constructor, so any field initialiser added to
     * this class would run afterwards and overwrite the values just read.
     */
    public ItemElement(Parcel in) {
        super(in);
    }

    @Override
    protected void readFromParcel(Parcel in) {
        // The base fields come first, matching the super call at the start of writeToParcel.
        super.readFromParcel(in);
        tag = in.readString();
        summary = in.readString();
        description = in.readString();
        // Each list is rebuilt with its element type's CREATOR, and a null list written by
        // writeTypedList comes back as null.
        images = in.createTypedArrayList(Image.CREATOR);
        variations = in.createTypedArrayList(Variation.CREATOR);
        options = in.createTypedArrayList(Option.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(tag);
        dest.writeString(summary);
        dest.writeString(description);
        dest.writeTypedList(images);
        dest.writeTypedList(variations);
        dest.writeTypedList(options);
    }

    public String getTag() {
        return tag;
    }

    public String getSummary() {
        return summary;
    }

    public String getDescription() {
        return description;
    }

    public List<Image> getImages() {
        return images;
    }

    public List<Variation> getVariations() {
        return variations;
    }

    public List<Option> getOptions() {
        return options;
    }
}
