/*
 * Holds one ACTIVITY row for ActivityDao: a nullable Long key, the id of the object the row refers
 * to, and that object's type. The full constructor takes the values in column order and is the one
 * ActivityDao.readEntity calls; the empty one leaves every field null.
 */
package com.soltator.databasemanager.models;

import com.soltator.databasemanager.othermodels.ActivityObjectType;

/** greenDAO entity (hand-written in the generator's shape). */
public class Activity {
    private Long id;
    private Long object_id;
    /**
     * ActivityDao stores this enum by its constant name in a TEXT column.
     */
    private ActivityObjectType object_type;

    public Activity() {
    }

    public Activity(Long id, Long object_id, ActivityObjectType object_type) {
        this.id = id;
        this.object_id = object_id;
        this.object_type = object_type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getObject_id() {
        return object_id;
    }

    public void setObject_id(Long object_id) {
        this.object_id = object_id;
    }

    public ActivityObjectType getObject_type() {
        return object_type;
    }

    public void setObject_type(ActivityObjectType object_type) {
        this.object_type = object_type;
    }
}
