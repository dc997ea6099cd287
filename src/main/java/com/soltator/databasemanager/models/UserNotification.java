package com.soltator.databasemanager.models;

import java.util.Date;

/** greenDAO entity (hand-written in the generator's shape). */
public class UserNotification {
    private Long id;
    private Date created_at;

    public UserNotification() {
    }

    public UserNotification(Long id, Date created_at) {
        this.id = id;
        this.created_at = created_at;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }
}
