/*
 * Maps ViewToActivity objects to the three-column VIEW_TO_ACTIVITY table for greenDAO's
 * AbstractDao, following the same positional rule as the other DAOs here: property ordinal N is
 * cursor offset N and bind parameter N+1. The view type is the only converted column. It is
 * written as ViewType.number() and read back with ViewType.get(), so stored rows depend on the
 * enum's ordinals staying fixed.
 */
package com.soltator.databasemanager.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.soltator.databasemanager.models.ViewToActivity.ViewType;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "VIEW_TO_ACTIVITY" (hand-written in the shape greenDAO's generator produces). */
public class ViewToActivityDao extends AbstractDao<ViewToActivity, Long> {

    public static final String TABLENAME = "VIEW_TO_ACTIVITY";

    /** Properties of entity ViewToActivity.<br/> Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared as Integer because the column holds the ordinal; query on it with
         * view.number(), not with the enum itself.
         */
        public static final Property View = new Property(1, Integer.class, "view", false, "VIEW");
        public static final Property ActivityId = new Property(2, Long.class, "activityId", false, "ACTIVITY_ID");
    }

    public ViewToActivityDao(DaoConfig config) {
        super(config);
    }

    /**
     * There are no relations here, so the session is only handed to the superclass.
     */
    public ViewToActivityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"VIEW_TO_ACTIVITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"VIEW\" INTEGER ," + //
                "\"ACTIVITY_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIEW_TO_ACTIVITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ViewToActivity entity) {
        // Clearing first means a null view or activityId is written as NULL, not as a value left
        // over from the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        ViewType view = entity.getView();
        if (view != null) {
            // FEED binds as 0.
            stmt.bindLong(2, view.number());
        }

        Long activityId = entity.getActivityId();
        if (activityId != null) {
            stmt.bindLong(3, activityId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ViewToActivity entity) {
        // Must bind exactly as the DatabaseStatement overload does.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        ViewType view = entity.getView();
        if (view != null) {
            stmt.bindLong(2, view.number());
        }

        Long activityId = entity.getActivityId();
        if (activityId != null) {
            stmt.bindLong(3, activityId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ViewToActivity readEntity(Cursor cursor, int offset) {
        // A NULL VIEW column gives a null view; otherwise get() maps the integer back and fails on
        // any number past the last constant.
        ViewToActivity entity = new ViewToActivity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // // id
            cursor.isNull(offset + 1) ? null : ViewType.get(cursor.getInt(offset + 1)), // // view
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // activityId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ViewToActivity entity, int offset) {
        // Refills an existing entity with the same columns and conversions as the constructor
        // form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setView(cursor.isNull(offset + 1) ? null : ViewType.get(cursor.getInt(offset + 1)));
        entity.setActivityId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(ViewToActivity entity, long rowId) {
        // Copies the SQLite-assigned row id into the entity after an insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ViewToActivity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ViewToActivity entity) {
        // Expects a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
