package com.tormelio.kurzbyjaco.modules.webshop.model;

/**
 * Body of the saveorder response, holding the order under a single field.
 */
public class WebshopPurchaseResponse {

    private WebshopOrderResponse order;

    public WebshopOrderResponse getOrder() {
        return order;
    }
}
