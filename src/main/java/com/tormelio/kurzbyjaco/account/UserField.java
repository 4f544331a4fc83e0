package com.tormelio.kurzbyjaco.account;

import io.realm.RealmObject;

/**
 * UserField - the value the user gave for one field of the registration form.
 */
public class UserField extends RealmObject {
    private int instancefieldId;
    private int fieldtypeId;
    private String value;
    /** Id of the Icon shown beside the value. */
    private int iconId;

    public UserField() {
    }

    public int getInstancefieldId() {
        return instancefieldId;
    }

    public void setInstancefieldId(int instancefieldId) {
        this.instancefieldId = instancefieldId;
    }

    public int getFieldtypeId() {
        return fieldtypeId;
    }

    public void setFieldtypeId(int fieldtypeId) {
        this.fieldtypeId = fieldtypeId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }
}
