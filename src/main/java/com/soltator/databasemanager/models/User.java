/*
 * Holds one user record for greenDAO and lazily resolves four related records through the attached
 * DaoSession. getWineImage and getBackgroundImage look up WineImage rows by image_id and
 * background_image_id, while getUserStatistics and getUserRelationship look up by the user's own
 * id. Each lazy getter caches its result together with the key it used, and reloads only when that
 * key differs. __setDaoSession must have supplied a session before a lazy getter needs to load or
 * before update is called; otherwise they throw DaoException.
 */
package com.soltator.databasemanager.models;

import com.soltator.databasemanager.othermodels.Address;
import com.soltator.databasemanager.othermodels.RankingItem;
import com.soltator.databasemanager.othermodels.UserVisibility;
import org.greenrobot.greendao.DaoException;

/** greenDAO entity (hand-written in the generator's shape). */
public class User {
    public Long id;
    private String alias;
    private String bio;
    private String website;
    private String image_id;
    private String background_image_id;
    private Boolean is_featured;
    private UserVisibility visibility;
    private Integer purchase_order_count;
    private Address address;
    private RankingItem ranking;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient UserDao myDao;

    /**
     * Cached related image and the image_id value it was loaded for; getWineImage compares this
     * pair against the current key to decide whether to reload.
     */
    private WineImage wineImage;
    private transient String wineImage__resolvedKey;

    private WineImage backgroundImage;
    private transient String backgroundImage__resolvedKey;

    private UserStatistics userStatistics;
    /**
     * Typed Long because this relation is keyed by the user's own id rather than by an image
     * string.
     */
    private transient Long userStatistics__resolvedKey;

    private UserRelationship userRelationship;
    private transient Long userRelationship__resolvedKey;

    public User() {
    }

    public User(Long id, String alias, String bio, String website, String image_id, String background_image_id, Boolean is_featured, UserVisibility visibility, Integer purchase_order_count, Address address, RankingItem ranking) {
        this.id = id;
        this.alias = alias;
        this.bio = bio;
        this.website = website;
        this.image_id = image_id;
        this.background_image_id = background_image_id;
        this.is_featured = is_featured;
        this.visibility = visibility;
        this.purchase_order_count = purchase_order_count;
        this.address = address;
        this.ranking = ranking;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getImage_id() {
        return image_id;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    public String getBackground_image_id() {
        return background_image_id;
    }

    public void setBackground_image_id(String background_image_id) {
        this.background_image_id = background_image_id;
    }

    /** A record without the flag counts as not featured (the app reads it as a boolean). */
    public boolean getIs_featured() {
        // The null check comes before unboxing, so a missing flag returns false instead of
        // throwing.
        return is_featured != null && is_featured;
    }

    public void setIs_featured(Boolean is_featured) {
        this.is_featured = is_featured;
    }

    public UserVisibility getVisibility() {
        return visibility;
    }

    public void setVisibility(UserVisibility visibility) {
        this.visibility = visibility;
    }

    public Integer getPurchase_order_count() {
        return purchase_order_count;
    }

    public void setPurchase_order_count(Integer purchase_order_count) {
        this.purchase_order_count = purchase_order_count;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public RankingItem getRanking() {
        return ranking;
    }

    public void setRanking(RankingItem ranking) {
        this.ranking = ranking;
    }

    /** To-one relationship, resolved on first access. */
    public WineImage getWineImage() {
        // Example: if image_id "a" was resolved earlier and is then set to "b", the keys differ
        // and the next call loads "b". A null image_id leaves the resolved key null, so every call
        // goes back to the DAO.
        String __key = this.image_id;
        if (wineImage__resolvedKey == null || !wineImage__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // Thrown before any lookup when no session is attached, e.g. a User created with
                // new whose __setDaoSession was never called.
                throw new DaoException("Entity is detached from DAO context");
            }
            WineImageDao targetDao = daoSession.getWineImageDao();
            WineImage wineImageNew = targetDao.load(__key);
            // The object and its key are set together under the lock, so another thread never sees
            // a new object paired with the old key; the load itself runs outside the lock.
            synchronized (this) {
                wineImage = wineImageNew;
                wineImage__resolvedKey = __key;
            }
        }
        return wineImage;
    }

    /** To-one relationship, resolved on first access. */
    public WineImage getBackgroundImage() {
        String __key = this.background_image_id;
        if (backgroundImage__resolvedKey == null || !backgroundImage__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            WineImageDao targetDao = daoSession.getWineImageDao();
            WineImage backgroundImageNew = targetDao.load(__key);
            synchronized (this) {
                backgroundImage = backgroundImageNew;
                backgroundImage__resolvedKey = __key;
            }
        }
        return backgroundImage;
    }

    /** To-one relationship, resolved on first access. */
    public UserStatistics getUserStatistics() {
        // The statistics row shares this user's primary key, so changing id makes the next call
        // reload.
        Long __key = this.id;
        if (userStatistics__resolvedKey == null || !userStatistics__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserStatisticsDao targetDao = daoSession.getUserStatisticsDao();
            UserStatistics userStatisticsNew = targetDao.load(__key);
            synchronized (this) {
                userStatistics = userStatisticsNew;
                userStatistics__resolvedKey = __key;
            }
        }
        return userStatistics;
    }

    /** To-one relationship, resolved on first access. */
    public UserRelationship getUserRelationship() {
        // Same lookup by this user's id as getUserStatistics, against the relationship DAO.
        Long __key = this.id;
        if (userRelationship__resolvedKey == null || !userRelationship__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserRelationshipDao targetDao = daoSession.getUserRelationshipDao();
            UserRelationship userRelationshipNew = targetDao.load(__key);
            synchronized (this) {
                userRelationship = userRelationshipNew;
                userRelationship__resolvedKey = __key;
            }
        }
        return userRelationship;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        // Only an attached entity can update itself; myDao is set by __setDaoSession.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: after that, update and any lazy getter that must load
        // throw DaoException.
        myDao = daoSession != null ? daoSession.getUserDao() : null;
    }
}
