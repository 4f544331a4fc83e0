/*
 * Holds a payment type string and a user id for a deal purchase. The empty constructor and setters
 * allow filling it field by field, and the two-argument constructor sets both at once.
 */
package com.tormelio.kurzbyjaco.modules.deal;

/**
 * Payment type and user id for a deal purchase
 */
public class PurchaseDeal {
    /**
     * A free string; nothing here ties it to the PaymentOption values.
     */
    private String paymenttype;
    private int userId;

    public PurchaseDeal() {

    }

    public PurchaseDeal(String paymenttype, int userId) {
        this.paymenttype = paymenttype;
        this.userId = userId;
    }

    public String getPaymenttype() {
        return paymenttype;
    }

    public void setPaymenttype(String paymenttype) {
        this.paymenttype = paymenttype;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
