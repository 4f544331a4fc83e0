package com.tormelio.kurzbyjaco.api.instance.share;

import io.realm.RealmObject;

/**
 * SmsShare - text for sharing the app by SMS.
 */
public class SmsShare extends RealmObject {
    private String message;

    public SmsShare() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
