package com.soltator.restmanager.models;

import com.soltator.databasemanager.models.UserRelationship;
import com.soltator.databasemanager.models.UserStatistics;
import com.soltator.databasemanager.othermodels.UserVisibility;

public class UserBackend {
    private Long id;
    private String alias;
    private String seo_name;
    private boolean is_featured;
    private UserVisibility visibility;
    public String email;
    public WineImageBackend image;
    public UserRelationship relationship;
    public UserStatistics statistics;

    public Long getId() {
        return id;
    }

    public String getAlias() {
        return alias;
    }

    public String getSeo_name() {
        return seo_name;
    }

    public boolean getIs_featured() {
        return is_featured;
    }

    public UserVisibility getVisibility() {
        return visibility;
    }

    public void setVisibility(UserVisibility visibility) {
        this.visibility = visibility;
    }
}
