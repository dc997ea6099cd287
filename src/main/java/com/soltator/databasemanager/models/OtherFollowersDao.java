/*
 * Maps OtherFollowers objects to the OTHER_FOLLOWERS table for greenDAO's AbstractDao. bindValues
 * converts the Boolean to 1 or 0 and the enum to its name before binding, and the readEntity
 * methods reverse both conversions, so these pairs must stay symmetric. updateKeyAfterInsert
 * returns the generated id to the entity. Properties ordinals, SQL column order, bind indexes
 * (ordinal plus one) and cursor offsets follow the same order.
 */
package com.soltator.databasemanager.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.soltator.databasemanager.othermodels.RequestStatusType;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "OTHER_FOLLOWERS" (hand-written in the shape greenDAO's generator produces). */
public class OtherFollowersDao extends AbstractDao<OtherFollowers, Long> {

    public static final String TABLENAME = "OTHER_FOLLOWERS";

    /** Properties of entity OtherFollowers.<br/> Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Is_follow = new Property(1, Boolean.class, "is_follow", false, "IS_FOLLOW");
        /**
         * Declared as String because the column holds the enum's name text, not the enum object.
         */
        public static final Property Request_status = new Property(2, String.class, "request_status", false, "REQUEST_STATUS");
    }

    public OtherFollowersDao(DaoConfig config) {
        super(config);
    }

    public OtherFollowersDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement skips creation when the table exists instead of
        // throwing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite hand out ids larger than any used before, so ids of deleted
        // rows are never reused.
        db.execSQL("CREATE TABLE " + constraint + "\"OTHER_FOLLOWERS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"IS_FOLLOW\" INTEGER ," + //
                "\"REQUEST_STATUS\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OTHER_FOLLOWERS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OtherFollowers entity) {
        // Clearing first makes skipped null fields bind as NULL instead of keeping the last
        // entity's values.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Boolean is_follow = entity.getIs_follow();
        if (is_follow != null) {
            // SQLite has no boolean type, so true is stored as 1 and false as 0.
            stmt.bindLong(2, is_follow ? 1L : 0L);
        }

        RequestStatusType request_status = entity.getRequest_status();
        if (request_status != null) {
            // Stores name(), e.g. a constant PENDING becomes the text "PENDING".
            stmt.bindString(3, request_status.name());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OtherFollowers entity) {
        // Android SQLiteStatement variant with the same conversions and indexes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Boolean is_follow = entity.getIs_follow();
        if (is_follow != null) {
            stmt.bindLong(2, is_follow ? 1L : 0L);
        }

        RequestStatusType request_status = entity.getRequest_status();
        if (request_status != null) {
            stmt.bindString(3, request_status.name());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column gives null, otherwise the row id at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OtherFollowers readEntity(Cursor cursor, int offset) {
        // getShort(...) != 0 turns 1 into true and 0 into false; valueOf throws
        // IllegalArgumentException when the stored text matches no constant.
        OtherFollowers entity = new OtherFollowers( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // // is_follow
            cursor.isNull(offset + 2) ? null : RequestStatusType.valueOf(cursor.getString(offset + 2)) // request_status
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OtherFollowers entity, int offset) {
        // Refreshes an existing instance using the same conversions as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIs_follow(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setRequest_status(cursor.isNull(offset + 2) ? null : RequestStatusType.valueOf(cursor.getString(offset + 2)));
     }

    @Override
    protected final Long updateKeyAfterInsert(OtherFollowers entity, long rowId) {
        // Writes the AUTOINCREMENT id back so later updates address the right row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OtherFollowers entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OtherFollowers entity) {
        // Needs a non-null entity; a set id makes save update rather than insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
