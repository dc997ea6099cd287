/*
 * A review's id, rating, note and author; rating and note are read only through getters, and
 * activity is marked transient.
 */
package com.soltator.restmanager.models;

import com.soltator.jsonModels.ActivityItem;

public class ReviewBackend {
    public long id;
    private float rating;
    private String note;
    public UserBackend user;
    public transient ActivityItem activity;

    public float getRating() {
        return rating;
    }

    public String getNote() {
        return note;
    }
}
