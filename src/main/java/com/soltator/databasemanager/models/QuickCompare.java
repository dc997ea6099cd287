/*
 * Holds one row of the QUICK_COMPARE table as plain fields and adds operations that depend on a
 * session. QuickCompareDao fills the fields from a cursor. On attach, it passes its DaoSession
 * through __setDaoSession, which also fetches this entity's own DAO from that session.
 * getLabelScan uses the session to lazily load the LabelScan whose key equals local_label_id, and
 * it keeps that object until the key changes. refresh and delete forward to the entity's DAO. If
 * the instance was never attached, or was attached with a null session, these calls throw
 * DaoException.
 */
package com.soltator.databasemanager.models;

import java.util.Date;
import org.greenrobot.greendao.DaoException;

/** greenDAO entity (hand-written in the generator's shape). */
public class QuickCompare {
    /**
     * Primary key. It stays null until an insert writes back the row id that SQLite generated.
     */
    private Long id;
    private Long label_id;
    /**
     * getLabelScan uses this key, not label_id, to load the related LabelScan.
     */
    private Long local_label_id;
    private Date created_at;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient QuickCompareDao myDao;

    private LabelScan labelScan;
    /**
     * Records the local_label_id that labelScan was loaded for. Comparing it with the current key
     * shows whether the cached object is stale.
     */
    private transient Long labelScan__resolvedKey;

    public QuickCompare() {
    }

    public QuickCompare(Long id, Long label_id, Long local_label_id, Date created_at) {
        this.id = id;
        this.label_id = label_id;
        this.local_label_id = local_label_id;
        this.created_at = created_at;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getLabel_id() {
        return label_id;
    }

    public void setLabel_id(Long label_id) {
        this.label_id = label_id;
    }

    public Long getLocal_label_id() {
        return local_label_id;
    }

    public void setLocal_label_id(Long local_label_id) {
        this.local_label_id = local_label_id;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }

    /** To-one relationship, resolved on first access. */
    public LabelScan getLabelScan() {
        Long __key = this.local_label_id;
        // Reloads when nothing was cached or local_label_id has changed. For example, if 5 was
        // cached and the key is now 7, this calls load(7). A null key leaves the resolved key
        // null, so every later call with a null key loads again.
        if (labelScan__resolvedKey == null || !labelScan__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LabelScanDao targetDao = daoSession.getLabelScanDao();
            LabelScan labelScanNew = targetDao.load(__key);
            // The cached object and its key are assigned together in one synchronized block, while
            // the load above runs outside it.
            synchronized (this) {
                labelScan = labelScanNew;
                labelScan__resolvedKey = __key;
            }
        }
        return labelScan;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so refresh and delete throw afterwards.
        myDao = daoSession != null ? daoSession.getQuickCompareDao() : null;
    }
}
