/*
 * Maps Review objects to the REVIEW table for greenDAO's AbstractDao. The table key is LOCAL_ID,
 * not ID: getKey, hasKey and updateKeyAfterInsert all work on local_id, and ID is an ordinary
 * nullable column. The Properties ordinals, the CREATE TABLE order, the bind positions (ordinal +
 * 1) and the cursor offsets share one order of seven columns, so they must change together.
 * bindValues writes an entity, the two readEntity methods read one from a cursor, and attachEntity
 * gives each entity this DAO's session for its vintage relation and refresh.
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

/** DAO for table "REVIEW" (hand-written in the shape greenDAO's generator produces). */
public class ReviewDao extends AbstractDao<Review, Long> {

    public static final String TABLENAME = "REVIEW";

    /** Properties of entity Review.<br/> Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key. Each property's ordinal equals its cursor offset and is
         * one less than its bind position.
         */
        public static final Property Local_id = new Property(0, Long.class, "local_id", true, "LOCAL_ID");
        public static final Property Id = new Property(1, Long.class, "id", false, "ID");
        public static final Property UserId = new Property(2, Long.class, "userId", false, "USER_ID");
        public static final Property VintageId = new Property(3, Long.class, "vintageId", false, "VINTAGE_ID");
        public static final Property Rating = new Property(4, Float.class, "rating", false, "RATING");
        public static final Property ActivityId = new Property(5, Long.class, "activityId", false, "ACTIVITY_ID");
        public static final Property Created_at = new Property(6, Date.class, "created_at", false, "CREATED_AT");
    }

    /**
     * Null after the one-argument constructor, in which case attached entities stay detached.
     */
    private DaoSession daoSession;

    public ReviewDao(DaoConfig config) {
        super(config);
    }

    public ReviewDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // RATING is REAL and CREATED_AT is an INTEGER millisecond timestamp. AUTOINCREMENT on
        // LOCAL_ID keeps generated keys increasing and never reused after deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"REVIEW\" (" + //
                "\"LOCAL_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"ID\" INTEGER ," + //
                "\"USER_ID\" INTEGER ," + //
                "\"VINTAGE_ID\" INTEGER ," + //
                "\"RATING\" REAL ," + //
                "\"ACTIVITY_ID\" INTEGER ," + //
                "\"CREATED_AT\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REVIEW\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Review entity) {
        // Drops bindings from the previous use, so each null field below is bound as SQL NULL.
        stmt.clearBindings();

        Long local_id = entity.getLocal_id();
        if (local_id != null) {
            // A null local_id leaves the key NULL on insert, so SQLite generates it.
            stmt.bindLong(1, local_id);
        }

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }

        Long vintageId = entity.getVintageId();
        if (vintageId != null) {
            stmt.bindLong(4, vintageId);
        }

        Float rating = entity.getRating();
        if (rating != null) {
            // The float is widened to double for binding; for example, 4.5f binds as 4.5.
            // readEntity narrows it back with getFloat.
            stmt.bindDouble(5, rating);
        }

        Long activityId = entity.getActivityId();
        if (activityId != null) {
            stmt.bindLong(6, activityId);
        }

        Date created_at = entity.getCreated_at();
        if (created_at != null) {
            // Stored as milliseconds since the epoch.
            stmt.bindLong(7, created_at.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Review entity) {
        // Same bindings as the DatabaseStatement overload, for the raw Android statement; keep
        // both in step.
        stmt.clearBindings();

        Long local_id = entity.getLocal_id();
        if (local_id != null) {
            stmt.bindLong(1, local_id);
        }

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }

        Long vintageId = entity.getVintageId();
        if (vintageId != null) {
            stmt.bindLong(4, vintageId);
        }

        Float rating = entity.getRating();
        if (rating != null) {
            stmt.bindDouble(5, rating);
        }

        Long activityId = entity.getActivityId();
        if (activityId != null) {
            stmt.bindLong(6, activityId);
        }

        Date created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindLong(7, created_at.getTime());
        }
    }

    @Override
    protected final void attachEntity(Review entity) {
        super.attachEntity(entity);
        // Passes the session that getReview_vintage and refresh need. It is null if this DAO was
        // built without one.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads LOCAL_ID, the first column at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Review readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset in property order. Each is checked for NULL, so
        // unset values come back as null rather than 0.
        Review entity = new Review( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // // local_id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // // id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // // userId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // // vintageId
            cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // // rating
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // // activityId
            cursor.isNull(offset + 6) ? null : new Date(cursor.getLong(offset + 6)) // created_at
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Review entity, int offset) {
        // Overwrites all seven fields of an existing instance, and fields whose column is now NULL
        // are set to null.
        entity.setLocal_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setVintageId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setRating(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setActivityId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setCreated_at(cursor.isNull(offset + 6) ? null : new Date(cursor.getLong(offset + 6)));
     }

    @Override
    protected final Long updateKeyAfterInsert(Review entity, long rowId) {
        // The generated row id becomes local_id, while id is left unchanged.
        entity.setLocal_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Review entity) {
        if (entity != null) {
            // The key is local_id, and a null entity gives null.
            return entity.getLocal_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Review entity) {
        // True only once local_id is set; a null entity throws.
        return entity.getLocal_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
