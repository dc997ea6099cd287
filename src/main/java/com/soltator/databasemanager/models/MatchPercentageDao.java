/*
 * Maps MatchPercentage objects to the MATCH_PERCENTAGE table for greenDAO's AbstractDao, which
 * calls these overrides. bindValues fills insert and update statements, readKey and both
 * readEntity methods rebuild objects from cursor rows, and updateKeyAfterInsert writes SQLite's
 * new row id back into the entity. createTable and dropTable are static and need only a Database.
 * Properties ordinals, the SQL column order, the 1-based bind indexes and the cursor offsets all
 * follow the same order (id, percentage, status), so they must change together.
 */
package com.soltator.databasemanager.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "MATCH_PERCENTAGE" (hand-written in the shape greenDAO's generator produces). */
public class MatchPercentageDao extends AbstractDao<MatchPercentage, Long> {

    public static final String TABLENAME = "MATCH_PERCENTAGE";

    /** Properties of entity MatchPercentage.<br/> Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name,
         * so the id field lives in the _id column.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property MatchPercentage = new Property(1, float.class, "matchPercentage", false, "MATCH_PERCENTAGE");
        public static final Property Status = new Property(2, String.class, "status", false, "STATUS");
    }

    public MatchPercentageDao(DaoConfig config) {
        super(config);
    }

    public MatchPercentageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS, so a second call
        // leaves an existing table alone instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, so it aliases SQLite's row id and SQLite picks a value when
        // the bound id is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MATCH_PERCENTAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + //
                "\"MATCH_PERCENTAGE\" REAL NOT NULL ," + //
                "\"STATUS\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MATCH_PERCENTAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MatchPercentage entity) {
        // Statements are reused across entities, and null fields below are skipped rather than
        // bound; clearing first makes those parameters NULL instead of the previous entity's
        // values.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Always bound because the column is NOT NULL; the float widens to double, so 87.5f is
        // stored as 87.5.
        stmt.bindDouble(2, entity.getMatchPercentage());

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(3, status);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MatchPercentage entity) {
        // Same bindings for Android's own SQLiteStatement type; keep this in step with the
        // DatabaseStatement overload.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindDouble(2, entity.getMatchPercentage());

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(3, status);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so rows from wider or joined
        // queries can be read; a NULL _id yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MatchPercentage readEntity(Cursor cursor, int offset) {
        // getFloat needs no null check because the NOT NULL column always holds a number.
        MatchPercentage entity = new MatchPercentage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // // id
            cursor.getFloat(offset + 1), // // matchPercentage
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // status
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MatchPercentage entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMatchPercentage(cursor.getFloat(offset + 1));
        entity.setStatus(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(MatchPercentage entity, long rowId) {
        // Copies the row id SQLite assigned, so an entity inserted with a null id holds its key
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MatchPercentage entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MatchPercentage entity) {
        // Unlike getKey, this expects a non-null entity; AbstractDao's save uses it to choose
        // update (id set) over insert (id null).
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
