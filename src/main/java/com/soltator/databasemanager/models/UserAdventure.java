/*
 * Holds one adventure-progress record for greenDAO: the owning userId, the adventure_id it points
 * to, and a Progress value that UserAdventureDao stores as JSON. getAdventure loads the Adventure
 * for adventure_id through the attached DaoSession and caches it together with the key it used,
 * reloading only when adventure_id changes. It throws DaoException if it must load and
 * __setDaoSession has not supplied a session.
 */
package com.soltator.databasemanager.models;

import com.soltator.databasemanager.othermodels.Progress;
import org.greenrobot.greendao.DaoException;

/** greenDAO entity (hand-written in the generator's shape). */
public class UserAdventure {
    private Long id;
    private Long userId;
    private Long adventure_id;
    public Progress progress;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient UserAdventureDao myDao;

    public Adventure adventure;
    private transient Long adventure__resolvedKey;

    public UserAdventure() {
    }

    public UserAdventure(Long id, Long userId, Long adventure_id, Progress progress) {
        this.id = id;
        this.userId = userId;
        this.adventure_id = adventure_id;
        this.progress = progress;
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

    public Long getAdventure_id() {
        return adventure_id;
    }

    public void setAdventure_id(Long adventure_id) {
        this.adventure_id = adventure_id;
    }

    public Progress getProgress() {
        return progress;
    }

    public void setProgress(Progress progress) {
        this.progress = progress;
    }

    /** To-one relationship, resolved on first access. */
    public Adventure getAdventure() {
        // A null adventure_id keeps the resolved key null, so each call repeats the lookup instead
        // of using the cache.
        Long __key = this.adventure_id;
        if (adventure__resolvedKey == null || !adventure__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            AdventureDao targetDao = daoSession.getAdventureDao();
            Adventure adventureNew = targetDao.load(__key);
            // Both fields change together under the lock; the database load runs before the lock
            // is taken.
            synchronized (this) {
                adventure = adventureNew;
                adventure__resolvedKey = __key;
            }
        }
        return adventure;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears myDao too, detaching the entity.
        myDao = daoSession != null ? daoSession.getUserAdventureDao() : null;
    }
}
