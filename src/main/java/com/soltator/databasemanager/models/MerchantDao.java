/*
 * Maps Merchant objects to the MERCHANT table for greenDAO's AbstractDao, which drives these
 * overrides. bindValues writes the five fields into insert and update statements, readKey and the
 * two readEntity methods turn a cursor row back into a Merchant, and updateKeyAfterInsert stores
 * the new row id. Every column is nullable, so each field is bound only when non-null and read
 * through an isNull check. Properties ordinals, the SQL column order, the bind indexes (ordinal
 * plus one) and the cursor offsets share one order and must change together.
 */
package com.soltator.databasemanager.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "MERCHANT" (hand-written in the shape greenDAO's generator produces). */
public class MerchantDao extends AbstractDao<Merchant, Long> {

    public static final String TABLENAME = "MERCHANT";

    /** Properties of entity Merchant.<br/> Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; ordinal
         * 0 matches bind index 1 and cursor offset 0.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property Country = new Property(2, String.class, "country", false, "COUNTRY");
        public static final Property Status = new Property(3, Integer.class, "status", false, "STATUS");
        public static final Property Tos_url = new Property(4, String.class, "tos_url", false, "TOS_URL");
    }

    public MerchantDao(DaoConfig config) {
        super(config);
    }

    public MerchantDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint gives plain CREATE TABLE, which fails if MERCHANT already exists;
        // "IF NOT EXISTS " makes it a no-op then.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only _id is constrained; with INTEGER PRIMARY KEY SQLite assigns the next row id on
        // insert when the id is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MERCHANT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + //
                "\"NAME\" TEXT ," + //
                "\"COUNTRY\" TEXT ," + //
                "\"STATUS\" INTEGER ," + //
                "\"TOS_URL\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MERCHANT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Merchant entity) {
        // Clearing is needed because skipped null fields would otherwise keep whatever the
        // statement held for the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(3, country);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            // The Integer is unboxed and widened to long, so a status of 3 is stored as the
            // integer 3.
            stmt.bindLong(4, status);
        }

        String tos_url = entity.getTos_url();
        if (tos_url != null) {
            stmt.bindString(5, tos_url);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Merchant entity) {
        // Android SQLiteStatement variant with the same index-by-index bindings as the overload
        // above.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(3, country);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(4, status);
        }

        String tos_url = entity.getTos_url();
        if (tos_url != null) {
            stmt.bindString(5, tos_url);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, which lets AbstractDao look up an already-loaded
        // entity by id before building a new one.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Merchant readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first because getInt or getLong would turn a NULL
        // into 0, losing the difference between an absent value and zero.
        Merchant entity = new Merchant( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // // country
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // // status
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // tos_url
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Merchant entity, int offset) {
        // Refills an existing Merchant in place, overwriting every field, including setting it to
        // null where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCountry(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setTos_url(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(Merchant entity, long rowId) {
        // After insert the entity carries the row id SQLite chose, e.g. 42 when 41 was the highest
        // id in use.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Merchant entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Merchant entity) {
        // Throws on a null entity, unlike getKey; save calls update when this is true and insert
        // otherwise.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls for Merchant rows.
        return true;
    }
}
