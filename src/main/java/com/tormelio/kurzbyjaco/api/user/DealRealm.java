/*
 * Stores, in the user Realm, the deal behind a voucher: its time strings, flags, texts, price,
 * credit cost and picture. VoucherRealm points at it, and Voucher wraps it in a Parcelable Deal
 * when a voucher is handed to a screen. Because id is the primary key, saving a deal with an id
 * already stored overwrites that row.
 */
package com.tormelio.kurzbyjaco.api.user;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * DealRealm - the deal a voucher was bought for, as stored in the user Realm; Deal is its Parcelable
 * twin.
 */
public class DealRealm extends RealmObject {
    /** Vouchers of the same deal share one row, updated by this key. */
    @PrimaryKey
    private int id;
    /**
     * The four time values are kept as the server's strings; nothing here parses them, so any
     * comparison needs them parsed first.
     */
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
     * The money price and the credit count are separate fields; neither is derived from the other
     * here.
     */
    private double price;
    private int credits;
    /**
     * Thumbnail and full image URLs of the deal picture; null when no picture has been linked.
     */
    private RQImageRealm src;

    public DealRealm() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAdded() {
        return added;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void setRemoved(boolean removed) {
        this.removed = removed;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getCredits() {
        return credits;
    }

    public void setCredits(int credits) {
        this.credits = credits;
    }

    public RQImageRealm getSrc() {
        return src;
    }

    public void setSrc(RQImageRealm src) {
        this.src = src;
    }
}
