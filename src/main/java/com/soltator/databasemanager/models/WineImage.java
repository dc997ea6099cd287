package com.soltator.databasemanager.models;

import android.net.Uri;
import org.greenrobot.greendao.DaoException;

/** An image; the location (its address) is the key. */
public class WineImage {
    private String location;
    private Uri variation_large;
    private Uri variation_small_square;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient WineImageDao myDao;

    public WineImage() {
    }

    public WineImage(String location, Uri variation_large, Uri variation_small_square) {
        this.location = location;
        this.variation_large = variation_large;
        this.variation_small_square = variation_small_square;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Uri getVariation_large() {
        return variation_large;
    }

    public void setVariation_large(Uri variation_large) {
        this.variation_large = variation_large;
    }

    public Uri getVariation_small_square() {
        return variation_small_square;
    }

    public void setVariation_small_square(Uri variation_small_square) {
        this.variation_small_square = variation_small_square;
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
        myDao = daoSession != null ? daoSession.getWineImageDao() : null;
    }
}
