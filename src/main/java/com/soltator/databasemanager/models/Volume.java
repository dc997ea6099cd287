/*
 * Plain holder for one VOLUME row, read and written by VolumeDao; id is the primary key and both
 * fields may be null.
 */
package com.soltator.databasemanager.models;

/** greenDAO entity (hand-written in the generator's shape). */
public class Volume {
    private Long id;
    private String name;

    public Volume() {
    }

    public Volume(Long id, String name) {
        this.id = id;
        this.name = name;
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
}
