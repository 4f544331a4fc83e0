/*
 * Realm model of one cart line: item uid and texts, image URLs, count, unit price and the chosen
 * variations and options as Realm lists. Because price is per piece, a line with count 3 and price
 * 4.50 stands for 13.50. Setters on a managed line need an open write transaction.
 */
package com.tormelio.kurzbyjaco.modules.webshop.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * RealmItemElement - one line of the shopping cart: an item with its chosen variation and options,
 * the count and the unit price.
 */
public class RealmItemElement extends RealmObject {
    private String uid;
    private String name;
    private String description;
    /**
     * Number of pieces in the line. Nothing here bounds it, so 0 or a negative value can be
     * stored.
     */
    private int count;
    /** Price of one piece, options included. */
    private double price;
    private String imageThumbUrl;
    private String imageUrl;
    private RealmList<RealmVariation> variations;
    private RealmList<RealmOption> options;

    /**
     * Both lists start empty, not null, so an unmanaged line can take variations and options
     * before it is stored in a Realm.
     */
    public RealmItemElement() {
        variations = new RealmList<>();
        options = new RealmList<>();
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getImageThumbUrl() {
        return imageThumbUrl;
    }

    public void setImageThumbUrl(String imageThumbUrl) {
        this.imageThumbUrl = imageThumbUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public RealmList<RealmVariation> getVariations() {
        return variations;
    }

    /**
     * Replaces the whole list, so passing null leaves the line without a variation list.
     */
    public void setVariations(RealmList<RealmVariation> variations) {
        this.variations = variations;
    }

    public RealmList<RealmOption> getOptions() {
        return options;
    }

    /**
     * Same as setVariations: passing null leaves the line without an option list.
     */
    public void setOptions(RealmList<RealmOption> options) {
        this.options = options;
    }
}
