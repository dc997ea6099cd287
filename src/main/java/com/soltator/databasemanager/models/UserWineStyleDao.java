/*
 * Maps UserWineStyle objects to and from USER_WINE_STYLE for greenDAO's AbstractDao. The
 * Properties ordinals, the bindValues slots (ordinal+1), the readEntity column offsets and the
 * createTable column list share one order and must change together. The session given to the
 * two-argument constructor is handed to each attached entity so getWineStyle can load its
 * WineStyle; the one-argument constructor leaves that session null.
 */
package com.soltator.databasemanager.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "USER_WINE_STYLE" (hand-written in the shape greenDAO's generator produces). */
public class UserWineStyleDao extends AbstractDao<UserWineStyle, Long> {

    public static final String TABLENAME = "USER_WINE_STYLE";

    /** Properties of entity UserWineStyle.<br/> Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * The key column is named _id, so the entity's id aliases the SQLite rowid.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property User_id = new Property(1, Long.class, "user_id", false, "USER_ID");
        public static final Property Style_id = new Property(2, Long.class, "style_id", false, "STYLE_ID");
        public static final Property Level_id = new Property(3, Long.class, "level_id", false, "LEVEL_ID");
        public static final Property Ratings_average = new Property(4, Float.class, "ratings_average", false, "RATINGS_AVERAGE");
        /**
         * The Integer property maps to an INTEGER column.
         */
        public static final Property Ratings_count = new Property(5, Integer.class, "ratings_count", false, "RATINGS_COUNT");
    }

    /**
     * Passed to entities in attachEntity; it stays null with the one-argument constructor.
     */
    private DaoSession daoSession;

    public UserWineStyleDao(DaoConfig config) {
        super(config);
    }

    public UserWineStyleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on an existing schema does nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Properties ordinals and the readEntity offsets.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_WINE_STYLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"USER_ID\" INTEGER ," + //
                "\"STYLE_ID\" INTEGER ," + //
                "\"LEVEL_ID\" INTEGER ," + //
                "\"RATINGS_AVERAGE\" REAL ," + //
                "\"RATINGS_COUNT\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_WINE_STYLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserWineStyle entity) {
        // Clears bindings left from the previous entity so skipped null fields bind as SQL NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(2, user_id);
        }

        Long style_id = entity.getStyle_id();
        if (style_id != null) {
            stmt.bindLong(3, style_id);
        }

        Long level_id = entity.getLevel_id();
        if (level_id != null) {
            stmt.bindLong(4, level_id);
        }

        Float ratings_average = entity.getRatings_average();
        if (ratings_average != null) {
            // The Float widens to double for the REAL column and is read back with getFloat.
            stmt.bindDouble(5, ratings_average);
        }

        Integer ratings_count = entity.getRatings_count();
        if (ratings_count != null) {
            // The Integer widens to long for binding and is read back with getInt, so counts stay
            // within int range.
            stmt.bindLong(6, ratings_count);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload; the two must be edited together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserWineStyle entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(2, user_id);
        }

        Long style_id = entity.getStyle_id();
        if (style_id != null) {
            stmt.bindLong(3, style_id);
        }

        Long level_id = entity.getLevel_id();
        if (level_id != null) {
            stmt.bindLong(4, level_id);
        }

        Float ratings_average = entity.getRatings_average();
        if (ratings_average != null) {
            stmt.bindDouble(5, ratings_average);
        }

        Integer ratings_count = entity.getRatings_count();
        if (ratings_count != null) {
            stmt.bindLong(6, ratings_count);
        }
    }

    @Override
    protected final void attachEntity(UserWineStyle entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session so getWineStyle can resolve style_id.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset+0 is the _id slot; offset shifts when these columns follow another table's in a
        // joined cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserWineStyle readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first so SQL NULL stays null in the entity.
        UserWineStyle entity = new UserWineStyle( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // // user_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // // style_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // // level_id
            cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // // ratings_average
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5) // ratings_count
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserWineStyle entity, int offset) {
        // In-place form of the read above; a cached WineStyle is rechecked against the new
        // style_id on next access.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setStyle_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setLevel_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setRatings_average(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setRatings_count(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(UserWineStyle entity, long rowId) {
        // _id aliases the rowid, so rowId becomes the entity's id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserWineStyle entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserWineStyle entity) {
        // Needs a non-null entity; returns false while id is null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
