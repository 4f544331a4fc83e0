package com.tormelio.kurzbyjaco.api.instance;

import io.realm.RealmObject;

/**
 * Keyword - a search keyword of an instance.
 */
public class Keyword extends RealmObject {
    private String keyword;

    public Keyword() {
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
