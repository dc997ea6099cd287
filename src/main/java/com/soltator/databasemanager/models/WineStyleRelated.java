package com.soltator.databasemanager.models;

/** greenDAO entity (hand-written in the generator's shape). */
public class WineStyleRelated {
    private Long related_id;

    public WineStyleRelated() {
    }

    public Long getRelated_id() {
        return related_id;
    }

    public void setRelated_id(Long related_id) {
        this.related_id = related_id;
    }
}
