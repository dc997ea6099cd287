/*
 * A user notification: its text, creation time, and parameters naming the related activity's id
 * and its type.
 */
package com.soltator.restmanager.models;

import com.soltator.databasemanager.othermodels.NotificationActivityType;

public class UserNotificationBackend {
    public long id;
    public String text;
    public java.util.Date created_at;
    public Parameters parameters;

    public static class Parameters {
        public long activity_id;
        public NotificationActivityType activity;
    }
}
