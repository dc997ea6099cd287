/*
 * Plain data holder for one USER_RELATIONSHIP row, filled and read by UserRelationshipDao. The
 * three flags are primitive booleans, so they are never null and start as false with the
 * no-argument constructor. Only the id can be null, and the DAO treats a null id as an entity not
 * yet inserted.
 */
package com.soltator.databasemanager.models;

/** How the signed-in user relates to another user (that user's id is the key). */
public class UserRelationship {
    private Long id;
    private boolean follow_requested;
    private boolean is_followed_by_me;
    private boolean is_following_me;

    public UserRelationship() {
    }

    /**
     * Every flag must be given, since none of them can be null.
     */
    public UserRelationship(Long id, boolean follow_requested, boolean is_followed_by_me, boolean is_following_me) {
        this.id = id;
        this.follow_requested = follow_requested;
        this.is_followed_by_me = is_followed_by_me;
        this.is_following_me = is_following_me;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getFollow_requested() {
        return follow_requested;
    }

    public void setFollow_requested(boolean follow_requested) {
        this.follow_requested = follow_requested;
    }

    public boolean getIs_followed_by_me() {
        return is_followed_by_me;
    }

    public void setIs_followed_by_me(boolean is_followed_by_me) {
        this.is_followed_by_me = is_followed_by_me;
    }

    public boolean getIs_following_me() {
        return is_following_me;
    }

    public void setIs_following_me(boolean is_following_me) {
        this.is_following_me = is_following_me;
    }
}
