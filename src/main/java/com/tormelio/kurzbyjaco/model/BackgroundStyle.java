package com.tormelio.kurzbyjaco.model;

/**
 * Background styles as the server names them in Features.styleBackground.
 */
public enum BackgroundStyle {
    IMAGE("image"),
    COLOR("color");

    private final String value;

    BackgroundStyle(String value) {
        this.value = value;
    }

    public String get() {
        return value;
    }
}
