/*
 * Element subtype for a category that adds an Image and can travel in an Android Parcel.
 * writeToParcel writes the superclass fields and then the image, and readFromParcel reads them
 * back in that same order, so the two methods must change together.
 */
package com.tormelio.kurzbyjaco.modules.webshop.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoryElement extends Element {

    /**
     * Same text as ElementDeserializer's CATEGORY value, the type value that selects this class
     * when parsing.
     */
    public static final String ELEMENT_TYPE_TAG = "category";

    public CategoryElement() {
    }

    public CategoryElement(String type, String uid, String name, Image image) {
        super(type, uid, name);
        this.image = image;
    }

    /**
     * Implementation of CREATOR which creates instance of a parcelable
     */
    public static final Parcelable.Creator<CategoryElement> CREATOR = new Parcelable.Creator<CategoryElement>() {
        @Override
        public CategoryElement createFromParcel(Parcel in) {
            return new CategoryElement(in);
        }

        @Override
        public CategoryElement[] newArray(int size) {
            return new CategoryElement[size];
        }
    };

    private Image image;

    public CategoryElement(Parcel in) {
        super(in);
    }

    @Override
    protected void readFromParcel(Parcel in) {
        // The superclass fields come first because writeToParcel wrote them first. The image is
        // read with Image's class loader so that its creator can be found.
        super.readFromParcel(in);
        image = in.readParcelable(Image.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(image, flags);
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }
}
