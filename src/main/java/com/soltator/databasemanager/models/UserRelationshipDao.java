/*
 * Maps UserRelationship objects to USER_RELATIONSHIP for the AbstractDao base class. bindValues
 * fills parameters 1 to 4 and readEntity reads cursor columns offset to offset+3, in the column
 * order of createTable and Properties. The three flags are stored as INTEGER 1 or 0 in NOT NULL
 * columns, matching the entity's primitive booleans. Writes bind them without a null check and
 * reads take them without an isNull test. This DAO keeps no session and does not override
 * attachEntity.
 */
package com.soltator.databasemanager.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "USER_RELATIONSHIP" (hand-written in the shape greenDAO's generator produces). */
public class UserRelationshipDao extends AbstractDao<UserRelationship, Long> {

    public static final String TABLENAME = "USER_RELATIONSHIP";

    /** Properties of entity UserRelationship.<br/> Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * boolean.class rather than Boolean.class, because the entity field is primitive and the
         * column NOT NULL.
         */
        public static final Property Follow_requested = new Property(1, boolean.class, "follow_requested", false, "FOLLOW_REQUESTED");
        public static final Property Is_followed_by_me = new Property(2, boolean.class, "is_followed_by_me", false, "IS_FOLLOWED_BY_ME");
        public static final Property Is_following_me = new Property(3, boolean.class, "is_following_me", false, "IS_FOLLOWING_ME");
    }

    public UserRelationshipDao(DaoConfig config) {
        super(config);
    }

    public UserRelationshipDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The flag columns are NOT NULL, which bindValues satisfies by binding every flag on each
        // write; only _id may be left for SQLite to assign.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_RELATIONSHIP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + //
                "\"FOLLOW_REQUESTED\" INTEGER NOT NULL ," + //
                "\"IS_FOLLOWED_BY_ME\" INTEGER NOT NULL ," + //
                "\"IS_FOLLOWING_ME\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_RELATIONSHIP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserRelationship entity) {
        // Only the id can be skipped below, so clearing keeps a previous entity's id from staying
        // bound when this entity's id is null.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Flags are bound on every write: true becomes 1 and false becomes 0.
        stmt.bindLong(2, entity.getFollow_requested() ? 1L : 0L);
        stmt.bindLong(3, entity.getIs_followed_by_me() ? 1L : 0L);
        stmt.bindLong(4, entity.getIs_following_me() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserRelationship entity) {
        // Binds the same values as the DatabaseStatement overload above, for the platform
        // statement type; keep the two matching.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFollow_requested() ? 1L : 0L);
        stmt.bindLong(3, entity.getIs_followed_by_me() ? 1L : 0L);
        stmt.bindLong(4, entity.getIs_following_me() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserRelationship readEntity(Cursor cursor, int offset) {
        // Columns 1 to 3 are read without isNull because they are NOT NULL. Any non-zero value
        // reads as true; for example, 2 gives true and 0 gives false.
        UserRelationship entity = new UserRelationship( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // // id
            cursor.getShort(offset + 1) != 0, // // follow_requested
            cursor.getShort(offset + 2) != 0, // // is_followed_by_me
            cursor.getShort(offset + 3) != 0 // is_following_me
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserRelationship entity, int offset) {
        // Overwrites an existing object in place, reading the same columns in the same order as
        // the constructor above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFollow_requested(cursor.getShort(offset + 1) != 0);
        entity.setIs_followed_by_me(cursor.getShort(offset + 2) != 0);
        entity.setIs_following_me(cursor.getShort(offset + 3) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(UserRelationship entity, long rowId) {
        // The rowid of the inserted row becomes the entity's id and the returned key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserRelationship entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserRelationship entity) {
        // The entity must be non-null here; a null id means it has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates for this entity type.
        return true;
    }
}
