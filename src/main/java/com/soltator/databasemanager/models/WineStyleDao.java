/*
 * Stores WineStyle entities in the WINE_STYLE table through greenDAO's AbstractDao, keyed by a
 * numeric id that is also the SQLite row id. Writes go through bindValues, reads go through
 * readKey and the two readEntity methods, and updateKeyAfterInsert copies the row id back into the
 * entity. The Properties ordinals, the bind indexes (each one higher than its ordinal) and the
 * cursor offsets all describe the same column order, so they must change together.
 */
package com.soltator.databasemanager.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "WINE_STYLE" (hand-written in the shape greenDAO's generator produces). */
public class WineStyleDao extends AbstractDao<WineStyle, Long> {

    public static final String TABLENAME = "WINE_STYLE";

    /** Properties of entity WineStyle.<br/> Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Ordinal 0 corresponds to bind index 1 and cursor column offset + 0, and name and
         * seo_name follow at ordinals 1 and 2.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property Seo_name = new Property(2, String.class, "seo_name", false, "SEO_NAME");
    }

    public WineStyleDao(DaoConfig config) {
        super(config);
    }

    public WineStyleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY without AUTOINCREMENT makes _id the row id. An insert with an id
        // keeps it, and one without gets an id SQLite chooses, which may reuse a deleted row's id.
        db.execSQL("CREATE TABLE " + constraint + "\"WINE_STYLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + //
                "\"NAME\" TEXT ," + //
                "\"SEO_NAME\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WINE_STYLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WineStyle entity) {
        // Clears old bindings so that any null field of this entity is written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String seo_name = entity.getSeo_name();
        if (seo_name != null) {
            stmt.bindString(3, seo_name);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for the platform statement type, and each field's
     * index must be the same in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WineStyle entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String seo_name = entity.getSeo_name();
        if (seo_name != null) {
            stmt.bindString(3, seo_name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public WineStyle readEntity(Cursor cursor, int offset) {
        // Example: with offset 0, the row (7, NULL, 'x') gives id 7, a null name and seo_name 'x'.
        WineStyle entity = new WineStyle( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // seo_name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WineStyle entity, int offset) {
        // Overwrites every field of an existing instance, setting a field to null wherever the row
        // has NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSeo_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(WineStyle entity, long rowId) {
        // Because _id is the row id, rowId equals the bound id when one was given and is the newly
        // assigned id when it was null.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WineStyle entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WineStyle entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
