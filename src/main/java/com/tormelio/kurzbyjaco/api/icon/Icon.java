package com.tormelio.kurzbyjaco.api.icon;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Icon - one icon of the icon font: its id, its name and the glyph to show.
 */
public class Icon extends RealmObject {
    @PrimaryKey
    private int id;
    private String name;
    /** The glyph, taken from the server's "fontastic_name". */
    private String icon;

    public Icon() {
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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
