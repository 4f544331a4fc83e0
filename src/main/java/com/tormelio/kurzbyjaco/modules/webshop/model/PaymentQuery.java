/*
 * Request part naming a payment method, an amount and the additional costs for it. The constants
 * are the method values sent. parseMethod turns a label shown to the user back into one of them,
 * looking each label up by key through TormeLio.getString.
 */
package com.tormelio.kurzbyjaco.modules.webshop.model;

import android.text.TextUtils;

import com.tormelio.kurzbyjaco.TormeLio;

public class PaymentQuery {
    /**
     * These five strings, plus "UNKNOWN", are the only values parseMethod returns.
     */
    public static final String CASH = "cash";
    public static final String CREDITCARD = "creditcard";
    public static final String CREDITS = "credits";
    public static final String IDEAL = "ideal";
    public static final String PAYPAL = "paypal";

    private String method;
    private double amount;
    private AdditionalCostsQuery additionalcosts;

    public PaymentQuery() {
    }

    /**
     * additionalcosts is stored as given and may be null.
     */
    public PaymentQuery(String method, double amount, AdditionalCostsQuery additionalcosts) {
        this.method = method;
        this.amount = amount;
        this.additionalcosts = additionalcosts;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public AdditionalCostsQuery getAdditionalcosts() {
        return additionalcosts;
    }

    public void setAdditionalcosts(AdditionalCostsQuery additionalcosts) {
        this.additionalcosts = additionalcosts;
    }

    /**
     * Maps a label from TormeLio.getString back to its method constant. Unmatched text gives
     * "UNKNOWN", which is none of the constants.
     */
    public static String parseMethod(final String method) {
        String type;

        // Labels are compared in order, cash first; TextUtils.equals also treats two nulls as
        // equal.
        if (TextUtils.equals(method, TormeLio.getString("ordering_payment_select_cash"))) {
            type = CASH;
        } else if (TextUtils.equals(method, TormeLio.getString("ordering_payment_select_creditcard"))) {
            type = CREDITCARD;
        } else if (TextUtils.equals(method, TormeLio.getString("ordering_payment_select_credits"))) {
            type = CREDITS;
        } else if (TextUtils.equals(method, TormeLio.getString("ordering_payment_select_ideal"))) {
            type = IDEAL;
        } else if (TextUtils.equals(method, TormeLio.getString("ordering_payment_select_paypal"))) {
            type = PAYPAL;
        } else {
            type = "UNKNOWN";
        }

        return type;
    }
}
