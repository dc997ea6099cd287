/*
 * Holds one USER_VINTAGE row as a plain object and lazily loads five related entities through the
 * session its DAO attaches. The constructor and setters carry the raw column values. local_id is
 * the row key, and five foreign keys (vintage_id, review_id, local_label_id, corrections_id,
 * scan_location_id) drive the relation getters. Each getter compares its current foreign key with
 * the key it last resolved and reloads from the target DAO when they differ, so a setter change
 * shows on the next get. The relation getters, refresh and update all need __setDaoSession to have
 * run with a non-null session; otherwise they throw DaoException.
 */
package com.soltator.databasemanager.models;

import java.util.Date;
import org.greenrobot.greendao.DaoException;

/** greenDAO entity (hand-written in the generator's shape). */
public class UserVintage {
    /**
     * Row key of this table, filled from the SQLite rowid after insert; it is distinct from id,
     * which is only an ordinary column.
     */
    private Long local_id;
    private Long id;
    private Long user_id;
    private Long vintage_id;
    private Long review_id;
    private Long local_label_id;
    private Long corrections_id;
    private Long scan_location_id;
    /**
     * The three timestamps are persisted as milliseconds since the epoch, and a null Date is
     * stored as SQL NULL.
     */
    private Date created_at;
    private Date scanned_at;
    private Date wishlisted_at;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient UserVintageDao myDao;

    /**
     * Cached target of vintage_id, valid only while local_vintage__resolvedKey equals vintage_id.
     */
    private Vintage local_vintage;
    /**
     * Holds the foreign key that local_vintage was loaded for. It is transient, so a deserialized
     * copy starts unresolved and reloads on first access.
     */
    private transient Long local_vintage__resolvedKey;

    private Review local_review;
    private transient Long local_review__resolvedKey;

    /**
     * labelScan follows local_label_id and place follows scan_location_id; that pairing is kept
     * only in the getters below.
     */
    private LabelScan labelScan;
    private transient Long labelScan__resolvedKey;

    private Corrections local_corrections;
    private transient Long local_corrections__resolvedKey;

    private Place place;
    private transient Long place__resolvedKey;

    public UserVintage() {
    }

    /**
     * Argument order matches the column order the DAO reads. Relation caches start empty and no
     * session is attached.
     */
    public UserVintage(Long local_id, Long id, Long user_id, Long vintage_id, Long review_id, Long local_label_id, Long corrections_id, Long scan_location_id, Date created_at, Date scanned_at, Date wishlisted_at) {
        this.local_id = local_id;
        this.id = id;
        this.user_id = user_id;
        this.vintage_id = vintage_id;
        this.review_id = review_id;
        this.local_label_id = local_label_id;
        this.corrections_id = corrections_id;
        this.scan_location_id = scan_location_id;
        this.created_at = created_at;
        this.scanned_at = scanned_at;
        this.wishlisted_at = wishlisted_at;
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

    public Long getVintage_id() {
        return vintage_id;
    }

    public void setVintage_id(Long vintage_id) {
        this.vintage_id = vintage_id;
    }

    public Long getReview_id() {
        return review_id;
    }

    public void setReview_id(Long review_id) {
        this.review_id = review_id;
    }

    public Long getLocal_label_id() {
        return local_label_id;
    }

    public void setLocal_label_id(Long local_label_id) {
        this.local_label_id = local_label_id;
    }

    public Long getCorrections_id() {
        return corrections_id;
    }

    public void setCorrections_id(Long corrections_id) {
        this.corrections_id = corrections_id;
    }

    public Long getScan_location_id() {
        return scan_location_id;
    }

    public void setScan_location_id(Long scan_location_id) {
        this.scan_location_id = scan_location_id;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }

    public Date getScanned_at() {
        return scanned_at;
    }

    public void setScanned_at(Date scanned_at) {
        this.scanned_at = scanned_at;
    }

    public Date getWishlisted_at() {
        return wishlisted_at;
    }

    public void setWishlisted_at(Date wishlisted_at) {
        this.wishlisted_at = wishlisted_at;
    }

    /** To-one relationship, resolved on first access. */
    public Vintage getLocal_vintage() {
        // Reads the key once so the comparison, the load and the cached key all use the same
        // value.
        Long __key = this.vintage_id;
        // Reloads when nothing is cached or vintage_id has changed since the last load. For
        // example, with 5 cached, setVintage_id(7) makes the next call load 7. A null key is
        // stored as a null resolved key, so while vintage_id is null this branch runs on every
        // call.
        if (local_vintage__resolvedKey == null || !local_vintage__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            VintageDao targetDao = daoSession.getVintageDao();
            // The DAO read happens outside the lock; only the value and its key are written under
            // it, so they are set together.
            Vintage local_vintageNew = targetDao.load(__key);
            synchronized (this) {
                local_vintage = local_vintageNew;
                local_vintage__resolvedKey = __key;
            }
        }
        return local_vintage;
    }

    /** To-one relationship, resolved on first access. */
    public Review getLocal_review() {
        // Same resolve-and-cache steps as getLocal_vintage, keyed on review_id.
        Long __key = this.review_id;
        if (local_review__resolvedKey == null || !local_review__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ReviewDao targetDao = daoSession.getReviewDao();
            Review local_reviewNew = targetDao.load(__key);
            synchronized (this) {
                local_review = local_reviewNew;
                local_review__resolvedKey = __key;
            }
        }
        return local_review;
    }

    /** To-one relationship, resolved on first access. */
    public LabelScan getLabelScan() {
        // Same steps, keyed on local_label_id.
        Long __key = this.local_label_id;
        if (labelScan__resolvedKey == null || !labelScan__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LabelScanDao targetDao = daoSession.getLabelScanDao();
            LabelScan labelScanNew = targetDao.load(__key);
            synchronized (this) {
                labelScan = labelScanNew;
                labelScan__resolvedKey = __key;
            }
        }
        return labelScan;
    }

    /** To-one relationship, resolved on first access. */
    public Corrections getLocal_corrections() {
        // Same steps, keyed on corrections_id.
        Long __key = this.corrections_id;
        if (local_corrections__resolvedKey == null || !local_corrections__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CorrectionsDao targetDao = daoSession.getCorrectionsDao();
            Corrections local_correctionsNew = targetDao.load(__key);
            synchronized (this) {
                local_corrections = local_correctionsNew;
                local_corrections__resolvedKey = __key;
            }
        }
        return local_corrections;
    }

    /** To-one relationship, resolved on first access. */
    public Place getPlace() {
        // Same steps, keyed on scan_location_id.
        Long __key = this.scan_location_id;
        if (place__resolvedKey == null || !place__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PlaceDao targetDao = daoSession.getPlaceDao();
            Place placeNew = targetDao.load(__key);
            synchronized (this) {
                place = placeNew;
                place__resolvedKey = __key;
            }
        }
        return place;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads every column from the row with this local_id, which overwrites unsaved field
        // changes.
        myDao.refresh(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes all columns back to the row matched by local_id.
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // myDao is derived from the same session, so both fields change together; passing null
        // detaches the entity and makes the relation getters and refresh/update throw.
        myDao = daoSession != null ? daoSession.getUserVintageDao() : null;
    }
}
