/*
 * Maps Activity objects to the three-column ACTIVITY table for greenDAO's AbstractDao. The order
 * id, object id, object type must match across Properties, createTable, the bind indexes and the
 * cursor offsets. Writing binds only non-null fields after clearing the statement, so a null field
 * is stored as SQL NULL, and reading turns NULL back into null. The object type is written as its
 * enum name and read back through valueOf. After an insert, the entity's id is filled in from the
 * row id.
 */
package com.soltator.databasemanager.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.soltator.databasemanager.othermodels.ActivityObjectType;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "ACTIVITY" (hand-written in the shape greenDAO's generator produces). */
public class ActivityDao extends AbstractDao<Activity, Long> {

    public static final String TABLENAME = "ACTIVITY";

    /** Properties of entity Activity.<br/> Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Object_id = new Property(1, Long.class, "object_id", false, "OBJECT_ID");
        /**
         * Declared as String because the enum is kept by name in the TEXT column.
         */
        public static final Property Object_type = new Property(2, String.class, "object_type", false, "OBJECT_TYPE");
    }

    public ActivityDao(DaoConfig config) {
        super(config);
    }

    public ActivityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ACTIVITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + //
                "\"OBJECT_ID\" INTEGER ," + //
                "\"OBJECT_TYPE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTIVITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Activity entity) {
        // The statement is reused, so without clearing, a null field would be skipped and the
        // previous entity's value would stay bound in its place.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long object_id = entity.getObject_id();
        if (object_id != null) {
            stmt.bindLong(2, object_id);
        }

        ActivityObjectType object_type = entity.getObject_type();
        if (object_type != null) {
            // Stored as name(); renaming an enum constant makes valueOf throw
            // IllegalArgumentException for rows written under the old name.
            stmt.bindString(3, object_type.name());
        }
    }

    /**
     * The same binding for the platform's SQLiteStatement; this overload and the one above must be
     * changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Activity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long object_id = entity.getObject_id();
        if (object_id != null) {
            stmt.bindLong(2, object_id);
        }

        ActivityObjectType object_type = entity.getObject_type();
        if (object_type != null) {
            stmt.bindString(3, object_type.name());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The entity's columns may start later in the cursor, so each read adds offset; with
        // offset 3, the id is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Activity readEntity(Cursor cursor, int offset) {
        Activity entity = new Activity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // // object_id
            cursor.isNull(offset + 2) ? null : ActivityObjectType.valueOf(cursor.getString(offset + 2)) // object_type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Activity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setObject_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setObject_type(cursor.isNull(offset + 2) ? null : ActivityObjectType.valueOf(cursor.getString(offset + 2)));
     }

    @Override
    protected final Long updateKeyAfterInsert(Activity entity, long rowId) {
        // Copies SQLite's row id into the entity, so an Activity inserted with a null id carries
        // its key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Activity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Activity entity) {
        // Unlike getKey, this does not accept a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
