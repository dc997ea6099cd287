/*
 * Holds one WINE row plus lazily loaded to-one links to its winery, region and style. The three
 * *_id fields are the foreign keys. Each getter for a linked object loads it through the
 * DaoSession that WineDao.attachEntity injects via __setDaoSession, then caches it next to the key
 * it was loaded for. A Wine built by hand or detached has no session, so those getters throw
 * DaoException whenever they need a load. vintage_mask is stored by WineDao as a JSON text column.
 */
package com.soltator.databasemanager.models;

import java.util.ArrayList;
import org.greenrobot.greendao.DaoException;

/** greenDAO entity (hand-written in the generator's shape). */
public class Wine {
    private Long id;
    private String name;
    private Long winery_id;
    private Long region_id;
    private Long style_id;
    private Integer type_id;
    private Boolean non_vintage;
    /**
     * WineDao stores this as JSON text, so an empty list ("[]") and a null list (SQL NULL) stay
     * distinct.
     */
    private ArrayList<String> vintage_mask;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient WineDao myDao;

    /**
     * The cached winery and the winery_id it was loaded for; when the two differ, the cache is
     * stale.
     */
    private Winery local_winery;
    private transient Long local_winery__resolvedKey;

    private Region local_region;
    private transient Long local_region__resolvedKey;

    private WineStyle wineStyle;
    private transient Long wineStyle__resolvedKey;

    public Wine() {
    }

    public Wine(Long id, String name, Long winery_id, Long region_id, Long style_id, Integer type_id, Boolean non_vintage, ArrayList<String> vintage_mask) {
        this.id = id;
        this.name = name;
        this.winery_id = winery_id;
        this.region_id = region_id;
        this.style_id = style_id;
        this.type_id = type_id;
        this.non_vintage = non_vintage;
        this.vintage_mask = vintage_mask;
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

    public Long getWinery_id() {
        return winery_id;
    }

    public void setWinery_id(Long winery_id) {
        this.winery_id = winery_id;
    }

    public Long getRegion_id() {
        return region_id;
    }

    public void setRegion_id(Long region_id) {
        this.region_id = region_id;
    }

    public Long getStyle_id() {
        return style_id;
    }

    public void setStyle_id(Long style_id) {
        this.style_id = style_id;
    }

    public Integer getType_id() {
        return type_id;
    }

    public void setType_id(Integer type_id) {
        this.type_id = type_id;
    }

    public Boolean getNon_vintage() {
        return non_vintage;
    }

    public void setNon_vintage(Boolean non_vintage) {
        this.non_vintage = non_vintage;
    }

    public ArrayList<String> getVintage_mask() {
        return vintage_mask;
    }

    public void setVintage_mask(ArrayList<String> vintage_mask) {
        this.vintage_mask = vintage_mask;
    }

    /** To-one relationship, resolved on first access. */
    public Winery getLocal_winery() {
        // The current foreign key is compared with the key of the cached object. Changing
        // winery_id from 5 to 9 therefore makes the next call load winery 9 instead of returning
        // the cached winery 5. A null winery_id leaves the resolved key null, so the lookup runs
        // again on every call.
        Long __key = this.winery_id;
        if (local_winery__resolvedKey == null || !local_winery__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            WineryDao targetDao = daoSession.getWineryDao();
            Winery local_wineryNew = targetDao.load(__key);
            // The object and its key are written together under the entity's lock, so they are
            // stored as a pair.
            synchronized (this) {
                local_winery = local_wineryNew;
                local_winery__resolvedKey = __key;
            }
        }
        return local_winery;
    }

    /** To-one relationship, resolved on first access. */
    public Region getLocal_region() {
        // Same key-tracked cache as getLocal_winery, keyed by region_id.
        Long __key = this.region_id;
        if (local_region__resolvedKey == null || !local_region__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            RegionDao targetDao = daoSession.getRegionDao();
            Region local_regionNew = targetDao.load(__key);
            synchronized (this) {
                local_region = local_regionNew;
                local_region__resolvedKey = __key;
            }
        }
        return local_region;
    }

    /** To-one relationship, resolved on first access. */
    public WineStyle getWineStyle() {
        // Same key-tracked cache, keyed by style_id.
        Long __key = this.style_id;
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
        // Passing null detaches the entity; after that, any relation getter that needs a load
        // throws.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getWineDao() : null;
    }
}
