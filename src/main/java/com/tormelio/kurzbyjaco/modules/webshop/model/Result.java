package com.tormelio.kurzbyjaco.modules.webshop.model;

import java.util.List;

/**
 * One geocoding result: its address parts and the formatted address.
 */
public class Result {

    private List<AddressComponent> addressComponents;
    private String formattedAddress;

    public List<AddressComponent> getAddressComponents() {
        return addressComponents;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }
}
