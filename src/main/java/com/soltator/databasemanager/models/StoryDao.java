/*
 * Maps Story objects to rows of the STORY table for greenDAO. createTable and dropTable manage the
 * schema. The two bindValues variants copy an entity's four fields into statement parameters 1 to
 * 4 for inserts and updates, and the readEntity variants read them back from a cursor starting at
 * a given column offset. The Properties ordinals, the column order in CREATE TABLE, the bind
 * indexes and the cursor offsets must all stay in the same order. attachEntity hands each managed
 * entity the session this DAO was built with.
 */
package com.soltator.databasemanager.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "STORY" (hand-written in the shape greenDAO's generator produces). */
public class StoryDao extends AbstractDao<Story, Long> {

    public static final String TABLENAME = "STORY";

    /** Properties of entity Story.<br/> Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Ordinals 0 to 3 are the column positions that readEntity adds to its offset; bindValues
         * uses the same order plus one, since statement parameters start at 1.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public static final Property Text = new Property(2, String.class, "text", false, "TEXT");
        public static final Property Image_id = new Property(3, String.class, "image_id", false, "IMAGE_ID");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * and attachEntity then hands null to each entity.
     */
    private DaoSession daoSession;

    public StoryDao(DaoConfig config) {
        super(config);
    }

    public StoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // failing with an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"STORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + //
                "\"USER_ID\" INTEGER ," + //
                "\"TEXT\" TEXT ," + //
                "\"IMAGE_ID\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Story entity) {
        // Clearing first matters because the statement is reused and a null field skips its bind;
        // that parameter must then read as SQL NULL, not the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Parameter indexes are 1-based, so column ordinal 0 binds at index 1.
            stmt.bindLong(1, id);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }

        String image_id = entity.getImage_id();
        if (image_id != null) {
            stmt.bindString(4, image_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Story entity) {
        // Same binding as the DatabaseStatement variant, for the plain Android statement type; the
        // two must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }

        String image_id = entity.getImage_id();
        if (image_id != null) {
            stmt.bindString(4, image_id);
        }
    }

    @Override
    protected final void attachEntity(Story entity) {
        super.attachEntity(entity);
        // Runs after the base class has registered the entity, giving it the session this DAO
        // holds.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets a cursor that holds several entities' columns, as in a join, be read
        // from any starting column; the key is the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Story readEntity(Cursor cursor, int offset) {
        // A NULL column becomes a null field rather than 0 or an empty string, because each getter
        // runs only when isNull is false.
        Story entity = new Story( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // // text
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // image_id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Story entity, int offset) {
        // Overwrites every field of an existing instance, with null where the column is NULL, so
        // no stale value survives a refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImage_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(Story entity, long rowId) {
        // Writes the id that SQLite assigned back into the entity, e.g. a Story inserted with a
        // null id that gets rowId 7 ends with id 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Story entity) {
        // A null entity yields a null key here instead of a NullPointerException; hasKey has no
        // such check.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Story entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
