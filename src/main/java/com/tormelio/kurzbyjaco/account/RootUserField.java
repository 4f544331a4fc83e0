package com.tormelio.kurzbyjaco.account;

import java.util.List;

/**
 * Reply of instances/fields/get: the registration form's fields of an instance.
 */
public class RootUserField {

    private List<InstanceField> instancefields;

    public RootUserField() {
    }

    public List<InstanceField> getInstancefields() {
        return instancefields;
    }

    public void setInstancefields(List<InstanceField> instancefields) {
        this.instancefields = instancefields;
    }
}
