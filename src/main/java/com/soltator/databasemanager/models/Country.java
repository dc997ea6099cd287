/*
 * Holds one country for greenDAO: a String code, a name and the id of its largest region, plus a
 * lazily loaded link to that Region. getLargestRegion loads the region through the DaoSession that
 * __setDaoSession attached and caches it along with the key it was loaded for. When
 * largest_region_id changes, the next call loads again. On a Country with no session, loading the
 * region throws DaoException.
 */
package com.soltator.databasemanager.models;

import org.greenrobot.greendao.DaoException;

/** greenDAO entity (hand-written in the generator's shape). */
public class Country {
    private String code;
    private String name;
    private Long largest_region_id;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient CountryDao myDao;

    /**
     * The cached region and the key it was loaded for; transient keeps the key out of Java
     * serialization.
     */
    private Region largestRegion;
    private transient Long largestRegion__resolvedKey;

    public Country() {
    }

    public Country(String code, String name, Long largest_region_id) {
        this.code = code;
        this.name = name;
        this.largest_region_id = largest_region_id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getLargest_region_id() {
        return largest_region_id;
    }

    public void setLargest_region_id(Long largest_region_id) {
        this.largest_region_id = largest_region_id;
    }

    /** To-one relationship, resolved on first access. */
    public Region getLargestRegion() {
        Long __key = this.largest_region_id;
        // Reloads when nothing has been resolved yet or the id differs: a country cached with
        // region 5 loads region 7 after setLargest_region_id(7).
        if (largestRegion__resolvedKey == null || !largestRegion__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            RegionDao targetDao = daoSession.getRegionDao();
            Region largestRegionNew = targetDao.load(__key);
            // The load itself runs outside the lock; only the region and its key are written
            // together under the entity's lock.
            synchronized (this) {
                largestRegion = largestRegionNew;
                largestRegion__resolvedKey = __key;
            }
        }
        return largestRegion;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // myDao follows the session and is cleared when the session is null.
        myDao = daoSession != null ? daoSession.getCountryDao() : null;
    }
}
