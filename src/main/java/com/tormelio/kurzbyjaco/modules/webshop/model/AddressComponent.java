package com.tormelio.kurzbyjaco.modules.webshop.model;

import java.util.List;

/**
 * One part of a geocoded address (street, postal code, city, ...) with its types.
 */
public class AddressComponent {

    private String longName;
    private String shortName;
    private List<String> types;

    public String getLongName() {
        return longName;
    }

    public String getShortName() {
        return shortName;
    }

    public List<String> getTypes() {
        return types;
    }
}
