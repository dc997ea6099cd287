/*
 * Maps Wine objects to and from the WINE table for greenDAO's AbstractDao. It also attaches each
 * entity to the DAO session so the winery, region and style getters can load linked rows. Most
 * fields map one-to-one to columns, but two are converted: non_vintage is stored as INTEGER 1 or
 * 0, and vintage_mask, an ArrayList of strings, is stored as JSON text through a shared Gson
 * instance. Null fields are written by leaving their parameter unbound and are read back through
 * isNull checks. The Properties ordinals, CREATE TABLE column order, bind indexes and cursor
 * offsets describe the same eight columns and must be changed together.
 */
package com.soltator.databasemanager.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "WINE" (hand-written in the shape greenDAO's generator produces). */
public class WineDao extends AbstractDao<Wine, Long> {

    public static final String TABLENAME = "WINE";

    /**
     * One static Gson instance, shared by every WineDao, handles each conversion of vintage_mask
     * in both directions.
     */
    private static final Gson GSON = new Gson();

    /** Properties of entity Wine.<br/> Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property Winery_id = new Property(2, Long.class, "winery_id", false, "WINERY_ID");
        public static final Property Region_id = new Property(3, Long.class, "region_id", false, "REGION_ID");
        public static final Property Style_id = new Property(4, Long.class, "style_id", false, "STYLE_ID");
        public static final Property Type_id = new Property(5, Integer.class, "type_id", false, "TYPE_ID");
        public static final Property Non_vintage = new Property(6, Boolean.class, "non_vintage", false, "NON_VINTAGE");
        /**
         * Declared as String because the column holds the JSON text, so query conditions on it
         * compare against the serialized form, such as ["a","b"], not against a list.
         */
        public static final Property Vintage_mask = new Property(7, String.class, "vintage_mask", false, "VINTAGE_MASK");
    }

    /**
     * Stays null when the one-argument constructor is used; Wines attached through such a DAO then
     * cannot resolve their relations.
     */
    private DaoSession daoSession;

    public WineDao(DaoConfig config) {
        super(config);
    }

    public WineDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // WINERY_ID, REGION_ID and STYLE_ID are plain INTEGER columns with no foreign key
        // constraint; Wine resolves them lazily through the session.
        db.execSQL("CREATE TABLE " + constraint + "\"WINE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + //
                "\"NAME\" TEXT ," + //
                "\"WINERY_ID\" INTEGER ," + //
                "\"REGION_ID\" INTEGER ," + //
                "\"STYLE_ID\" INTEGER ," + //
                "\"TYPE_ID\" INTEGER ," + //
                "\"NON_VINTAGE\" INTEGER ," + //
                "\"VINTAGE_MASK\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WINE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Wine entity) {
        // Clearing first makes every null field below go in as SQL NULL instead of a value left
        // over from the previous row.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        Long winery_id = entity.getWinery_id();
        if (winery_id != null) {
            stmt.bindLong(3, winery_id);
        }

        Long region_id = entity.getRegion_id();
        if (region_id != null) {
            stmt.bindLong(4, region_id);
        }

        Long style_id = entity.getStyle_id();
        if (style_id != null) {
            stmt.bindLong(5, style_id);
        }

        Integer type_id = entity.getType_id();
        if (type_id != null) {
            stmt.bindLong(6, type_id);
        }

        Boolean non_vintage = entity.getNon_vintage();
        if (non_vintage != null) {
            // The Boolean becomes 1 or 0, and a null Boolean stays NULL, so all three states are
            // kept.
            stmt.bindLong(7, non_vintage ? 1L : 0L);
        }

        ArrayList<String> vintage_mask = entity.getVintage_mask();
        if (vintage_mask != null) {
            // Serializes the list to JSON: the list "a","b" becomes the text ["a","b"], and an
            // empty list becomes [], which stays distinct from a null list.
            stmt.bindString(8, GSON.toJson(vintage_mask));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Wine entity) {
        // Same conversions as the DatabaseStatement version; the two must stay identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        Long winery_id = entity.getWinery_id();
        if (winery_id != null) {
            stmt.bindLong(3, winery_id);
        }

        Long region_id = entity.getRegion_id();
        if (region_id != null) {
            stmt.bindLong(4, region_id);
        }

        Long style_id = entity.getStyle_id();
        if (style_id != null) {
            stmt.bindLong(5, style_id);
        }

        Integer type_id = entity.getType_id();
        if (type_id != null) {
            stmt.bindLong(6, type_id);
        }

        Boolean non_vintage = entity.getNon_vintage();
        if (non_vintage != null) {
            stmt.bindLong(7, non_vintage ? 1L : 0L);
        }

        ArrayList<String> vintage_mask = entity.getVintage_mask();
        if (vintage_mask != null) {
            stmt.bindString(8, GSON.toJson(vintage_mask));
        }
    }

    @Override
    protected final void attachEntity(Wine entity) {
        // After the base attach, the session is handed to the entity so its lazy relation getters
        // can reach the other DAOs.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Wine readEntity(Cursor cursor, int offset) {
        // Columns are read at offset+0 to offset+7 in Properties order. non_vintage reads any
        // nonzero value as true. For vintage_mask, the list's element type is erased at runtime,
        // so a TypeToken carries the full ArrayList<String> type to Gson.
        Wine entity = new Wine( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // // name
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // // winery_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // // region_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // // style_id
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // // type_id
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // // non_vintage
            cursor.isNull(offset + 7) ? null : GSON.<ArrayList<String>>fromJson(cursor.getString(offset + 7), new TypeToken<ArrayList<String>>() {}.getType()) // vintage_mask
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Wine entity, int offset) {
        // Refreshes an existing entity in place with the same conversions; a cached relation stays
        // until its getter sees a changed key.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWinery_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setRegion_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setStyle_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setType_id(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setNon_vintage(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setVintage_mask(cursor.isNull(offset + 7) ? null : GSON.<ArrayList<String>>fromJson(cursor.getString(offset + 7), new TypeToken<ArrayList<String>>() {}.getType()));
     }

    @Override
    protected final Long updateKeyAfterInsert(Wine entity, long rowId) {
        // The rowid SQLite picked for a null id is written back; for example, rowId 12 makes
        // getId() return 12.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Wine entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Wine entity) {
        // Throws on a null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
