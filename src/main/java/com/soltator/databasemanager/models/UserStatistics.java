/*
 * Data holder for one USER_STATISTICS row. Its four Integer counts may be null, while
 * activity_stories_count is a primitive int that is always present. UserStatisticsDao fills the
 * fields and, through attachEntity, calls __setDaoSession, which caches the session's
 * UserStatisticsDao. refresh then reloads the fields through that cached DAO and throws until a
 * non-null session has been set.
 */
package com.soltator.databasemanager.models;

import org.greenrobot.greendao.DaoException;

/** A user's counts (the user id is the key). */
public class UserStatistics {
    private Long id;
    private Integer ratings_count;
    private Integer followers_count;
    private Integer followings_count;
    private Integer wishlist_count;
    /**
     * Primitive, matching the NOT NULL column; an object made with the no-argument constructor
     * holds 0 here.
     */
    private int activity_stories_count;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient UserStatisticsDao myDao;

    public UserStatistics() {
    }

    /**
     * The four counts may be passed as null, which the DAO stores as NULL; activity_stories_count
     * cannot be null.
     */
    public UserStatistics(Long id, Integer ratings_count, Integer followers_count, Integer followings_count, Integer wishlist_count, int activity_stories_count) {
        this.id = id;
        this.ratings_count = ratings_count;
        this.followers_count = followers_count;
        this.followings_count = followings_count;
        this.wishlist_count = wishlist_count;
        this.activity_stories_count = activity_stories_count;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getRatings_count() {
        return ratings_count;
    }

    public void setRatings_count(Integer ratings_count) {
        this.ratings_count = ratings_count;
    }

    public Integer getFollowers_count() {
        return followers_count;
    }

    public void setFollowers_count(Integer followers_count) {
        this.followers_count = followers_count;
    }

    public Integer getFollowings_count() {
        return followings_count;
    }

    public void setFollowings_count(Integer followings_count) {
        this.followings_count = followings_count;
    }

    public Integer getWishlist_count() {
        return wishlist_count;
    }

    public void setWishlist_count(Integer wishlist_count) {
        this.wishlist_count = wishlist_count;
    }

    public int getActivity_stories_count() {
        return activity_stories_count;
    }

    public void setActivity_stories_count(int activity_stories_count) {
        this.activity_stories_count = activity_stories_count;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        // myDao is non-null only after __setDaoSession received a non-null session; without one,
        // refresh fails with DaoException rather than a NullPointerException.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads the fields from the row with this entity's id, ending in UserStatisticsDao's
        // in-place readEntity.
        myDao.refresh(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null clears both fields, so refresh throws again until a session is set.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getUserStatisticsDao() : null;
    }
}
