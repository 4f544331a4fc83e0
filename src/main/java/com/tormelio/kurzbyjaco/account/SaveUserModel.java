/*
 * Plain holder for the data sent when a user is saved: instance id, first and last name, email, a
 * list of FieldTypeWrapper user fields, a device id and a Filebin. It has no logic beyond getters
 * and setters. The three constructors differ in how much they set, which matters most for
 * userfields.
 */
package com.tormelio.kurzbyjaco.account;

import com.tormelio.kurzbyjaco.api.user.User;
import com.tormelio.kurzbyjaco.modules.membership.Filebin;

import java.util.ArrayList;
import java.util.List;

public class SaveUserModel {
    private int instanceId;
    private String firstname;
    private String lastname;
    private String email;
    private List<FieldTypeWrapper> userfields;
    private int deviceId;
    private Filebin filebin;

    public SaveUserModel() {
        // Only this constructor starts with an empty userfields list that callers can add to.
        this.userfields = new ArrayList<>();
    }

    public SaveUserModel(User u) {
        // Copies just the user's instance id, so every other field, userfields included, stays
        // null or 0.
        this.instanceId = u.getInstanceId();
    }

    public SaveUserModel(int instanceId, String firstname, String lastname, String email, List<FieldTypeWrapper> userfields, int deviceId, Filebin filebin) {
        this.instanceId = instanceId;
        this.firstname = firstname;
        this.lastname = lastname;
        this.email = email;
        // The given list is stored as it is, so later changes by the caller show up here.
        this.userfields = userfields;
        this.deviceId = deviceId;
        this.filebin = filebin;
    }

    public Filebin getFilebin() {
        return filebin;
    }

    public void setFilebin(Filebin filebin) {
        this.filebin = filebin;
    }

    public int getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(int instanceId) {
        this.instanceId = instanceId;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public List<FieldTypeWrapper> getUserfields() {
        return userfields;
    }

    public void setUserfields(List<FieldTypeWrapper> userfields) {
        this.userfields = userfields;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }
}
