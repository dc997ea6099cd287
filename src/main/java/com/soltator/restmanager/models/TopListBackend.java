package com.soltator.restmanager.models;

public class TopListBackend {
    private long id;

    public long getId() {
        return id;
    }
}
