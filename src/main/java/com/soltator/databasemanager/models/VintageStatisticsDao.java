/*
 * Maps VintageStatistics objects to and from the VINTAGE_STATISTICS table for greenDAO's
 * AbstractDao, which calls these overrides when it inserts, updates and loads rows. Four things
 * describe the same three columns: the Properties ordinals, the CREATE TABLE column order, the
 * bind indexes (ordinal plus one) and the cursor offsets (offset plus ordinal). Adding or
 * reordering a field means changing all four together. Null fields are written by leaving a
 * parameter unbound and are read back through isNull checks.
 */
package com.soltator.databasemanager.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "VINTAGE_STATISTICS" (hand-written in the shape greenDAO's generator produces). */
public class VintageStatisticsDao extends AbstractDao<VintageStatistics, Long> {

    public static final String TABLENAME = "VINTAGE_STATISTICS";

    /** Properties of entity VintageStatistics.<br/> Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * The primary key property maps to the _id column; its ordinal 0 is also the cursor offset
         * that readKey reads.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Ratings_average = new Property(1, Float.class, "ratings_average", false, "RATINGS_AVERAGE");
        public static final Property Ratings_count = new Property(2, Integer.class, "ratings_count", false, "RATINGS_COUNT");
    }

    public VintageStatisticsDao(DaoConfig config) {
        super(config);
    }

    public VintageStatisticsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id INTEGER PRIMARY KEY makes the column SQLite's rowid alias, so inserting with a null
        // id lets SQLite pick the key, which updateKeyAfterInsert then copies back.
        db.execSQL("CREATE TABLE " + constraint + "\"VINTAGE_STATISTICS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + //
                "\"RATINGS_AVERAGE\" REAL ," + //
                "\"RATINGS_COUNT\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VINTAGE_STATISTICS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VintageStatistics entity) {
        // The statement is reused between rows, so old bindings are cleared first; any parameter
        // left unbound below then goes in as SQL NULL, which is how null fields are written.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Float ratings_average = entity.getRatings_average();
        if (ratings_average != null) {
            // The Float widens to double exactly and readEntity narrows it back with getFloat, so
            // 4.2f round-trips to the same float.
            stmt.bindDouble(2, ratings_average);
        }

        Integer ratings_count = entity.getRatings_count();
        if (ratings_count != null) {
            stmt.bindLong(3, ratings_count);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VintageStatistics entity) {
        // Same binding as the DatabaseStatement version; both must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Float ratings_average = entity.getRatings_average();
        if (ratings_average != null) {
            stmt.bindDouble(2, ratings_average);
        }

        Integer ratings_count = entity.getRatings_count();
        if (ratings_count != null) {
            stmt.bindLong(3, ratings_count);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public VintageStatistics readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the columns are read
        // at offset+0 to offset+2 in Properties order.
        VintageStatistics entity = new VintageStatistics( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // // id
            cursor.isNull(offset + 1) ? null : cursor.getFloat(offset + 1), // // ratings_average
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // ratings_count
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VintageStatistics entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRatings_average(cursor.isNull(offset + 1) ? null : cursor.getFloat(offset + 1));
        entity.setRatings_count(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(VintageStatistics entity, long rowId) {
        // rowId is the id SQLite assigned; writing it into the entity lets later updates and
        // deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VintageStatistics entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VintageStatistics entity) {
        // Throws on a null entity, unlike getKey, which returns null for one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
