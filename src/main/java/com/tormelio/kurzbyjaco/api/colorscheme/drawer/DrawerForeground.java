/*
 * Realm-stored colour holding a string id and four channels. The setters accept any int or double,
 * because nothing checks the documented ranges.
 */
package com.tormelio.kurzbyjaco.api.colorscheme.drawer;

import io.realm.RealmObject;

/**
 * DrawerForeground - the "drawer foreground" colour of the colour scheme:
 * red, green and blue from 0 to 255, alpha from 0 to 1.
 */
public class DrawerForeground extends RealmObject {
    /**
     * String id with no annotation shown, so Realm does not enforce that it is unique.
     */
    private String id;
    private int red;
    private int green;
    private int blue;
    /**
     * Scaled differently from the int channels: an alpha of 1.0 matches a channel value of 255,
     * and 0.25 maps to 63.75 before rounding.
     */
    private double alpha;

    public DrawerForeground() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getRed() {
        return red;
    }

    public void setRed(int red) {
        this.red = red;
    }

    public int getGreen() {
        return green;
    }

    public void setGreen(int green) {
        this.green = green;
    }

    public int getBlue() {
        return blue;
    }

    public void setBlue(int blue) {
        this.blue = blue;
    }

    public double getAlpha() {
        return alpha;
    }

    public void setAlpha(double alpha) {
        this.alpha = alpha;
    }
}
