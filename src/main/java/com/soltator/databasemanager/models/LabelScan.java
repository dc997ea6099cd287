/*
 * Holds one LABEL_SCAN row plus lazily loaded links to the Vintage named by vintage_id and the
 * WineImage named by image_id. LabelScanDao fills the column fields from a cursor and, when it has
 * a DaoSession, hands the session over through __setDaoSession. getVintage, getWineImage and
 * refresh need that session and throw DaoException if it is missing when they must reach the
 * database. Each link caches the loaded object together with the key it was loaded for, and loads
 * again once the matching foreign-key field has changed.
 */
package com.soltator.databasemanager.models;

import com.soltator.databasemanager.othermodels.MatchStatus;
import com.soltator.databasemanager.othermodels.UploadStatus;
import org.greenrobot.greendao.DaoException;

/** greenDAO entity (hand-written in the generator's shape). */
public class LabelScan {
    /**
     * Primary key of the table, assigned on insert; id is a separate column and not the key.
     */
    private Long local_id;
    private Long id;
    private Long user_id;
    private String image_id;
    private Long vintage_id;
    /**
     * Stored as the enum constant's name, so renaming a constant makes rows saved under the old
     * name unreadable.
     */
    private MatchStatus match_status;
    private UploadStatus upload_status;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient LabelScanDao myDao;

    private Vintage vintage;
    /**
     * Key that the cached vintage was loaded for; transient, so Java serialization skips it along
     * with the session.
     */
    private transient Long vintage__resolvedKey;

    private WineImage wineImage;
    private transient String wineImage__resolvedKey;

    public LabelScan() {
    }

    public LabelScan(Long local_id, Long id, Long user_id, String image_id, Long vintage_id, MatchStatus match_status, UploadStatus upload_status) {
        this.local_id = local_id;
        this.id = id;
        this.user_id = user_id;
        this.image_id = image_id;
        this.vintage_id = vintage_id;
        this.match_status = match_status;
        this.upload_status = upload_status;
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

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public String getImage_id() {
        return image_id;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    public Long getVintage_id() {
        return vintage_id;
    }

    public void setVintage_id(Long vintage_id) {
        this.vintage_id = vintage_id;
    }

    public MatchStatus getMatch_status() {
        return match_status;
    }

    public void setMatch_status(MatchStatus match_status) {
        this.match_status = match_status;
    }

    public UploadStatus getUpload_status() {
        return upload_status;
    }

    public void setUpload_status(UploadStatus upload_status) {
        this.upload_status = upload_status;
    }

    /** To-one relationship, resolved on first access. */
    public Vintage getVintage() {
        Long __key = this.vintage_id;
        // Loads only when nothing has been resolved yet or vintage_id has changed since the last
        // load. A null vintage_id leaves the resolved key null, so every call goes back to the
        // DAO.
        if (vintage__resolvedKey == null || !vintage__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            // Reached only on a cache miss, so a detached entity can still return a link it
            // resolved earlier for the same key.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            VintageDao targetDao = daoSession.getVintageDao();
            Vintage vintageNew = targetDao.load(__key);
            // Stores the object and the key it belongs to together under the entity's lock.
            synchronized (this) {
                vintage = vintageNew;
                vintage__resolvedKey = __key;
            }
        }
        return vintage;
    }

    /** To-one relationship, resolved on first access. */
    public WineImage getWineImage() {
        String __key = this.image_id;
        // Same caching rule as getVintage, keyed by the String image_id.
        if (wineImage__resolvedKey == null || !wineImage__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            WineImageDao targetDao = daoSession.getWineImageDao();
            WineImage wineImageNew = targetDao.load(__key);
            synchronized (this) {
                wineImage = wineImageNew;
                wineImage__resolvedKey = __key;
            }
        }
        return wineImage;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        // myDao is set only by __setDaoSession with a non-null session, so an entity never
        // attached by LabelScanDao fails here.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity; relation getters then throw on their next cache miss,
        // and refresh always throws.
        myDao = daoSession != null ? daoSession.getLabelScanDao() : null;
    }
}
