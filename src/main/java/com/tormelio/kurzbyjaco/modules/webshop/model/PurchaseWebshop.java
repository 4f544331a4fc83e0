/*
 * Request body for placing an order: the items, the user id, a delivery type string, the delivery
 * details and the payment. The field names keep their underscores.
 */
package com.tormelio.kurzbyjaco.modules.webshop.model;

import java.util.List;

public class PurchaseWebshop {
    /**
     * toString gives the lowercase text, so DeliveryType.PICKUP.toString() is "pickup", the form
     * that delivery_type holds as a String.
     */
    public enum DeliveryType {
        PICKUP {
            @Override
            public String toString() {
                return "pickup";
            }
        },
        DELIVERY {
            @Override
            public String toString() {
                return "delivery";
            }
        }
    }

    private List<ItemQuery> items;
    private int user_id;
    /**
     * Kept as a plain String, so nothing here checks it against DeliveryType.
     */
    private String delivery_type;
    private DeliveryQuery delivery;
    private PaymentQuery payment;

    public PurchaseWebshop() {
    }

    public PurchaseWebshop(List<ItemQuery> items, int user_id, String delivery_type, DeliveryQuery delivery,
                           PaymentQuery payment) {
        this.items = items;
        this.user_id = user_id;
        this.delivery_type = delivery_type;
        this.delivery = delivery;
        this.payment = payment;
    }

    public List<ItemQuery> getItems() {
        return items;
    }

    public void setItems(List<ItemQuery> items) {
        this.items = items;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getDelivery_type() {
        return delivery_type;
    }

    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;
    }

    public DeliveryQuery getDelivery() {
        return delivery;
    }

    public void setDelivery(DeliveryQuery delivery) {
        this.delivery = delivery;
    }

    public PaymentQuery getPayment() {
        return payment;
    }

    public void setPayment(PaymentQuery payment) {
        this.payment = payment;
    }
}
