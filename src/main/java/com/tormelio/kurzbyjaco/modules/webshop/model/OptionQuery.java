package com.tormelio.kurzbyjaco.modules.webshop.model;

/**
 * A chosen option of a cart line in a purchase request.
 */
public class OptionQuery {

    private String uid;

    public OptionQuery(String uid) {
        this.uid = uid;
    }
}
