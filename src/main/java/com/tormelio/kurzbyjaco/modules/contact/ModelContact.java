/*
 * A Realm-stored contact whose fields are optional strings plus two coordinates, each read and
 * written through plain accessors with no checks. The strings start as null, while both
 * coordinates start at -1 rather than 0.
 */
package com.tormelio.kurzbyjaco.modules.contact;

import io.realm.RealmObject;

/**
 * ModelContact - one contact of a contact module: address, phone numbers, e-mail and position.
 */
public class ModelContact extends RealmObject {
    private String name;
    private String address;
    /**
     * The postal code is kept as a string, so leading zeros such as in "01067" survive.
     */
    private String postalcode;
    private String city;
    private String country;
    /**
     * The e-mail, mobile and phone values are stored exactly as given; nothing here checks their
     * format.
     */
    private String email;
    private String mobile;
    private String phone;
    private String comment;
    /** -1 marks a contact without coordinates. */
    private double latitude = -1;
    /**
     * Longitude gets the same -1 default on its own; a contact given only a latitude still reads
     * -1 here.
     */
    private double longitude = -1;

    /**
     * Realm needs this public no-arg constructor; it leaves every string null and both coordinates
     * at -1.
     */
    public ModelContact() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
