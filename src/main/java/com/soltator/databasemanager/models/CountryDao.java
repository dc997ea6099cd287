/*
 * Maps Country objects to rows of the COUNTRY table and back, using three columns (CODE, NAME,
 * LARGEST_REGION_ID) with CODE as a text primary key. The greenDAO base class drives the calls.
 * For writes it binds an entity's fields into a prepared statement, for reads it builds or
 * refreshes entities from cursor columns, and it asks this class for the key under which to cache
 * and look up entities. Property ordinals, the CREATE TABLE column order, bind indexes and cursor
 * offsets all follow one order, so changing one means changing all four.
 */
package com.soltator.databasemanager.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "COUNTRY" (hand-written in the shape greenDAO's generator produces). */
public class CountryDao extends AbstractDao<Country, String> {

    public static final String TABLENAME = "COUNTRY";

    /** Properties of entity Country.<br/> Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * The library's DaoConfig reads these by reflection, together with TABLENAME, to learn the
         * columns. The ordinal is the column's position, so CODE is 0 and its bind index is 0 + 1
         * = 1. The true flag marks CODE as the primary key.
         */
        public static final Property Code = new Property(0, String.class, "code", true, "CODE");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property Largest_region_id = new Property(2, Long.class, "largest_region_id", false, "LARGEST_REGION_ID");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then hands null to
     * each entity.
     */
    private DaoSession daoSession;

    public CountryDao(DaoConfig config) {
        super(config);
    }

    public CountryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "COUNTRY" (...), so
        // running it against an existing table does nothing. With false, an existing table makes
        // execSQL throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"COUNTRY\" (" + //
                "\"CODE\" TEXT PRIMARY KEY ," + //
                "\"NAME\" TEXT ," + //
                "\"LARGEST_REGION_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COUNTRY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Country entity) {
        // Statements are reused across entities. Clearing first makes a null field bind as SQL
        // NULL instead of keeping the previous entity's value at that index.
        stmt.clearBindings();

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(1, code);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        Long largest_region_id = entity.getLargest_region_id();
        if (largest_region_id != null) {
            stmt.bindLong(3, largest_region_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Country entity) {
        stmt.clearBindings();

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(1, code);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        Long largest_region_id = entity.getLargest_region_id();
        if (largest_region_id != null) {
            stmt.bindLong(3, largest_region_id);
        }
    }

    @Override
    protected final void attachEntity(Country entity) {
        super.attachEntity(entity);
        // Called when the base class attaches an entity to the identity scope, so each attached
        // Country carries this DAO's session.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Column offset + 0 is CODE, and a NULL CODE yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Country readEntity(Cursor cursor, int offset) {
        // The offset lets COUNTRY's columns start later in a joined cursor. With offset 3, code
        // comes from column 3, name from 4 and largest_region_id from 5. SQL NULL becomes Java
        // null, which is why the region id is a boxed Long.
        Country entity = new Country( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // // code
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // // name
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // largest_region_id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Country entity, int offset) {
        // Overwrites an existing instance field by field, so references held elsewhere see the
        // reloaded values.
        entity.setCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLargest_region_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }

    @Override
    protected final String updateKeyAfterInsert(Country entity, long rowId) {
        // CODE is a TEXT primary key, not an alias of SQLite's rowid. The insert's rowId is
        // therefore ignored, and the key stays the code the entity already had.
        return entity.getCode();
    }

    @Override
    public String getKey(Country entity) {
        if (entity != null) {
            return entity.getCode();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Country entity) {
        // Unlike getKey, this dereferences entity without a null check, so callers pass a non-null
        // entity.
        return entity.getCode() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
