/*
 * Realm object holding the customer fields of a delivery or pickup form: name, email, phone,
 * street with house number, city and postal code. It has no primary key, so a Realm can hold
 * several instances. Setters on a managed instance need an open write transaction. It has no
 * country field, unlike DeliveryQuery.
 */
package com.tormelio.kurzbyjaco.modules.webshop.model;

import io.realm.RealmObject;

/**
 * RealmDeliveryData - the customer data last entered for a delivery or pickup, kept in the cart Realm.
 */
public class RealmDeliveryData extends RealmObject {
    private String firstName;
    private String lastName;
    private String email;
    private String phone;
    private String address;
    private String housenr;
    private String city;
    private String zipCode;

    /**
     * Realm needs a public no-argument constructor to build instances.
     */
    public RealmDeliveryData() {
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHousenr() {
        return housenr;
    }

    public void setHousenr(String housenr) {
        this.housenr = housenr;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
