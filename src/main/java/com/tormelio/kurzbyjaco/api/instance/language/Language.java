package com.tormelio.kurzbyjaco.api.instance.language;

import io.realm.RealmObject;

/**
 * Language - one language the instance offers: the dictionary key of its name and its locale.
 */
public class Language extends RealmObject {
    /** Dictionary key of the language name. */
    private String key;
    private String language;
    /** For example "de_CH". */
    private String locale;

    public Language() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }
}
