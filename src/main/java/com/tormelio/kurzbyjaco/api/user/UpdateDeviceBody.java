/*
 * Builds the edit-device body by copying every value of a stored Device in its constructor;
 * afterwards only the app version can be changed, through setAppVersion.
 */
package com.tormelio.kurzbyjaco.api.user;

/**
 * Body of user/editdevice/{id}: the stored device's facts, with the app version set anew.
 */
public class UpdateDeviceBody {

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
    private String token;
    private boolean notifications;

    /**
     * Takes a snapshot: later changes to the Device are not seen, and a null device throws a
     * NullPointerException on the first getter.
     */
    public UpdateDeviceBody(Device device) {
        type = device.getType();
        model = device.getModel();
        manufacturer = device.getManufacturer();
        platform = device.getPlatform();
        version = device.getVersion();
        width = device.getWidth();
        height = device.getHeight();
        appVersion = device.getAppVersion();
        instanceId = device.getInstanceId();
        country = device.getCountry();
        locale = device.getLocale();
        token = device.getToken();
        notifications = device.isNotifications();
    }

    /**
     * Lets the caller replace the copied app version, for example with the running build's, before
     * the body is sent.
     */
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
