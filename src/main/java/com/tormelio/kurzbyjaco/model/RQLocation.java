/*
 * Holds one latitude and longitude pair as a Realm object with plain accessors. A new instance
 * holds 0.0 for both until the setters run.
 */
package com.tormelio.kurzbyjaco.model;

import io.realm.RealmObject;

/**
 * RQLocation - a position given by latitude and longitude.
 */
public class RQLocation extends RealmObject {
    private double latitude;
    private double longitude;

    public RQLocation() {
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
