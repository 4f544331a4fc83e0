/*
 * Enum of webshop element kinds, each mapped to the lowercase string that get() returns.
 */
package com.tormelio.kurzbyjaco.modules.webshop;

public enum ElementType {
    CATEGORY("category"),
    ITEM("item");

    private String type;

    ElementType(String type){
        this.type = type;
    }

    public String get(){
        return this.type;
    }
}
