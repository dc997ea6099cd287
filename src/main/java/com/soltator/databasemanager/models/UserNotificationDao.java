/*
 * Maps UserNotification objects to the three columns of USER_NOTIFICATION for the AbstractDao base
 * class. The bindValues overloads fill parameters 1 to 3 and the readEntity methods read cursor
 * columns offset to offset+2, in the same order as createTable and Properties. The creation date
 * is stored as an INTEGER count of milliseconds since the epoch and rebuilt as a Date on read.
 * This DAO keeps no session and does not override attachEntity, so entities are not given a
 * session here.
 */
package com.soltator.databasemanager.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import java.util.Date;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "USER_NOTIFICATION" (hand-written in the shape greenDAO's generator produces). */
public class UserNotificationDao extends AbstractDao<UserNotification, Long> {

    public static final String TABLENAME = "USER_NOTIFICATION";

    /** Properties of entity UserNotification.<br/> Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Created_at = new Property(1, Date.class, "created_at", false, "CREATED_AT");
        public static final Property Text = new Property(2, String.class, "text", false, "TEXT");
    }

    public UserNotificationDao(DaoConfig config) {
        super(config);
    }

    public UserNotificationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // CREATED_AT is INTEGER because bindValues stores Date.getTime(); for example, one second
        // after the epoch is stored as 1000.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_NOTIFICATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + //
                "\"CREATED_AT\" INTEGER," + // 1: created_at
                "\"TEXT\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_NOTIFICATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserNotification entity) {
        // Clearing makes a null id or text bind as NULL instead of carrying over the previous
        // entity's value on the reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Date created_at = entity.getCreated_at();
        if (created_at != null) {
            // Milliseconds since the epoch; readEntity turns the number back into the same instant
            // with new Date(long).
            stmt.bindLong(2, created_at.getTime());
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserNotification entity) {
        // Binds the same values as the DatabaseStatement overload above, for the platform
        // statement type; keep the two matching.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Date created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindLong(2, created_at.getTime());
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserNotification readEntity(Cursor cursor, int offset) {
        // A NULL CREATED_AT or TEXT stays null in the entity because isNull is checked before the
        // column is read; 1000 is read back as a Date one second after the epoch.
        UserNotification entity = new UserNotification( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // // id
            cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)), // created_at
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // text
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserNotification entity, int offset) {
        // Overwrites an existing object in place, reading the same three columns in the same order
        // as the constructor above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreated_at(cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)));
        entity.setText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(UserNotification entity, long rowId) {
        // The rowid of the inserted row becomes the entity's id and the returned key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserNotification entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserNotification entity) {
        // The entity must be non-null here; a null id marks it as not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates for this entity type.
        return true;
    }
}
