/*
 * Plain bean with a no-argument constructor and a getter and setter for each field, so a
 * serializer can build it or read it. Both ids stay 0 until they are set.
 */
package com.tormelio.kurzbyjaco.account;

/**
 * Request body of user/savefeedback: the message a device sends for an instance.
 */
public class FeedbackBody {

    private int deviceId;
    private int instanceId;
    private String message;

    public FeedbackBody() {
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public int getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(int instanceId) {
        this.instanceId = instanceId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
