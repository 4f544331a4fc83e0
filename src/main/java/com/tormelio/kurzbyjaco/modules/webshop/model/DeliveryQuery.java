/*
 * Customer and address part of a purchase request. It has no getters, so its values leave the
 * object only through reflection-based serialisation such as Gson, which uses the field names as
 * JSON keys unless a naming policy changes them.
 */
package com.tormelio.kurzbyjaco.modules.webshop.model;

/**
 * Customer and address part of a purchase request. Pickup orders leave the address fields null.
 */
public class DeliveryQuery {

    private String firstname;
    private String lastname;
    private String email;
    private String phone;
    private String address;
    private String housenr;
    private String zipcode;
    private String city;
    private String country;

    /**
     * All nine arguments are Strings stored in the order given, so the compiler cannot catch two
     * swapped arguments such as zipcode and city.
     */
    public DeliveryQuery(String firstname, String lastname, String email, String phone, String address,
                         String housenr, String zipcode, String city, String country) {
        this.firstname = firstname;
        this.lastname = lastname;
        this.email = email;
        this.phone = phone;
        this.address = address;
        this.housenr = housenr;
        this.zipcode = zipcode;
        this.city = city;
        this.country = country;
    }
}
