/*
 * Holds one USER_WINE_STYLE row and lazily loads the WineStyle that style_id points to.
 * getWineStyle compares style_id with the key it last loaded and asks the session's WineStyleDao
 * again whenever they differ. That lookup needs __setDaoSession to have been called with a
 * non-null session; otherwise it throws DaoException.
 */
package com.soltator.databasemanager.models;

import org.greenrobot.greendao.DaoException;

/** greenDAO entity (hand-written in the generator's shape). */
public class UserWineStyle {
    private Long id;
    private Long user_id;
    private Long style_id;
    private Long level_id;
    /**
     * ratings_average maps to a REAL column and ratings_count to an INTEGER column; both may be
     * null.
     */
    private Float ratings_average;
    private Integer ratings_count;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient UserWineStyleDao myDao;

    private WineStyle wineStyle;
    /**
     * Holds the key wineStyle was loaded for. It is transient, so a deserialized copy reloads on
     * first access.
     */
    private transient Long wineStyle__resolvedKey;

    public UserWineStyle() {
    }

    public UserWineStyle(Long id, Long user_id, Long style_id, Long level_id, Float ratings_average, Integer ratings_count) {
        this.id = id;
        this.user_id = user_id;
        this.style_id = style_id;
        this.level_id = level_id;
        this.ratings_average = ratings_average;
        this.ratings_count = ratings_count;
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

    public Long getStyle_id() {
        return style_id;
    }

    public void setStyle_id(Long style_id) {
        this.style_id = style_id;
    }

    public Long getLevel_id() {
        return level_id;
    }

    public void setLevel_id(Long level_id) {
        this.level_id = level_id;
    }

    public Float getRatings_average() {
        return ratings_average;
    }

    public void setRatings_average(Float ratings_average) {
        this.ratings_average = ratings_average;
    }

    public Integer getRatings_count() {
        return ratings_count;
    }

    public void setRatings_count(Integer ratings_count) {
        this.ratings_count = ratings_count;
    }

    /** To-one relationship, resolved on first access. */
    public WineStyle getWineStyle() {
        Long __key = this.style_id;
        // For example, with style_id 3 loaded, setStyle_id(4) makes the next call load 4. A null
        // style_id leaves the resolved key null, so the load repeats on every call.
        if (wineStyle__resolvedKey == null || !wineStyle__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            WineStyleDao targetDao = daoSession.getWineStyleDao();
            WineStyle wineStyleNew = targetDao.load(__key);
            synchronized (this) {
                wineStyle = wineStyleNew;
                wineStyle__resolvedKey = __key;
            }
        }
        return wineStyle;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, after which getWineStyle throws.
        myDao = daoSession != null ? daoSession.getUserWineStyleDao() : null;
    }
}
