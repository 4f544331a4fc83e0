/*
 * Stores, as a Realm object, what goes into a Facebook share of the app: a link, an image kept as
 * a string, a title and a text. Its members are only plain getters and setters.
 */
package com.tormelio.kurzbyjaco.api.instance.share;

import io.realm.RealmObject;

/**
 * FacebookShare - link, image, title and text for sharing the app on Facebook.
 */
public class FacebookShare extends RealmObject {
    private String link;
    /**
     * A string value, not image data; nothing here checks its form.
     */
    private String icon;
    private String title;
    private String message;

    public FacebookShare() {
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
