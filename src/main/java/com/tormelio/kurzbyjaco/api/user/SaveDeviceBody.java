/*
 * Collects the thirteen values sent to register this device: type, model, manufacturer, platform,
 * OS version, screen width and height, app version, instance, country, locale, push token and
 * notification switch. It has setters only, as it is filled once and then sent. Values never set
 * stay null, or 0 and false for the numbers and the switch.
 */
package com.tormelio.kurzbyjaco.api.user;

/**
 * Body of user/savedevice: the facts of this device and its push token.
 */
public class SaveDeviceBody {

    private String type;
    private String model;
    private String manufacturer;
    private String platform;
    private String version;
    private int width;
    private int height;
    private String appVersion;
    private int instanceId;
    private String country;
    private String locale;
    /**
     * Push token for notifications; null if it was not yet known when the body was filled.
     */
    private String token;
    private boolean notifications;

    public void setType(String type) {
        this.type = type;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setInstanceId(int instanceId) {
        this.instanceId = instanceId;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setNotifications(boolean notifications) {
        this.notifications = notifications;
    }
}
