package com.soltator.databasemanager.models;

import java.util.Date;
import org.greenrobot.greendao.DaoException;

/** greenDAO entity (hand-written in the generator's shape). */
public class SmartOrder {
    private Long id;
    private String type;
    private float weight;
    private Date interactionDate;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient SmartOrderDao myDao;

    public SmartOrder() {
    }

    public SmartOrder(Long id, String type, float weight, Date interactionDate) {
        this.id = id;
        this.type = type;
        this.weight = weight;
        this.interactionDate = interactionDate;
    }

    /** A new row for a view type (stored by name), weight 0. */
    public SmartOrder(java.util.Date interactionDate, Enum<?> type) {
        this.interactionDate = interactionDate;
        this.type = type.name();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public Date getInteractionDate() {
        return interactionDate;
    }

    public void setInteractionDate(Date interactionDate) {
        this.interactionDate = interactionDate;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getSmartOrderDao() : null;
    }
}
