/*
 * Maps WineImage objects to rows of the WINE_IMAGE table for greenDAO's AbstractDao, keyed by the
 * location text rather than a numeric row id. The two image Uri fields are stored as text, written
 * with toString and read back with Uri.parse. The DAO keeps the session it was built with and
 * passes it to every entity it attaches, which is what lets WineImage.delete find its DAO.
 */
package com.soltator.databasemanager.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "WINE_IMAGE" (hand-written in the shape greenDAO's generator produces). */
public class WineImageDao extends AbstractDao<WineImage, String> {

    public static final String TABLENAME = "WINE_IMAGE";

    /** Properties of entity WineImage.<br/> Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Ordinal 0 matches bind index 1 and cursor offset + 0, and these ordinals must stay in
         * step with the column order in createTable and in the read methods.
         */
        public static final Property Location = new Property(0, String.class, "location", true, "LOCATION");
        /**
         * Declared as String because the column holds the Uri as text, so query conditions on it
         * compare against strings, not Uri objects.
         */
        public static final Property Variation_large = new Property(1, String.class, "variation_large", false, "VARIATION_LARGE");
        public static final Property Variation_small_square = new Property(2, String.class, "variation_small_square", false, "VARIATION_SMALL_SQUARE");
    }

    /**
     * Stays null when the one-argument constructor is used; attached entities then get a null
     * session, and their delete throws a DaoException.
     */
    private DaoSession daoSession;

    public WineImageDao(DaoConfig config) {
        super(config);
    }

    public WineImageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"WINE_IMAGE\" (" + //
                "\"LOCATION\" TEXT PRIMARY KEY ," + //
                "\"VARIATION_LARGE\" TEXT ," + //
                "\"VARIATION_SMALL_SQUARE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WINE_IMAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WineImage entity) {
        // The statement is reused, and a null field skips its bind, so only this clear makes that
        // slot NULL instead of the previous entity's value.
        stmt.clearBindings();

        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(1, location);
        }

        Uri variation_large = entity.getVariation_large();
        if (variation_large != null) {
            // Stored as the Uri's string form, which readEntity turns back into a Uri with
            // Uri.parse.
            stmt.bindString(2, variation_large.toString());
        }

        Uri variation_small_square = entity.getVariation_small_square();
        if (variation_small_square != null) {
            stmt.bindString(3, variation_small_square.toString());
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, for Android's own statement type, and
     * the two overloads must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WineImage entity) {
        stmt.clearBindings();

        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(1, location);
        }

        Uri variation_large = entity.getVariation_large();
        if (variation_large != null) {
            stmt.bindString(2, variation_large.toString());
        }

        Uri variation_small_square = entity.getVariation_small_square();
        if (variation_small_square != null) {
            stmt.bindString(3, variation_small_square.toString());
        }
    }

    @Override
    protected final void attachEntity(WineImage entity) {
        super.attachEntity(entity);
        // Hands the entity this DAO's session so that its own delete method works.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public WineImage readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row. For example, with offset 2 the
        // location is read from column 2 and the small image from column 4.
        WineImage entity = new WineImage( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // // location
            cursor.isNull(offset + 1) ? null : Uri.parse(cursor.getString(offset + 1)), // // variation_large
            cursor.isNull(offset + 2) ? null : Uri.parse(cursor.getString(offset + 2)) // variation_small_square
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WineImage entity, int offset) {
        entity.setLocation(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVariation_large(cursor.isNull(offset + 1) ? null : Uri.parse(cursor.getString(offset + 1)));
        entity.setVariation_small_square(cursor.isNull(offset + 2) ? null : Uri.parse(cursor.getString(offset + 2)));
     }

    @Override
    protected final String updateKeyAfterInsert(WineImage entity, long rowId) {
        // The key is the location the caller supplied, so the SQLite row id from the insert is
        // ignored and the entity is left unchanged.
        return entity.getLocation();
    }

    @Override
    public String getKey(WineImage entity) {
        if (entity != null) {
            return entity.getLocation();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WineImage entity) {
        // Dereferences entity, so unlike getKey it needs a non-null argument. An image with a null
        // location counts as having no key.
        return entity.getLocation() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
