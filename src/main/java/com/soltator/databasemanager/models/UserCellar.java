/*
 * Holds one cellar history record for greenDAO: its own id, the local_cellar_id it belongs to, a
 * CellarHistoryType, a creation Date and a count. UserCellarDao stores type by enum name and
 * created_at as epoch milliseconds, so renaming a CellarHistoryType constant leaves older rows
 * unreadable.
 */
package com.soltator.databasemanager.models;

import com.soltator.databasemanager.othermodels.CellarHistoryType;
import java.util.Date;

/** greenDAO entity (hand-written in the generator's shape). */
public class UserCellar {
    private Long id;
    private Long local_cellar_id;
    private CellarHistoryType type;
    /**
     * The constructor, setter and getter pass the same Date instance through, so changing that
     * Date afterwards changes this entity too.
     */
    private Date created_at;
    private Integer count;

    public UserCellar() {
    }

    public UserCellar(Long id, Long local_cellar_id, CellarHistoryType type, Date created_at, Integer count) {
        this.id = id;
        this.local_cellar_id = local_cellar_id;
        this.type = type;
        this.created_at = created_at;
        this.count = count;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getLocal_cellar_id() {
        return local_cellar_id;
    }

    public void setLocal_cellar_id(Long local_cellar_id) {
        this.local_cellar_id = local_cellar_id;
    }

    public CellarHistoryType getType() {
        return type;
    }

    public void setType(CellarHistoryType type) {
        this.type = type;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
