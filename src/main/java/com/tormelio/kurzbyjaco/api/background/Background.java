package com.tormelio.kurzbyjaco.api.background;

import io.realm.RealmObject;

/**
 * Background - the background image of the instance.
 */
public class Background extends RealmObject {
    private String uri;

    public Background() {
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
