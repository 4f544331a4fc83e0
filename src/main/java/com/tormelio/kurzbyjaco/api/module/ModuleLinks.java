/*
 * Stores one URL of a module as a Realm object, with a plain getter and setter.
 */
package com.tormelio.kurzbyjaco.api.module;

import io.realm.RealmObject;

/**
 * ModuleLinks - a link of a module.
 */
public class ModuleLinks extends RealmObject {
    private String url;

    public ModuleLinks() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
