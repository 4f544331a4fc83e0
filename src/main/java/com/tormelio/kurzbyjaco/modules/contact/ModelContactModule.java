/*
 * A Realm copy of the module record sent with a contact module, holding plain fields and accessors
 * with no logic. Gson fills it from JSON by field name; icon is the one exception, taken from the
 * key icon_android.
 */
package com.tormelio.kurzbyjaco.modules.contact;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * ModelContactModule - the module data sent with a contact module.
 */
public class ModelContactModule extends RealmObject {
    private int id;
    private String name;
    private String type;
    /**
     * Only the Android icon key is read into this field, while the getters and setters still use
     * the name icon.
     */
    @SerializedName("icon_android")
    private String icon;
    private String uid;
    private String slug;
    /**
     * corporationId and castId stay 0 when the JSON leaves them out, so 0 cannot be told apart
     * from an absent id.
     */
    private int corporationId;
    private String colorscheme;
    /**
     * offline and released default to false when the JSON leaves them out.
     */
    private boolean offline;
    private boolean released;
    /**
     * modified is kept as the raw string from the server; nothing here parses it as a date.
     */
    private String modified;
    private int castId;

    /**
     * The no-arg constructor is what Realm requires to build instances.
     */
    public ModelContactModule() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public int getCorporationId() {
        return corporationId;
    }

    public void setCorporationId(int corporationId) {
        this.corporationId = corporationId;
    }

    public String getColorscheme() {
        return colorscheme;
    }

    public void setColorscheme(String colorscheme) {
        this.colorscheme = colorscheme;
    }

    public boolean isOffline() {
        return offline;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public boolean isReleased() {
        return released;
    }

    public void setReleased(boolean released) {
        this.released = released;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public int getCastId() {
        return castId;
    }

    public void setCastId(int castId) {
        this.castId = castId;
    }
}
