/*
 * Exposes static request-type and auth constants and a server header string.
 */
package com.tormelio.kurzbyjaco.helpers;

public abstract class RQServer {
    public static final String REQUEST_TYPE = "";

    public static final String REQUEST_AUTH = "";



    public static String getServerHeader() {
        return "";
    }
}
