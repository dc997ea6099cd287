/*
 * Mutable row holding an id, a nullable follow flag and a RequestStatusType, read and written by
 * OtherFollowersDao through its constructor and accessors.
 */
package com.soltator.databasemanager.models;

import com.soltator.databasemanager.othermodels.RequestStatusType;

/** greenDAO entity (hand-written in the generator's shape). */
public class OtherFollowers {
    private Long id;
    /**
     * A boxed Boolean, so it can be true, false or unknown (null); it is stored as 1, 0 or NULL.
     */
    private Boolean is_follow;
    /**
     * Persisted as the enum constant's name, so renaming a constant stops older rows from being
     * read back.
     */
    private RequestStatusType request_status;

    public OtherFollowers() {
    }

    public OtherFollowers(Long id, Boolean is_follow, RequestStatusType request_status) {
        this.id = id;
        this.is_follow = is_follow;
        this.request_status = request_status;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(Boolean is_follow) {
        this.is_follow = is_follow;
    }

    public RequestStatusType getRequest_status() {
        return request_status;
    }

    public void setRequest_status(RequestStatusType request_status) {
        this.request_status = request_status;
    }
}
