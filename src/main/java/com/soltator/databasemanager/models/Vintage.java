/*
 * Holds one VINTAGE row of five persisted columns, plus two lazily loaded related objects and a
 * price summary that is never written to the table. The related Wine is looked up through wine_id,
 * and the VintageStatistics through this vintage's own id. Both lookups go through the DaoSession
 * that VintageDao injects with __setDaoSession when it attaches an entity. Each result is cached
 * together with the key it was loaded for and reloaded only when that key changes. A Vintage that
 * is created with new and never attached throws DaoException from either getter.
 */
package com.soltator.databasemanager.models;

import org.greenrobot.greendao.DaoException;

/** greenDAO entity (hand-written in the generator's shape). */
public class Vintage {
    private Long id;
    private String name;
    private String year;
    private Long wine_id;
    private String image_id;
    private transient PriceAvailability priceAvailability;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient VintageDao myDao;

    /**
     * Cached Wine, valid only while local_wine__resolvedKey equals the current wine_id.
     */
    private Wine local_wine;
    private transient Long local_wine__resolvedKey;

    private VintageStatistics local_statistics;
    private transient Long local_statistics__resolvedKey;

    public Vintage() {
    }

    public Vintage(Long id, String name, String year, Long wine_id, String image_id) {
        this.id = id;
        this.name = name;
        this.year = year;
        this.wine_id = wine_id;
        this.image_id = image_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public Long getWine_id() {
        return wine_id;
    }

    public void setWine_id(Long wine_id) {
        this.wine_id = wine_id;
    }

    public String getImage_id() {
        return image_id;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    /** To-one relationship, resolved on first access. */
    public Wine getLocal_wine() {
        Long __key = this.wine_id;
        // The cache is stale when nothing has been resolved yet or wine_id has changed since; for
        // example, after setWine_id(7) replaces 5, the next call loads wine 7. A null wine_id
        // never counts as resolved, so every call goes back to the DAO.
        if (local_wine__resolvedKey == null || !local_wine__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            WineDao targetDao = daoSession.getWineDao();
            Wine local_wineNew = targetDao.load(__key);
            // The object and its key are set together under the lock, so another thread never sees
            // one updated without the other.
            synchronized (this) {
                local_wine = local_wineNew;
                local_wine__resolvedKey = __key;
            }
        }
        return local_wine;
    }

    /** To-one relationship, resolved on first access. */
    public VintageStatistics getLocal_statistics() {
        // Statistics share the vintage's primary key: vintage 42 loads VintageStatistics 42.
        Long __key = this.id;
        if (local_statistics__resolvedKey == null || !local_statistics__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            VintageStatisticsDao targetDao = daoSession.getVintageStatisticsDao();
            VintageStatistics local_statisticsNew = targetDao.load(__key);
            synchronized (this) {
                local_statistics = local_statisticsNew;
                local_statistics__resolvedKey = __key;
            }
        }
        return local_statistics;
    }

    /** The merchants' price summary, when one was fetched; not stored. */
    public PriceAvailability getPriceAvailability() {
        return priceAvailability;
    }

    public void setPriceAvailability(PriceAvailability priceAvailability) {
        this.priceAvailability = priceAvailability;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears both references, leaving the entity detached.
        myDao = daoSession != null ? daoSession.getVintageDao() : null;
    }
}
