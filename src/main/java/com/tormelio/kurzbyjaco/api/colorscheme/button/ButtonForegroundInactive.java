package com.tormelio.kurzbyjaco.api.colorscheme.button;

import io.realm.RealmObject;

/**
 * ButtonForegroundInactive - the "button foreground inactive" colour of the colour scheme:
 * red, green and blue from 0 to 255, alpha from 0 to 1.
 */
public class ButtonForegroundInactive extends RealmObject {
    private int red;
    private int green;
    private int blue;
    private double alpha;

    public ButtonForegroundInactive() {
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
