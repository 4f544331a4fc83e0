package com.tormelio.kurzbyjaco.api.user;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Authentication - the API token the server hands out for the company. It is kept in the startup
 * Realm and sent by the request interceptor as the Basic credential.
 */
public class Authentication extends RealmObject {
    /**
     * The server sends no id, so every Authentication keeps 1 and copyToRealmOrUpdate
     * replaces the single stored row instead of adding a second one.
     */
    @PrimaryKey
    private int id = 1;
    private String apiToken;

    public Authentication() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getApiToken() {
        return apiToken;
    }

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }
}
