/*
 * Maps UserAdventure objects to the USER_ADVENTURE table for greenDAO. Id, userId and adventure_id
 * go into INTEGER columns directly, while the Progress object is turned into JSON text by a shared
 * Gson instance on write and parsed back on read. createTable and dropTable manage the schema.
 * bindValues feeds parameters 1 to 4 for inserts and updates, and readEntity reads columns from a
 * cursor offset. attachEntity hands each managed entity this DAO's session, so getAdventure can
 * resolve its Adventure.
 */
package com.soltator.databasemanager.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltator.databasemanager.othermodels.Progress;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "USER_ADVENTURE" (hand-written in the shape greenDAO's generator produces). */
public class UserAdventureDao extends AbstractDao<UserAdventure, Long> {

    public static final String TABLENAME = "USER_ADVENTURE";

    /**
     * One static Gson instance both writes and reads the PROGRESS column, so its settings decide
     * the stored JSON format.
     */
    private static final Gson GSON = new Gson();

    /** Properties of entity UserAdventure.<br/> Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public static final Property Adventure_id = new Property(2, Long.class, "adventure_id", false, "ADVENTURE_ID");
        /**
         * Typed String because the column holds Progress serialized as JSON text, not the Progress
         * object itself.
         */
        public static final Property Progress = new Property(3, String.class, "progress", false, "PROGRESS");
    }

    /**
     * Null when built with the one-argument constructor; attachEntity then gives entities no
     * session, and getAdventure throws when it needs to load.
     */
    private DaoSession daoSession;

    public UserAdventureDao(DaoConfig config) {
        super(config);
    }

    public UserAdventureDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_ADVENTURE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + //
                "\"USER_ID\" INTEGER ," + //
                "\"ADVENTURE_ID\" INTEGER ," + //
                "\"PROGRESS\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_ADVENTURE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserAdventure entity) {
        // Clearing matters because null fields skip their bind; those parameters must read as SQL
        // NULL, not the previous entity's values.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        Long adventure_id = entity.getAdventure_id();
        if (adventure_id != null) {
            stmt.bindLong(3, adventure_id);
        }

        Progress progress = entity.getProgress();
        if (progress != null) {
            // Stores the whole Progress as JSON; a null progress leaves the column SQL NULL rather
            // than the text null.
            stmt.bindString(4, GSON.toJson(progress));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserAdventure entity) {
        // Mirror of the DatabaseStatement variant, including the JSON encoding; change both
        // together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        Long adventure_id = entity.getAdventure_id();
        if (adventure_id != null) {
            stmt.bindLong(3, adventure_id);
        }

        Progress progress = entity.getProgress();
        if (progress != null) {
            stmt.bindString(4, GSON.toJson(progress));
        }
    }

    @Override
    protected final void attachEntity(UserAdventure entity) {
        super.attachEntity(entity);
        // Runs after the base class registers the entity, so adventures that are loaded or
        // inserted can resolve getAdventure.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserAdventure readEntity(Cursor cursor, int offset) {
        UserAdventure entity = new UserAdventure( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // // userId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // // adventure_id
            cursor.isNull(offset + 3) ? null : GSON.<Progress>fromJson(cursor.getString(offset + 3), new TypeToken<Progress>() {}.getType()) // progress
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserAdventure entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAdventure_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        // Same JSON parse as the constructing readEntity; a NULL column clears progress.
        entity.setProgress(cursor.isNull(offset + 3) ? null : GSON.<Progress>fromJson(cursor.getString(offset + 3), new TypeToken<Progress>() {}.getType()));
     }

    @Override
    protected final Long updateKeyAfterInsert(UserAdventure entity, long rowId) {
        // e.g. rowId 5 from SQLite becomes the entity's id 5, so later updates target that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserAdventure entity) {
        // Null-safe, whereas hasKey dereferences the entity directly.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserAdventure entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
