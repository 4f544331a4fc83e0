package com.tormelio.kurzbyjaco.modules.deal;

/**
 * Reply of the deal purchase call: the order id whose status is polled, and the payment page.
 * The payment URL is empty or null when nothing is left to pay (credits, free deals).
 */
public class DealPurchaseModel {

    private String orderId;
    private String paymentUrl;

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }
}
