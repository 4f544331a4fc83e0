package com.tormelio.kurzbyjaco.api.user;

import io.realm.RealmObject;

/**
 * RQImageRealm - thumbnail and full image URL of a user or deal picture.
 */
public class RQImageRealm extends RealmObject {
    private String thumb;
    private String image;

    public RQImageRealm() {
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
