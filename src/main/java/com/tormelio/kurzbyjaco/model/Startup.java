package com.tormelio.kurzbyjaco.model;

import io.realm.RealmObject;

/**
 * Startup - stored once the app has been loaded for the first time.
 */
public class Startup extends RealmObject {
    private boolean loaded;

    public Startup() {
    }

    public Startup(boolean loaded) {
        this.loaded = loaded;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
