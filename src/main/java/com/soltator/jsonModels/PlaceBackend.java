/*
 * Holds a place's local id, readable only through its getter.
 */
package com.soltator.jsonModels;

public class PlaceBackend {
    private long local_id;

    public long getLocal_id() {
        return local_id;
    }
}
