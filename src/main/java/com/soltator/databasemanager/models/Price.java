/*
 * Mutable price row with an id key and a nullable locationId, read and written by PriceDao through
 * its constructor and accessors.
 */
package com.soltator.databasemanager.models;

/** greenDAO entity (hand-written in the generator's shape). */
public class Price {
    private Long id;
    /**
     * Stored as a nullable INTEGER column and not constrained against any other table.
     */
    private Long locationId;

    public Price() {
    }

    public Price(Long id, Long locationId) {
        this.id = id;
        this.locationId = locationId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getLocationId() {
        return locationId;
    }

    public void setLocationId(Long locationId) {
        this.locationId = locationId;
    }
}
