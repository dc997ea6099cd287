/*
 * Maps Vintage objects to the VINTAGE table for greenDAO's AbstractDao, using the positional rule
 * shared by these DAOs: property ordinal N is cursor offset N and bind parameter N+1. Unlike the
 * relation-free DAOs, it keeps the DaoSession and hands it to every entity it attaches, which is
 * what lets Vintage resolve its Wine and VintageStatistics. Name, year and image_id are plain
 * TEXT. wine_id is an INTEGER with no foreign-key constraint in the table definition.
 */
package com.soltator.databasemanager.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "VINTAGE" (hand-written in the shape greenDAO's generator produces). */
public class VintageDao extends AbstractDao<Vintage, Long> {

    public static final String TABLENAME = "VINTAGE";

    /** Properties of entity Vintage.<br/> Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Year is stored as TEXT, so ordering and comparisons on it are by string, not by number.
         */
        public static final Property Year = new Property(2, String.class, "year", false, "YEAR");
        public static final Property Wine_id = new Property(3, Long.class, "wine_id", false, "WINE_ID");
        public static final Property Image_id = new Property(4, String.class, "image_id", false, "IMAGE_ID");
    }

    /**
     * Null when this DAO is built with the single-argument constructor; attached entities then get
     * no session, and their relation getters throw DaoException.
     */
    private DaoSession daoSession;

    public VintageDao(DaoConfig config) {
        super(config);
    }

    public VintageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Unlike the other tables here, _id lacks AUTOINCREMENT, so SQLite may reuse the id of a
        // deleted row, and a reused id would also match any VintageStatistics row still stored
        // under that key.
        db.execSQL("CREATE TABLE " + constraint + "\"VINTAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + //
                "\"NAME\" TEXT ," + //
                "\"YEAR\" TEXT ," + //
                "\"WINE_ID\" INTEGER ," + //
                "\"IMAGE_ID\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VINTAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Vintage entity) {
        // Clearing first keeps a null field from inheriting the previous entity's value; it goes
        // out as NULL instead.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves the key NULL, so SQLite assigns one on insert and
            // updateKeyAfterInsert copies it back.
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(3, year);
        }

        Long wine_id = entity.getWine_id();
        if (wine_id != null) {
            stmt.bindLong(4, wine_id);
        }

        String image_id = entity.getImage_id();
        if (image_id != null) {
            stmt.bindString(5, image_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Vintage entity) {
        // Must bind exactly as the DatabaseStatement overload does.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(3, year);
        }

        Long wine_id = entity.getWine_id();
        if (wine_id != null) {
            stmt.bindLong(4, wine_id);
        }

        String image_id = entity.getImage_id();
        if (image_id != null) {
            stmt.bindString(5, image_id);
        }
    }

    @Override
    protected final void attachEntity(Vintage entity) {
        // The superclass runs first, then the session is injected so this entity's relation
        // getters can load related rows.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Vintage readEntity(Cursor cursor, int offset) {
        // Reads five consecutive columns starting at offset. Transient fields such as
        // priceAvailability are not part of the row and stay unset.
        Vintage entity = new Vintage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // // year
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // // wine_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // image_id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Vintage entity, int offset) {
        // Refills the persisted fields only; the cached Wine and statistics are not reset here,
        // and Vintage revalidates them by key on their next access.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setYear(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWine_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setImage_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(Vintage entity, long rowId) {
        // The copied row id also becomes the key that getLocal_statistics looks up.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Vintage entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Vintage entity) {
        // Expects a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
