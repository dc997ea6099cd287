/*
 * Holds one row of the USERS_FB_FRIENDS table as a mutable object whose fields are all boxed
 * types, so a null field stands for a SQL NULL column in both directions. UsersFbFriendsDao fills
 * it through the thirteen-argument constructor or the setters when reading a cursor, and reads it
 * back through the getters when binding an insert or update. There is no validation or derived
 * state, so whatever is set is exactly what gets written.
 */
package com.soltator.databasemanager.models;

import com.soltator.databasemanager.othermodels.RequestStatusType;
import com.soltator.databasemanager.othermodels.UserVisibility;

/** greenDAO entity (hand-written in the generator's shape). */
public class UsersFbFriends {
    /**
     * Primary key; stays null on a new object until an insert, after which the DAO writes the
     * assigned row id here.
     */
    private Long id;
    private Long user_id;
    private Long friend_soltatorId;
    private String alias;
    private Boolean featured;
    private String icon_url;
    /**
     * Persisted as the enum constant's name in a TEXT column, so renaming a UserVisibility
     * constant breaks reading rows written under the old name.
     */
    private UserVisibility visibility;
    private Integer wine_rating;
    private Integer no_of_followers;
    /**
     * Same storage rule as visibility: the RequestStatusType constant name is written and later
     * looked up again by name.
     */
    private RequestStatusType request_status;
    /**
     * This and the other Boolean fields are stored as 1 or 0; null is stored as NULL, not as
     * false.
     */
    private Boolean is_following;
    private Boolean follower_request_status;
    private Integer screen;

    public UsersFbFriends() {
    }

    /**
     * Argument order must match the column order the DAO reads from the cursor, offsets 0 through
     * 12; swapping two arguments of the same type, such as user_id and friend_soltatorId, would
     * still compile but silently mix up data.
     */
    public UsersFbFriends(Long id, Long user_id, Long friend_soltatorId, String alias, Boolean featured, String icon_url, UserVisibility visibility, Integer wine_rating, Integer no_of_followers, RequestStatusType request_status, Boolean is_following, Boolean follower_request_status, Integer screen) {
        this.id = id;
        this.user_id = user_id;
        this.friend_soltatorId = friend_soltatorId;
        this.alias = alias;
        this.featured = featured;
        this.icon_url = icon_url;
        this.visibility = visibility;
        this.wine_rating = wine_rating;
        this.no_of_followers = no_of_followers;
        this.request_status = request_status;
        this.is_following = is_following;
        this.follower_request_status = follower_request_status;
        this.screen = screen;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public Long getFriend_soltatorId() {
        return friend_soltatorId;
    }

    public void setFriend_soltatorId(Long friend_soltatorId) {
        this.friend_soltatorId = friend_soltatorId;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public Boolean getFeatured() {
        return featured;
    }

    public void setFeatured(Boolean featured) {
        this.featured = featured;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public UserVisibility getVisibility() {
        return visibility;
    }

    public void setVisibility(UserVisibility visibility) {
        this.visibility = visibility;
    }

    public Integer getWine_rating() {
        return wine_rating;
    }

    public void setWine_rating(Integer wine_rating) {
        this.wine_rating = wine_rating;
    }

    public Integer getNo_of_followers() {
        return no_of_followers;
    }

    public void setNo_of_followers(Integer no_of_followers) {
        this.no_of_followers = no_of_followers;
    }

    public RequestStatusType getRequest_status() {
        return request_status;
    }

    public void setRequest_status(RequestStatusType request_status) {
        this.request_status = request_status;
    }

    public Boolean getIs_following() {
        return is_following;
    }

    public void setIs_following(Boolean is_following) {
        this.is_following = is_following;
    }

    public Boolean getFollower_request_status() {
        return follower_request_status;
    }

    public void setFollower_request_status(Boolean follower_request_status) {
        this.follower_request_status = follower_request_status;
    }

    public Integer getScreen() {
        return screen;
    }

    public void setScreen(Integer screen) {
        this.screen = screen;
    }
}
