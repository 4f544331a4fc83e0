/*
 * Request body carrying a postcode and a delivery type. The type must equal WebshopDeliveryType
 * PICKUP or DELIVERY, and it is checked both at construction and on each set.
 */
package com.tormelio.kurzbyjaco.modules.webshop.model;

import com.google.gson.annotations.SerializedName;
import com.tormelio.kurzbyjaco.modules.webshop.WebshopDeliveryType;

public class LoadWebshop {

    private String postcode;
    /**
     * Sent under the JSON key delivery_type.
     */
    @SerializedName("delivery_type")
    private String deliveryType;

    public LoadWebshop(String postcode, String deliveryType) {
        validateDeliveryType(deliveryType);
        this.postcode = postcode;
        this.deliveryType = deliveryType;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    /**
     * Validation runs before assignment, so a rejected value leaves the old one in place.
     */
    public void setDeliveryType(String deliveryType) {
        validateDeliveryType(deliveryType);
        this.deliveryType = deliveryType;
    }

    /**
     * A null type throws NullPointerException from equals, not IllegalArgumentException.
     */
    private void validateDeliveryType(final String deliveryType) {
        if (!deliveryType.equals(WebshopDeliveryType.PICKUP.get()) &&
                !deliveryType.equals(WebshopDeliveryType.DELIVERY.get())) {
            throw new IllegalArgumentException("Delivery type must be either pickup or delivery.");
        }
    }
}
