/*
 * Maps Adventure objects to the two-column ADVENTURE table for greenDAO's AbstractDao. The same
 * order, id then completed progress, is used in Properties, createTable, the bind indexes and the
 * cursor offsets. The id is bound only when present, so a new entity with a null id gets SQLite's
 * row id, which updateKeyAfterInsert copies back. Progress is a primitive int and is always bound.
 */
package com.soltator.databasemanager.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "ADVENTURE" (hand-written in the shape greenDAO's generator produces). */
public class AdventureDao extends AbstractDao<Adventure, Long> {

    public static final String TABLENAME = "ADVENTURE";

    /** Properties of entity Adventure.<br/> Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * int.class matches the primitive field and the NOT NULL column.
         */
        public static final Property CompletedProgress = new Property(1, int.class, "completedProgress", false, "COMPLETED_PROGRESS");
    }

    public AdventureDao(DaoConfig config) {
        super(config);
    }

    public AdventureDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ADVENTURE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + //
                "\"COMPLETED_PROGRESS\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADVENTURE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Adventure entity) {
        // Clearing matters because the statement is reused; a null id left unbound is then NULL
        // rather than the previous entity's id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound unconditionally; an entity from the empty constructor stores 0.
        stmt.bindLong(2, entity.getCompletedProgress());
    }

    /**
     * The same binding for the platform's SQLiteStatement; keep it in step with the overload
     * above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Adventure entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCompletedProgress());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Each read adds offset, because this entity's columns may not start at column 0 of the
        // cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Adventure readEntity(Cursor cursor, int offset) {
        Adventure entity = new Adventure( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // // id
            cursor.getInt(offset + 1) // completedProgress
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Adventure entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCompletedProgress(cursor.getInt(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(Adventure entity, long rowId) {
        // Copies the row id into the entity, so an Adventure inserted without an id has one
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Adventure entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Adventure entity) {
        // Requires a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
