/*
 * Holds the two extra charges that PaymentQuery carries next to its amount: a delivery fee and a
 * payment-method fee, both plain doubles.
 */
package com.tormelio.kurzbyjaco.modules.webshop.model;

public class AdditionalCostsQuery {
    private double delivery_fee;
    private double method_fee;

    /**
     * Leaves both fees at 0.0 until the setters fill them.
     */
    public AdditionalCostsQuery() {
    }

    public AdditionalCostsQuery(double delivery_fee, double method_fee) {
        this.delivery_fee = delivery_fee;
        this.method_fee = method_fee;
    }

    public double getDelivery_fee() {
        return delivery_fee;
    }

    public void setDelivery_fee(double delivery_fee) {
        this.delivery_fee = delivery_fee;
    }

    public double getMethod_fee() {
        return method_fee;
    }

    public void setMethod_fee(double method_fee) {
        this.method_fee = method_fee;
    }
}
