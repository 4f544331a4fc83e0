/*
 * Keeps, as a Realm object, the device as the server registered it: the server's id plus the same
 * thirteen values SaveDeviceBody sends. UpdateDeviceBody copies every one of those values from a
 * Device, so what is stored here is what an edit sends back, with only the app version replaced.
 * The id is the primary key, so storing a reply with the same id replaces the old row.
 */
package com.tormelio.kurzbyjaco.api.user;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Device - this device as registered with the server: the push token, the notification switch and
 * the values sent when it was saved, which UpdateDeviceBody sends again.
 */
public class Device extends RealmObject {
    /** The server's id; only ids from 1 upwards name a registered device. */
    @PrimaryKey
    private int id;
    private String type;
    private String model;
    private String manufacturer;
    private String platform;
    private String version;
    /**
     * Width and height are plain ints and read 0 when the server sent none.
     */
    private int width;
    private int height;
    private String appVersion;
    /**
     * The instance the device was registered for; copied unchanged into the edit body.
     */
    private int instanceId;
    private String country;
    private String locale;
    /**
     * UpdateDeviceBody copies this unchanged and offers no setter for it, so a new push token must
     * be set on the Device before the body is built.
     */
    private String token;
    /**
     * A primitive flag, so a device never given a value reads false.
     */
    private boolean notifications;

    public Device() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public int getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(int instanceId) {
        this.instanceId = instanceId;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isNotifications() {
        return notifications;
    }

    public void setNotifications(boolean notifications) {
        this.notifications = notifications;
    }
}
