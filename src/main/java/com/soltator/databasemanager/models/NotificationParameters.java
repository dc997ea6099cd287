/*
 * Entity that holds only a nullable Long id and has no other fields; NotificationParametersDao
 * maps it to a one-column table.
 */
package com.soltator.databasemanager.models;

/** greenDAO entity (hand-written in the generator's shape). */
public class NotificationParameters {
    private Long id;

    public NotificationParameters() {
    }

    public NotificationParameters(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
