/*
 * Plain data holder for one USER_NOTIFICATION row, built and filled by UserNotificationDao through
 * its constructors and setters. Unlike UserStatistics it keeps no session and has no refresh of
 * its own.
 */
package com.soltator.databasemanager.models;

import java.util.Date;

/** greenDAO entity (hand-written in the generator's shape): a notification of the user's, with its text. */
public class UserNotification {
    private Long id;
    private Date created_at;
    private String text;

    public UserNotification() {
    }

    public UserNotification(Long id, Date created_at) {
        // This form leaves text null.
        this(id, created_at, null);
    }

    public UserNotification(Long id, Date created_at, String text) {
        this.id = id;
        this.created_at = created_at;
        this.text = text;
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

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
