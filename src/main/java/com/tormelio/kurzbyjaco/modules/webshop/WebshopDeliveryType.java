package com.tormelio.kurzbyjaco.modules.webshop;

/**
 * Enum usado para definir el tipo de entrega adecuada, puede ser pickup o delivery
 */
public enum WebshopDeliveryType {
    /**
     * Each constant keeps its string for get(). For example, PICKUP gives "pickup".
     */
    PICKUP("pickup"), DELIVERY("delivery");

    // Variable privada para el valor
    private String deliveryType;

    /**
     * Constructor privado de la clase enum
     * @param deliveryType valor del tipo de entrega
     */
    WebshopDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    /**
     * Método usado para obtener el tipo
     * @return el tipo de entrega
     */
    public String get() {
        // Returns the lowercase string given to the constant.
        return deliveryType;
    }
}
