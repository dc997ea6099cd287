/*
 * A latitude and longitude pair set by the only constructor, with no range checks.
 */
package com.soltator.restmanager.models;

import java.io.Serializable;

public class Location implements Serializable {
    public double latitude;
    public double longitude;

    public Location(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
