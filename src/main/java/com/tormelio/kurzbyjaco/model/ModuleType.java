/*
 * Pairs each module type with the lower-case name the server uses in a module's type, and get()
 * hands that name back so it can be compared with the stored string.
 */
package com.tormelio.kurzbyjaco.model;

/**
 * Module types as the server names them in Module.type.
 */
public enum ModuleType {
    CONTACT("contact"),
    DEAL("deal"),
    DOCUMENT("document"),
    IMAGE("image"),
    LIST("list"),
    MARKUP("markup"),
    MEMBERSHIP("membership"),
    RSS("rss"),
    SETTINGS("settings"),
    VIDEO("video"),
    WEBSHOP("webshop"),
    WEBVIEW("webview");

    private final String value;

    ModuleType(String value) {
        this.value = value;
    }

    public String get() {
        return value;
    }
}
