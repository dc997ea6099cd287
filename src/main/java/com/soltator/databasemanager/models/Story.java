/*
 * Holds one story row: its key, a user reference, text and the String id of an image.
 * __setDaoSession stores a session and fetches StoryDao from it. getWineImage lazily loads the
 * WineImage whose String key equals image_id and caches it until image_id changes. update writes
 * the fields back. Both throw DaoException when no session is attached.
 */
package com.soltator.databasemanager.models;

import org.greenrobot.greendao.DaoException;

/** greenDAO entity (hand-written in the generator's shape). */
public class Story {
    private Long id;
    private Long userId;
    private String text;
    /**
     * String key of the related WineImage, used by getWineImage.
     */
    private String image_id;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient StoryDao myDao;

    private WineImage wineImage;
    /**
     * Records the image_id that wineImage was loaded for. It is compared with equals, so an equal
     * String held in a different object does not trigger a reload.
     */
    private transient String wineImage__resolvedKey;

    public Story() {
    }

    public Story(Long id, Long userId, String text, String image_id) {
        this.id = id;
        this.userId = userId;
        this.text = text;
        this.image_id = image_id;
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

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImage_id() {
        return image_id;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    /** To-one relationship, resolved on first access. */
    public WineImage getWineImage() {
        String __key = this.image_id;
        // Reloads when nothing was resolved or image_id has changed. A null image_id keeps the
        // resolved key null, so each call loads again.
        if (wineImage__resolvedKey == null || !wineImage__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            WineImageDao targetDao = daoSession.getWineImageDao();
            WineImage wineImageNew = targetDao.load(__key);
            // The object and its key are stored together in one synchronized block, while the load
            // above runs outside it.
            synchronized (this) {
                wineImage = wineImageNew;
                wineImage__resolvedKey = __key;
            }
        }
        return wineImage;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes all current fields back to this entity's row, found by its key.
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so update throws afterwards.
        myDao = daoSession != null ? daoSession.getStoryDao() : null;
    }
}
