package com.soltator.databasemanager.models;

/** greenDAO entity (hand-written in the generator's shape). */
public class Level {
    private Long id;

    public Level() {
    }

    public Level(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
