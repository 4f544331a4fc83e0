/*
 * Plain data holder for one markup entry. htmlmarkup is the HTML the fragment loads, and
 * background is an optional color string for Color.parseColor. markup is a separate string with
 * its own getter and setter, which the fragment does not read.
 */
package com.tormelio.kurzbyjaco.modules.markup;

public class ModelMarkup {
    private String markup;
    private String htmlmarkup;
    private String background;

    public ModelMarkup(String markup, String htmlmarkup, String background) {
        this.markup = markup;
        this.htmlmarkup = htmlmarkup;
        this.background = background;
    }

    public String getHtmlmarkup() {
        return htmlmarkup;
    }

    public String getMarkup() {
        return markup;
    }

    public void setMarkup(String markup) {
        this.markup = markup;
    }

    public void setHtmlmarkup(String htmlmarkup) {
        this.htmlmarkup = htmlmarkup;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }
}
