package com.soltator.databasemanager.models;

/** greenDAO entity (hand-written in the generator's shape). */
public class WineType {
    private Long id;

    public WineType() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
