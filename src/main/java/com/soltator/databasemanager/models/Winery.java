/*
 * Holds a winery's id, name and integer status, plus an optional latitude and longitude. The
 * five-argument constructor chains to the three-argument one and then sets the coordinates, and it
 * is the form WineryDao uses when loading a row.
 */
package com.soltator.databasemanager.models;

/** greenDAO entity (hand-written in the generator's shape). */
public class Winery {
    private Long id;
    private String name;
    private Integer status;
    private Double latitude;
    private Double longitude;

    public Winery() {
    }

    /**
     * Leaves both coordinates null, and the DAO writes them as NULL.
     */
    public Winery(Long id, String name, Integer status) {
        this.id = id;
        this.name = name;
        this.status = status;
    }

    public Winery(Long id, String name, Integer status, Double latitude, Double longitude) {
        this(id, name, status);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
