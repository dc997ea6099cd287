/*
 * Maps SmartOrder objects to the SMART_ORDER table for greenDAO's AbstractDao, in the column order
 * id, type, weight, interactionDate. weight is a primitive float backed by a NOT NULL column, so
 * it is bound and read without a NULL check, while the other columns may be NULL. bindValues
 * writes an entity into a statement, readEntity builds or refills one from a cursor, and
 * updateKeyAfterInsert copies the generated _id back. attachEntity gives each entity this DAO's
 * session so that its update call works.
 */
package com.soltator.databasemanager.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import java.util.Date;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "SMART_ORDER" (hand-written in the shape greenDAO's generator produces). */
public class SmartOrderDao extends AbstractDao<SmartOrder, Long> {

    public static final String TABLENAME = "SMART_ORDER";

    /** Properties of entity SmartOrder.<br/> Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Type = new Property(1, String.class, "type", false, "TYPE");
        /**
         * Declared with float.class rather than Float, matching the non-nullable primitive field
         * and the NOT NULL column.
         */
        public static final Property Weight = new Property(2, float.class, "weight", false, "WEIGHT");
        public static final Property InteractionDate = new Property(3, Date.class, "interactionDate", false, "INTERACTION_DATE");
    }

    /**
     * Null after the one-argument constructor; entities attached in that case cannot call update.
     */
    private DaoSession daoSession;

    public SmartOrderDao(DaoConfig config) {
        super(config);
    }

    public SmartOrderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // WEIGHT is REAL NOT NULL, matching the primitive field, and INTERACTION_DATE holds epoch
        // milliseconds.
        db.execSQL("CREATE TABLE " + constraint + "\"SMART_ORDER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"TYPE\" TEXT ," + //
                "\"WEIGHT\" REAL NOT NULL ," + //
                "\"INTERACTION_DATE\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SMART_ORDER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SmartOrder entity) {
        // Clears leftover bindings so that a null id, type or date is bound as SQL NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
        // Bound unconditionally because a primitive float cannot be null; an unset weight binds
        // 0.0.
        stmt.bindDouble(3, entity.getWeight());

        Date interactionDate = entity.getInteractionDate();
        if (interactionDate != null) {
            // Stored as epoch milliseconds; for example, one day after the epoch is written as
            // 86400000.
            stmt.bindLong(4, interactionDate.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SmartOrder entity) {
        // Mirror of the DatabaseStatement overload; both must bind the same positions.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
        stmt.bindDouble(3, entity.getWeight());

        Date interactionDate = entity.getInteractionDate();
        if (interactionDate != null) {
            stmt.bindLong(4, interactionDate.getTime());
        }
    }

    @Override
    protected final void attachEntity(SmartOrder entity) {
        super.attachEntity(entity);
        // Hands over the session that SmartOrder.update needs.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SmartOrder readEntity(Cursor cursor, int offset) {
        // Offsets are relative to where this entity's columns start in the row. weight skips the
        // NULL check because its column is NOT NULL.
        SmartOrder entity = new SmartOrder( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // // type
            cursor.getFloat(offset + 2), // // weight
            cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)) // interactionDate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SmartOrder entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // No NULL check here, because the column cannot hold NULL.
        entity.setWeight(cursor.getFloat(offset + 2));
        entity.setInteractionDate(cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)));
     }

    @Override
    protected final Long updateKeyAfterInsert(SmartOrder entity, long rowId) {
        // Writes the generated _id (for example 42) into the entity, so later update calls target
        // that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SmartOrder entity) {
        if (entity != null) {
            // A null entity yields a null key.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SmartOrder entity) {
        // A null entity throws here, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
