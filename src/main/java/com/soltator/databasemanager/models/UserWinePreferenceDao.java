/*
 * Maps UserWinePreference objects to and from USER_WINE_PREFERENCE for greenDAO's AbstractDao. The
 * Properties ordinals, the bindValues slots (ordinal+1), the readEntity column offsets and the
 * createTable column list follow one order and must change together. The two enum fields are
 * written as their constant names in TEXT columns and turned back with valueOf on read. It keeps
 * no session and does not override attachEntity, since the entity has no relations to resolve.
 */
package com.soltator.databasemanager.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "USER_WINE_PREFERENCE" (hand-written in the shape greenDAO's generator produces). */
public class UserWinePreferenceDao extends AbstractDao<UserWinePreference, Long> {

    public static final String TABLENAME = "USER_WINE_PREFERENCE";

    /** Properties of entity UserWinePreference.<br/> Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * The key column is named _id here, not ID.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public static final Property ObjectId = new Property(2, Long.class, "objectId", false, "OBJECT_ID");
        public static final Property Ratio = new Property(3, Float.class, "ratio", false, "RATIO");
        /**
         * Typed String.class because both enum fields are persisted as text.
         */
        public static final Property TypeOf = new Property(4, String.class, "typeOf", false, "TYPE_OF");
        public static final Property WinePreferenceGroup = new Property(5, String.class, "winePreferenceGroup", false, "WINE_PREFERENCE_GROUP");
    }

    public UserWinePreferenceDao(DaoConfig config) {
        super(config);
    }

    public UserWinePreferenceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // RATIO is REAL and the two enum columns are TEXT; AUTOINCREMENT on _id stops rowid reuse
        // after deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_WINE_PREFERENCE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"USER_ID\" INTEGER ," + //
                "\"OBJECT_ID\" INTEGER ," + //
                "\"RATIO\" REAL ," + //
                "\"TYPE_OF\" TEXT ," + //
                "\"WINE_PREFERENCE_GROUP\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_WINE_PREFERENCE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserWinePreference entity) {
        // Clears bindings left from the previous entity so skipped null fields bind as SQL NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        Long objectId = entity.getObjectId();
        if (objectId != null) {
            stmt.bindLong(3, objectId);
        }

        Float ratio = entity.getRatio();
        if (ratio != null) {
            // The Float widens to double for the REAL column and is read back with getFloat, so
            // values round-trip at float precision.
            stmt.bindDouble(4, ratio);
        }

        TypeOf typeOf = entity.getTypeOf();
        if (typeOf != null) {
            // name() stores the constant's identifier, so renaming a constant leaves rows holding
            // the old name unreadable by valueOf.
            stmt.bindString(5, typeOf.name());
        }

        WinePreferenceGroup winePreferenceGroup = entity.getWinePreferenceGroup();
        if (winePreferenceGroup != null) {
            stmt.bindString(6, winePreferenceGroup.name());
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload; the two must be edited together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserWinePreference entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        Long objectId = entity.getObjectId();
        if (objectId != null) {
            stmt.bindLong(3, objectId);
        }

        Float ratio = entity.getRatio();
        if (ratio != null) {
            stmt.bindDouble(4, ratio);
        }

        TypeOf typeOf = entity.getTypeOf();
        if (typeOf != null) {
            stmt.bindString(5, typeOf.name());
        }

        WinePreferenceGroup winePreferenceGroup = entity.getWinePreferenceGroup();
        if (winePreferenceGroup != null) {
            stmt.bindString(6, winePreferenceGroup.name());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserWinePreference readEntity(Cursor cursor, int offset) {
        // valueOf throws IllegalArgumentException when a stored TEXT value matches no constant, so
        // one unknown name fails the whole read.
        UserWinePreference entity = new UserWinePreference( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // // userId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // // objectId
            cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3), // // ratio
            cursor.isNull(offset + 4) ? null : TypeOf.valueOf(cursor.getString(offset + 4)), // // typeOf
            cursor.isNull(offset + 5) ? null : WinePreferenceGroup.valueOf(cursor.getString(offset + 5)) // winePreferenceGroup
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserWinePreference entity, int offset) {
        // In-place form of the read above, using the same column order and null checks.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setObjectId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setRatio(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
        entity.setTypeOf(cursor.isNull(offset + 4) ? null : TypeOf.valueOf(cursor.getString(offset + 4)));
        entity.setWinePreferenceGroup(cursor.isNull(offset + 5) ? null : WinePreferenceGroup.valueOf(cursor.getString(offset + 5)));
     }

    @Override
    protected final Long updateKeyAfterInsert(UserWinePreference entity, long rowId) {
        // _id aliases the rowid, so rowId becomes the entity's id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserWinePreference entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserWinePreference entity) {
        // Needs a non-null entity; returns false while id is null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
