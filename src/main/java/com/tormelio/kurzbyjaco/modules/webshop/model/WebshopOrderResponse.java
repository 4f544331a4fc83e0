/*
 * Holds three string values for a placed order: an order code plus payment and redirect URLs. They
 * sit behind plain getters and setters that do no checking, and each field stays null until its
 * setter runs.
 */
package com.tormelio.kurzbyjaco.modules.webshop.model;

public class WebshopOrderResponse {

    private String order_code;
    private String payment_url;
    private String redirect_url;

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public String getPayment_url() {
        return payment_url;
    }

    public void setPayment_url(String payment_url) {
        this.payment_url = payment_url;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }
}
