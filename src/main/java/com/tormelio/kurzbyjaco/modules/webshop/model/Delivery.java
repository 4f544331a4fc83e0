/*
 * Realm object holding a delivery's list of fees. Parceler serializes it through its bean
 * accessors, with Delivery$$Parcelable doing the reading and writing.
 */
package com.tormelio.kurzbyjaco.modules.webshop.model;

import io.realm.DeliveryRealmProxy;
import io.realm.RealmList;
import io.realm.RealmObject;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

@Parcel(value = Parcel.Serialization.BEAN,
        analyze = Delivery.class,
        implementations = DeliveryRealmProxy.class)
public class Delivery extends RealmObject {

    // RealmList of fees
    private RealmList<DeliveryFee> fees;

    /**
     *
     * @return list of delivery fees
     */
    public RealmList<DeliveryFee> getFees() {
        return fees;
    }

    /**
     * mandatory constructor for Realm
     */
    public Delivery() {
    }

    /**
     * Tells Parceler to write and read this list with FeeListParcelConverter.
     */
    @ParcelPropertyConverter(FeeListParcelConverter.class)
    public void setFees(RealmList<DeliveryFee> fees) {
        this.fees = fees;
    }
}
