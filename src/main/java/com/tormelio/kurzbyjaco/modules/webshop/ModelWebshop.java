/*
 * Holds one delivery type string, set in the constructor and replaceable through the setter.
 */
package com.tormelio.kurzbyjaco.modules.webshop;

public class ModelWebshop {
    private String delivery_type;

    public ModelWebshop(String delivery_type) {
        this.delivery_type = delivery_type;
    }

    public String getDelivery_type() {
        return delivery_type;
    }

    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;
    }
}
