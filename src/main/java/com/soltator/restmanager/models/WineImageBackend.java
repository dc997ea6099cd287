/*
 * An image: its location string, settable by setter, and its size variations.
 */
package com.soltator.restmanager.models;

public class WineImageBackend {
    private String location;
    public ImageVariations variations;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
