/*
 * Stores, as a Realm object, the text and the link used when the app is shared on Twitter, with
 * plain getters and setters.
 */
package com.tormelio.kurzbyjaco.api.instance.share;

import io.realm.RealmObject;

/**
 * TwitterShare - text and link for sharing the app on Twitter.
 */
public class TwitterShare extends RealmObject {
    private String message;
    private String link;

    public TwitterShare() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
