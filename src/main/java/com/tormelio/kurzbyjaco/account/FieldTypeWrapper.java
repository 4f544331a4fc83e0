/*
 * Mutable holder pairing an instance-field id and a field-type id with a field's name and its
 * string value.
 */
package com.tormelio.kurzbyjaco.account;

public class FieldTypeWrapper {

    private int instancefieldId;
    private int fieldtypeId;
    private String value;
    private String name;


    /**
     * Starts value as an empty string rather than null, while name stays null.
     */
    public FieldTypeWrapper() {
        value = "";
    }

    /**
     * Stores value as given, so it may be null here.
     */
    public FieldTypeWrapper(int instancefieldId, int fieldtypeId, String value, String name) {
        this.instancefieldId = instancefieldId;
        this.fieldtypeId = fieldtypeId;
        this.value = value;
        this.name = name;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
