/*
 * Fixed set of log severities, each carrying the lowercase string that is stored and sent as the
 * log's type.
 */
package com.tormelio.kurzbyjaco.serverlog;

public enum ServerLogType {

    CRITICAL("critical"),
    WARNING("warning"),
    ERROR("error"),
    DEBUG("debug");

    private String mType;

    ServerLogType(String type) {
        mType = type;
    }

    public String get() {
        return mType;
    }
}
