package com.tormelio.kurzbyjaco.serverlog;

import io.realm.RealmObject;

/**
 * ServerLog - a log entry waiting to be sent to the server.
 */
public class ServerLog extends RealmObject {
    /** Lower-case ServerLogType value, e.g. "error". */
    private String type;
    private String title;
    private String message;
    /** "yyyy-MM-dd HH:mm:ss" */
    private String created;
    /** -1 when no device is registered. */
    private int deviceId;

    public ServerLog() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }
}
