/*
 * Holds one deal as Gson reads it from the server, as built from a DealRealm, or as passed between
 * Android components as a Parcelable. Gson fills the fields by name, and the JSON key userlimit
 * feeds userLimit. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order, with booleans as single bytes and the image as a nested Parcelable, so a new field
 * has to go in at the same place in both. DealRootModel filters lists of these objects, and
 * DealAdapter reads them to fill list rows.
 */
package com.tormelio.kurzbyjaco.modules.deal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.tormelio.kurzbyjaco.api.user.DealRealm;
import com.tormelio.kurzbyjaco.modules.image.RQImage;

public class Deal implements Parcelable {

    private int id;
    private String added;
    private String start;
    private String end;
    private String expiration;
    private boolean removed;
    private boolean enabled;
    private String name;
    private String description;
    private String disclaimer;
    /**
     * Amount in the currency that DealAdapter shows; a price of 0 with no credits shows as the
     * free text in home rows.
     */
    private double price;
    /**
     * Credit cost; DealRootModel.getHomeDeals rewrites 0 or less to -1, and
     * DealRootModel.getLoyaltyDeals leaves out deals below 0.
     */
    private int credits;
    @SerializedName("userlimit")
    private int userLimit;
    private int stock;
    private String url;
    private String file;
    private int position;
    /**
     * Image of the deal; when it is null, DealAdapter clears the row's picture.
     */
    private RQImage src;

    /**
     * Starts every string empty and every number at 0 rather than null, so a deal that Gson fills
     * only in part still gives text to the getters; src is the one field left null.
     */
    public Deal() {
        id = 0;
        added = "";
        start = "";
        end = "";
        expiration = "";
        removed = false;
        enabled = false;
        name = "";
        description = "";
        disclaimer = "";
        price = 0;
        credits = 0;
        userLimit = 0;
        stock = 0;
        url = "";
        file = "";
        position = 0;
    }

    /**
     * Reads in exactly the order writeToParcel writes. A byte of 1 means true and any other value
     * means false, and the image is read with RQImage's class loader so that its creator can be
     * found.
     */
    public Deal(Parcel in) {
        id = in.readInt();
        added = in.readString();
        start = in.readString();
        end = in.readString();
        expiration = in.readString();
        removed = in.readByte() == 1;
        enabled = in.readByte() == 1;
        name = in.readString();
        description = in.readString();
        disclaimer = in.readString();
        price = in.readDouble();
        credits = in.readInt();
        userLimit = in.readInt();
        stock = in.readInt();
        url = in.readString();
        file = in.readString();
        position = in.readInt();
        src = in.readParcelable(RQImage.class.getClassLoader());
    }

    public Deal(int id, String added, String start, String end, String expiration, boolean removed, boolean enabled, String name, String description, String disclaimer, double price, int credits, int userlimit, int stock, String url, String file, int position, RQImage src) {
        this.id = id;
        this.added = added;
        this.start = start;
        this.end = end;
        this.expiration = expiration;
        this.removed = removed;
        this.enabled = enabled;
        this.name = name;
        this.description = description;
        this.disclaimer = disclaimer;
        this.price = price;
        this.credits = credits;
        this.userLimit = userlimit;
        this.stock = stock;
        this.url = url;
        this.file = file;
        this.position = position;
        this.src = src;
    }

    /**
     * Copies the fields up to credits and the image. userLimit, stock and position stay 0; url and
     * file stay null.
     */
    public Deal(DealRealm dealRealm) {
        id = dealRealm.getId();
        added = dealRealm.getAdded();
        start = dealRealm.getStart();
        end = dealRealm.getEnd();
        expiration = dealRealm.getExpiration();
        removed = dealRealm.isRemoved();
        enabled = dealRealm.isEnabled();
        name = dealRealm.getName();
        description = dealRealm.getDescription();
        disclaimer = dealRealm.getDisclaimer();
        price = dealRealm.getPrice();
        credits = dealRealm.getCredits();
        // A fresh RQImage receives the stored image and thumb, so the deal keeps no reference to
        // the DealRealm's image object; with no stored image, src stays null.
        if (dealRealm.getSrc() != null) {
            src = new RQImage();
            src.setImage(dealRealm.getSrc().getImage());
            src.setThumb(dealRealm.getSrc().getThumb());
        }
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setRemoved(boolean removed) {
        this.removed = removed;
    }


    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setCredits(int credits) {
        this.credits = credits;
    }

    public void setUserLimit(int userLimit) {
        this.userLimit = userLimit;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSrc(RQImage src) {
        this.src = src;
    }

    public int getId() {
        return id;
    }

    public String getAdded() {
        return added;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getExpiration() {
        return expiration;
    }

    public boolean isRemoved() {
        return removed;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public double getPrice() {
        return price;
    }

    public int getCredits() {
        return credits;
    }

    public int getUserLimit() {
        return userLimit;
    }

    public int getStock() {
        return stock;
    }

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }

    public int getPosition() {
        return position;
    }

    public RQImage getSrc() {
        return src;
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout that Deal(Parcel) reads back; a mismatch here
        // shifts every field that follows.
        dest.writeInt(id);
        dest.writeString(added);
        dest.writeString(start);
        dest.writeString(end);
        dest.writeString(expiration);
        dest.writeByte((byte) (removed ? 1 : 0));
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(disclaimer);
        dest.writeDouble(price);
        dest.writeInt(credits);
        dest.writeInt(userLimit);
        dest.writeInt(stock);
        dest.writeString(url);
        dest.writeString(file);
        dest.writeInt(position);
        // A null src is written as a null marker and comes back as null in the constructor.
        dest.writeParcelable(src, flags);
    }

    /**
     * Lets Android rebuild deals and deal arrays from a parcel, which DealRootModel's readList
     * needs when it unpacks its lists.
     */
    public static final Creator<Deal> CREATOR = new Creator<Deal>() {
        @Override
        public Deal createFromParcel(Parcel in) {
            return new Deal(in);
        }

        @Override
        public Deal[] newArray(int size) {
            return new Deal[size];
        }
    };
}
