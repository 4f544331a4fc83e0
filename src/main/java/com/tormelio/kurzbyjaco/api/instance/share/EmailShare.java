/*
 * Stores the subject and body text used when the app is shared by e-mail, as a Realm object with
 * plain getters and setters.
 */
package com.tormelio.kurzbyjaco.api.instance.share;

import io.realm.RealmObject;

/**
 * EmailShare - subject and text for sharing the app by e-mail.
 */
public class EmailShare extends RealmObject {
    private String title;
    private String message;

    public EmailShare() {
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
