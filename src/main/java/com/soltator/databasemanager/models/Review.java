/*
 * Holds one REVIEW row: a locally generated key, a separate optional id, user, vintage and
 * activity references, a rating and a creation time. ReviewDao fills these fields and attaches its
 * session through __setDaoSession, which also fetches the entity's own DAO. getReview_vintage
 * lazily loads the Vintage whose key equals vintageId and keeps it until vintageId changes, and
 * refresh reloads the fields from the database. Both need an attached session and throw
 * DaoException otherwise.
 */
package com.soltator.databasemanager.models;

import java.util.Date;
import org.greenrobot.greendao.DaoException;

/** greenDAO entity (hand-written in the generator's shape). */
public class Review {
    /**
     * Primary key of the REVIEW table, filled from the row id after insert.
     */
    private Long local_id;
    /**
     * An ordinary nullable column, not the key. It has no uniqueness constraint, so rows may share
     * a value or leave it null.
     */
    private Long id;
    private Long userId;
    private Long vintageId;
    /**
     * Boxed so that an unset rating stays null and is stored as NULL.
     */
    private Float rating;
    private Long activityId;
    private Date created_at;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ReviewDao myDao;

    private Vintage review_vintage;
    /**
     * Records the vintageId that review_vintage was loaded for; a mismatch forces a reload.
     */
    private transient Long review_vintage__resolvedKey;

    public Review() {
    }

    public Review(Long local_id, Long id, Long userId, Long vintageId, Float rating, Long activityId, Date created_at) {
        this.local_id = local_id;
        this.id = id;
        this.userId = userId;
        this.vintageId = vintageId;
        this.rating = rating;
        this.activityId = activityId;
        this.created_at = created_at;
    }

    public Long getLocal_id() {
        return local_id;
    }

    public void setLocal_id(Long local_id) {
        this.local_id = local_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getVintageId() {
        return vintageId;
    }

    public void setVintageId(Long vintageId) {
        this.vintageId = vintageId;
    }

    public Float getRating() {
        return rating;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }

    /** To-one relationship, resolved on first access. */
    public Vintage getReview_vintage() {
        Long __key = this.vintageId;
        // Loads when nothing was resolved or vintageId has changed. For example, if 3 was resolved
        // and the key is now 8, this calls load(8). With a null vintageId the resolved key stays
        // null, so each call loads again.
        if (review_vintage__resolvedKey == null || !review_vintage__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            VintageDao targetDao = daoSession.getVintageDao();
            Vintage review_vintageNew = targetDao.load(__key);
            // The cached object and its key are set in one synchronized block, while the lookup
            // above runs outside it.
            synchronized (this) {
                review_vintage = review_vintageNew;
                review_vintage__resolvedKey = __key;
            }
        }
        return review_vintage;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which makes refresh throw.
        myDao = daoSession != null ? daoSession.getReviewDao() : null;
    }
}
