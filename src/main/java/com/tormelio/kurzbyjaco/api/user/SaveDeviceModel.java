package com.tormelio.kurzbyjaco.api.user;

import io.realm.RealmObject;

/**
 * SaveDeviceModel - reply to saving or updating the device: the stored device and, when the server
 * issues one, a new authentication.
 */
public class SaveDeviceModel extends RealmObject {
    private Device device;
    private Authentication authentication;

    public SaveDeviceModel() {
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public Authentication getAuthentication() {
        return authentication;
    }

    public void setAuthentication(Authentication authentication) {
        this.authentication = authentication;
    }
}
