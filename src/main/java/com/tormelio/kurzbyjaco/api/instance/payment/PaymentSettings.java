package com.tormelio.kurzbyjaco.api.instance.payment;

import io.realm.RealmObject;

/**
 * PaymentSettings - payment settings of the instance; the currency symbol shown with prices.
 */
public class PaymentSettings extends RealmObject {
    private String symbol;

    public PaymentSettings() {
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
