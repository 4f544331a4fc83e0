package com.tormelio.kurzbyjaco.modules.webshop.model;

import io.realm.DeliveryFeeRealmProxy;
import io.realm.RealmObject;

import org.parceler.Parcel;

/**
 * DeliveryFee - one step of the delivery fees: from an order total of min on, fee is charged.
 */
@Parcel(value = Parcel.Serialization.BEAN,
        analyze = DeliveryFee.class,
        implementations = DeliveryFeeRealmProxy.class)
public class DeliveryFee extends RealmObject {
    private double min;
    private double fee;

    public DeliveryFee() {
    }

    public double getMin() {
        return min;
    }

    public void setMin(double min) {
        this.min = min;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }
}
