/*
 * Keys the registration service uses: a preference flag and a local broadcast action.
 */
package com.tormelio.kurzbyjaco.gcm;

/**
 * Registration status preferences
 */
public class QuickstartPreferences {

    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
}
