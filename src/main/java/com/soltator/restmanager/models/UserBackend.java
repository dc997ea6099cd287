package com.soltator.restmanager.models;

import com.soltator.databasemanager.models.User;
import com.soltator.databasemanager.models.UserRelationship;
import com.soltator.databasemanager.models.UserStatistics;

public class UserBackend extends User {
    private String seo_name;
    public String email;
    public String first_name;
    /** Whether the user has set a password (a user who only signs in by link has not). */
    public boolean has_password;
    public WineImageBackend image;
    public UserRelationship relationship;
    public UserStatistics statistics;

    public String getSeo_name() {
        return seo_name;
    }
}
