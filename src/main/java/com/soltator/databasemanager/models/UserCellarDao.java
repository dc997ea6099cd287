/*
 * Maps UserCellar objects to the USER_CELLAR table for greenDAO and converts two fields on the
 * way: CellarHistoryType is stored as its name in a TEXT column, and Date as milliseconds in an
 * INTEGER column. bindValues writes parameters 1 to 5 for inserts and updates, and readEntity
 * converts back from a cursor at a column offset. Each conversion must stay symmetric between the
 * two.
 */
package com.soltator.databasemanager.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.soltator.databasemanager.othermodels.CellarHistoryType;
import java.util.Date;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "USER_CELLAR" (hand-written in the shape greenDAO's generator produces). */
public class UserCellarDao extends AbstractDao<UserCellar, Long> {

    public static final String TABLENAME = "USER_CELLAR";

    /** Properties of entity UserCellar.<br/> Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Local_cellar_id = new Property(1, Long.class, "local_cellar_id", false, "LOCAL_CELLAR_ID");
        /**
         * Declared String because the column holds the enum constant's name, not the enum itself.
         */
        public static final Property Type = new Property(2, String.class, "type", false, "TYPE");
        /**
         * The column stores Date.getTime() milliseconds, not a formatted date.
         */
        public static final Property Created_at = new Property(3, Date.class, "created_at", false, "CREATED_AT");
        public static final Property Count = new Property(4, Integer.class, "count", false, "COUNT");
    }

    public UserCellarDao(DaoConfig config) {
        super(config);
    }

    public UserCellarDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_CELLAR\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"LOCAL_CELLAR_ID\" INTEGER ," + //
                "\"TYPE\" TEXT ," + //
                "\"CREATED_AT\" INTEGER ," + //
                "\"COUNT\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_CELLAR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserCellar entity) {
        // Clearing matters because null fields skip their bind; those parameters must read as SQL
        // NULL, not the previous entity's values.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long local_cellar_id = entity.getLocal_cellar_id();
        if (local_cellar_id != null) {
            stmt.bindLong(2, local_cellar_id);
        }

        CellarHistoryType type = entity.getType();
        if (type != null) {
            // Stores the constant's name, e.g. a constant named X is written as the text X;
            // readEntity reverses this with valueOf.
            stmt.bindString(3, type.name());
        }

        Date created_at = entity.getCreated_at();
        if (created_at != null) {
            // Milliseconds since the epoch, e.g. a Date one second after the epoch is stored as
            // 1000.
            stmt.bindLong(4, created_at.getTime());
        }

        Integer count = entity.getCount();
        if (count != null) {
            // The Integer widens to long for binding; readEntity narrows it back with getInt.
            stmt.bindLong(5, count);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserCellar entity) {
        // Mirror of the DatabaseStatement variant, with the same enum and Date conversions; change
        // both together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long local_cellar_id = entity.getLocal_cellar_id();
        if (local_cellar_id != null) {
            stmt.bindLong(2, local_cellar_id);
        }

        CellarHistoryType type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type.name());
        }

        Date created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindLong(4, created_at.getTime());
        }

        Integer count = entity.getCount();
        if (count != null) {
            stmt.bindLong(5, count);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserCellar readEntity(Cursor cursor, int offset) {
        UserCellar entity = new UserCellar( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // // local_cellar_id
            cursor.isNull(offset + 2) ? null : CellarHistoryType.valueOf(cursor.getString(offset + 2)), // // type
            cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)), // // created_at
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // count
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserCellar entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLocal_cellar_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        // Refresh path with the same conversions as the constructing readEntity; a NULL column
        // clears its field.
        entity.setType(cursor.isNull(offset + 2) ? null : CellarHistoryType.valueOf(cursor.getString(offset + 2)));
        entity.setCreated_at(cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)));
        entity.setCount(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(UserCellar entity, long rowId) {
        // With AUTOINCREMENT, the rowId SQLite returns is the new _id, and it is set back on the
        // entity here.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserCellar entity) {
        // Null-safe, whereas hasKey dereferences the entity directly.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserCellar entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
