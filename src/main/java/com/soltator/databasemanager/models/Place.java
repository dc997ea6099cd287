/*
 * Mutable place row whose key field is local_id rather than id, paired with a nullable name;
 * PlaceDao maps it.
 */
package com.soltator.databasemanager.models;

/** greenDAO entity (hand-written in the generator's shape). */
public class Place {
    /**
     * Primary key, filled by PlaceDao after insert when left null.
     */
    private Long local_id;
    private String name;

    public Place() {
    }

    public Place(Long local_id, String name) {
        this.local_id = local_id;
        this.name = name;
    }

    public Long getLocal_id() {
        return local_id;
    }

    public void setLocal_id(Long local_id) {
        this.local_id = local_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
