/*
 * Maps Corrections objects to the five-column CORRECTIONS table for greenDAO's AbstractDao. The
 * order id, vintage year, wine name, winery name, wine type id repeats in Properties, createTable,
 * the bind indexes 1 to 5 and the cursor offsets 0 to 4. Changing one of these without the others
 * shifts values into the wrong columns. Null fields stay unbound after clearBindings and so are
 * stored as NULL, and NULL columns read back as null. Inserts with a null id get an AUTOINCREMENT
 * key, which updateKeyAfterInsert copies into the entity.
 */
package com.soltator.databasemanager.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "CORRECTIONS" (hand-written in the shape greenDAO's generator produces). */
public class CorrectionsDao extends AbstractDao<Corrections, Long> {

    public static final String TABLENAME = "CORRECTIONS";

    /** Properties of entity Corrections.<br/> Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Typed String to match the field and the TEXT column, so a year is stored as text.
         */
        public static final Property Vintage_year = new Property(1, String.class, "vintage_year", false, "VINTAGE_YEAR");
        public static final Property Wine_name = new Property(2, String.class, "wine_name", false, "WINE_NAME");
        public static final Property Winery_name = new Property(3, String.class, "winery_name", false, "WINERY_NAME");
        /**
         * Integer.class with an Integer field keeps the type id optional.
         */
        public static final Property Wine_type_id = new Property(4, Integer.class, "wine_type_id", false, "WINE_TYPE_ID");
    }

    public CorrectionsDao(DaoConfig config) {
        super(config);
    }

    public CorrectionsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CORRECTIONS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"VINTAGE_YEAR\" TEXT ," + //
                "\"WINE_NAME\" TEXT ," + //
                "\"WINERY_NAME\" TEXT ," + //
                "\"WINE_TYPE_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CORRECTIONS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Corrections entity) {
        // Clearing first matters because the statement is reused; without it, a null field would
        // keep the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indexes start at 1, while the cursor offsets in readEntity start at 0, so
            // column n is bound at n + 1.
            stmt.bindLong(1, id);
        }

        String vintage_year = entity.getVintage_year();
        if (vintage_year != null) {
            stmt.bindString(2, vintage_year);
        }

        String wine_name = entity.getWine_name();
        if (wine_name != null) {
            stmt.bindString(3, wine_name);
        }

        String winery_name = entity.getWinery_name();
        if (winery_name != null) {
            stmt.bindString(4, winery_name);
        }

        Integer wine_type_id = entity.getWine_type_id();
        if (wine_type_id != null) {
            // The Integer is widened to long for bindLong; readEntity narrows it back with getInt.
            stmt.bindLong(5, wine_type_id);
        }
    }

    /**
     * The same binding for the platform's SQLiteStatement; keep it in step with the overload
     * above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Corrections entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String vintage_year = entity.getVintage_year();
        if (vintage_year != null) {
            stmt.bindString(2, vintage_year);
        }

        String wine_name = entity.getWine_name();
        if (wine_name != null) {
            stmt.bindString(3, wine_name);
        }

        String winery_name = entity.getWinery_name();
        if (winery_name != null) {
            stmt.bindString(4, winery_name);
        }

        Integer wine_type_id = entity.getWine_type_id();
        if (wine_type_id != null) {
            stmt.bindLong(5, wine_type_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Each read adds offset, so with offset 2 the id comes from cursor column 2 and the type
        // id from column 6.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Corrections readEntity(Cursor cursor, int offset) {
        Corrections entity = new Corrections( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // // vintage_year
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // // wine_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // // winery_name
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // wine_type_id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Corrections entity, int offset) {
        // Fills an existing instance in the same column order as the constructor-based overload
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVintage_year(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWine_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWinery_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWine_type_id(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(Corrections entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so it holds its key after the insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Corrections entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Corrections entity) {
        // Requires a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
