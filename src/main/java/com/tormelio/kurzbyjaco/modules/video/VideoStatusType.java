/*
 * Enum of three video states, each carrying the lowercase status string that get() returns.
 */
package com.tormelio.kurzbyjaco.modules.video;

public enum VideoStatusType {
    WAITING("waiting"),
    DONE("done"),
    FAILED("failed");

    private String mStatus;

    VideoStatusType(String status) {
        this.mStatus = status;
    }

    public String get() {
        return mStatus;
    }
}
