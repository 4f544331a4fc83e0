package com.tormelio.kurzbyjaco.api.module;

import io.realm.RealmObject;

/**
 * Module - one module of the instance (contact, list, webshop ...), as listed in the menu.
 */
public class Module extends RealmObject {
    private int id;
    private String name;
    /** Lower-case module type, e.g. "contact"; it names the controller class. */
    private String type;
    /** Content partner of media and web modules, e.g. "youtube". */
    private String partner;
    /** Menu order; position 0 is the first module. */
    private int position;
    /** A module with a priority above 0 is opened first. */
    private int nativePriority;
    private int castId;
    /** Id of an Icon; 0 means none and negative ids mark menu placeholders. */
    private int iconId;
    private boolean enabled;
    private boolean nativeModule;
    private boolean offline;

    public Module() {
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

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getNativePriority() {
        return nativePriority;
    }

    public void setNativePriority(int nativePriority) {
        this.nativePriority = nativePriority;
    }

    public int getCastId() {
        return castId;
    }

    public void setCastId(int castId) {
        this.castId = castId;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isNativeModule() {
        return nativeModule;
    }

    public void setNativeModule(boolean nativeModule) {
        this.nativeModule = nativeModule;
    }

    public boolean isOffline() {
        return offline;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }
}
