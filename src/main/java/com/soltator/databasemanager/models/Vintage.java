package com.soltator.databasemanager.models;

public class Vintage {
    private Long id;

    public Long getId() {
        return id;
    }
}
