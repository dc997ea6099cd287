/*
 * A top list's name and id, the id readable only by getter.
 */
package com.soltator.restmanager.models;

public class TopListBackend {
    private long id;
    public String name;

    public long getId() {
        return id;
    }
}
