/*
 * Bean holding a shop's id, country, delivery and payment, stored by Realm and moved through
 * Parcels by Parceler.
 */
package com.tormelio.kurzbyjaco.modules.webshop.model;

import io.realm.RealmObject;
import io.realm.ShopRealmProxy;

import org.parceler.Parcel;

/**
 * Shop - the shop of a webshop module: its id, country and delivery and payment settings.
 */
@Parcel(value = Parcel.Serialization.BEAN,
        analyze = Shop.class,
        implementations = ShopRealmProxy.class)
public class Shop extends RealmObject {
    /**
     * Under BEAN serialization Parceler moves these fields only through their getters and setters.
     * Listing ShopRealmProxy in implementations lets a managed Shop be wrapped as well.
     */
    private int id;
    private String country;
    private Delivery delivery;
    private Payment payment;

    /**
     * Realm and Parceler both create instances through this no-arg constructor.
     */
    public Shop() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Delivery getDelivery() {
        return delivery;
    }

    public void setDelivery(Delivery delivery) {
        this.delivery = delivery;
    }

    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }
}
