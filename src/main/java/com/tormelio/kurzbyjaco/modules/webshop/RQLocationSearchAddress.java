package com.tormelio.kurzbyjaco.modules.webshop;

/**
 * Address suggestion of the location search: the shown title and its postal code. toString gives
 * the title, which is the text a picked suggestion puts in the search box.
 */
public class RQLocationSearchAddress {

    private String mTitle;
    private String mPostalCode;

    public RQLocationSearchAddress(String title, String postalCode) {
        mTitle = title;
        mPostalCode = postalCode;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getPostalCode() {
        return mPostalCode;
    }

    @Override
    public String toString() {
        return mTitle;
    }
}
