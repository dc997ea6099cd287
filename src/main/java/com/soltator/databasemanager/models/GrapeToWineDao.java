/*
 * Maps GrapeToWine objects to the GRAPE_TO_WINE table through greenDAO's AbstractDao, which
 * invokes the overrides below. createTable and dropTable create and remove the table. bindValues
 * writes id and grapeId into a prepared statement, readEntity and readKey rebuild an entity or key
 * from a cursor row, and updateKeyAfterInsert puts the generated row id back on the entity. Every
 * one of these relies on the same column order, so a Properties ordinal, a parameter index minus
 * one and a cursor offset step always refer to the same column.
 */
package com.soltator.databasemanager.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "GRAPE_TO_WINE" (hand-written in the shape greenDAO's generator produces). */
public class GrapeToWineDao extends AbstractDao<GrapeToWine, Long> {

    public static final String TABLENAME = "GRAPE_TO_WINE";

    /** Properties of entity GrapeToWine.<br/> Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Ordinals must match the CREATE TABLE column order, because bindValues and readEntity
         * address columns by position, not by name.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property GrapeId = new Property(1, Long.class, "grapeId", false, "GRAPE_ID");
    }

    public GrapeToWineDao(DaoConfig config) {
        super(config);
    }

    public GrapeToWineDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps SQLite from handing out the id of a deleted row again; a null _id on
        // insert gets a new, larger id.
        db.execSQL("CREATE TABLE " + constraint + "\"GRAPE_TO_WINE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"GRAPE_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GRAPE_TO_WINE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GrapeToWine entity) {
        // Reused statements keep earlier bindings, so clearing makes a null field store NULL
        // rather than the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Parameters count from 1, so the key binds at 1; a null id stays unbound and SQLite
            // picks the key.
            stmt.bindLong(1, id);
        }

        Long grapeId = entity.getGrapeId();
        if (grapeId != null) {
            stmt.bindLong(2, grapeId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GrapeToWine entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long grapeId = entity.getGrapeId();
        if (grapeId != null) {
            stmt.bindLong(2, grapeId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor; with offset 2, id is column 2
        // and grapeId column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GrapeToWine readEntity(Cursor cursor, int offset) {
        GrapeToWine entity = new GrapeToWine( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // grapeId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GrapeToWine entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGrapeId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(GrapeToWine entity, long rowId) {
        // Writes the assigned row id into the entity; inserting with a null id that SQLite sets to
        // 12 leaves getId() returning 12.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GrapeToWine entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GrapeToWine entity) {
        // Requires a non-null entity, whereas getKey tolerates null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
