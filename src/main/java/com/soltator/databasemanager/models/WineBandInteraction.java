package com.soltator.databasemanager.models;

import java.util.Date;
import org.greenrobot.greendao.DaoException;

/** greenDAO entity (hand-written in the generator's shape). */
public class WineBandInteraction {
    private Long id;
    private String viewType;
    private int weight;
    private Date lastInteracted;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient WineBandInteractionDao myDao;

    public WineBandInteraction() {
    }

    public WineBandInteraction(Long id, String viewType, int weight, Date lastInteracted) {
        this.id = id;
        this.viewType = viewType;
        this.weight = weight;
        this.lastInteracted = lastInteracted;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public Date getLastInteracted() {
        return lastInteracted;
    }

    public void setLastInteracted(Date lastInteracted) {
        this.lastInteracted = lastInteracted;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Stores the view type by name. */
    public void setViewType(Enum<?> viewType) {
        this.viewType = viewType.name();
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getWineBandInteractionDao() : null;
    }
}
