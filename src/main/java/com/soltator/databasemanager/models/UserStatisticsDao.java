/*
 * Maps UserStatistics objects to USER_STATISTICS for the AbstractDao base class. bindValues fills
 * parameters 1 to 6 and readEntity reads cursor columns offset to offset+5, in the column order of
 * createTable and Properties. The four Integer counts are nullable and pass NULL through in both
 * directions. ACTIVITY_STORIES_COUNT is NOT NULL and matches the entity's primitive int. The
 * session given to the two-argument constructor is handed to each entity in attachEntity, which is
 * what lets UserStatistics.refresh call back into this DAO.
 */
package com.soltator.databasemanager.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "USER_STATISTICS" (hand-written in the shape greenDAO's generator produces). */
public class UserStatisticsDao extends AbstractDao<UserStatistics, Long> {

    public static final String TABLENAME = "USER_STATISTICS";

    /** Properties of entity UserStatistics.<br/> Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Ratings_count = new Property(1, Integer.class, "ratings_count", false, "RATINGS_COUNT");
        public static final Property Followers_count = new Property(2, Integer.class, "followers_count", false, "FOLLOWERS_COUNT");
        public static final Property Followings_count = new Property(3, Integer.class, "followings_count", false, "FOLLOWINGS_COUNT");
        public static final Property Wishlist_count = new Property(4, Integer.class, "wishlist_count", false, "WISHLIST_COUNT");
        /**
         * int.class rather than Integer.class, because the entity field is primitive and the
         * column NOT NULL.
         */
        public static final Property Activity_stories_count = new Property(5, int.class, "activity_stories_count", false, "ACTIVITY_STORIES_COUNT");
    }

    /**
     * Read only by attachEntity. It is null when the one-argument constructor was used, and
     * attached entities then get no DAO, so their refresh throws.
     */
    private DaoSession daoSession;

    public UserStatisticsDao(DaoConfig config) {
        super(config);
    }

    public UserStatisticsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only ACTIVITY_STORIES_COUNT carries NOT NULL, since it is the one count without a null
        // check in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_STATISTICS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + //
                "\"RATINGS_COUNT\" INTEGER ," + //
                "\"FOLLOWERS_COUNT\" INTEGER ," + //
                "\"FOLLOWINGS_COUNT\" INTEGER ," + //
                "\"WISHLIST_COUNT\" INTEGER ," + //
                "\"ACTIVITY_STORIES_COUNT\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_STATISTICS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserStatistics entity) {
        // Clearing makes each null count or id skipped below bind as NULL instead of keeping the
        // previous entity's value on the reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer ratings_count = entity.getRatings_count();
        if (ratings_count != null) {
            // The Integer is unboxed and widened to long; for example, 42 is bound as 42L.
            stmt.bindLong(2, ratings_count);
        }

        Integer followers_count = entity.getFollowers_count();
        if (followers_count != null) {
            stmt.bindLong(3, followers_count);
        }

        Integer followings_count = entity.getFollowings_count();
        if (followings_count != null) {
            stmt.bindLong(4, followings_count);
        }

        Integer wishlist_count = entity.getWishlist_count();
        if (wishlist_count != null) {
            stmt.bindLong(5, wishlist_count);
        }
        // Bound on every write, so an entity whose count was never set stores 0.
        stmt.bindLong(6, entity.getActivity_stories_count());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserStatistics entity) {
        // Binds the same values as the DatabaseStatement overload above, for the platform
        // statement type; keep the two matching.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer ratings_count = entity.getRatings_count();
        if (ratings_count != null) {
            stmt.bindLong(2, ratings_count);
        }

        Integer followers_count = entity.getFollowers_count();
        if (followers_count != null) {
            stmt.bindLong(3, followers_count);
        }

        Integer followings_count = entity.getFollowings_count();
        if (followings_count != null) {
            stmt.bindLong(4, followings_count);
        }

        Integer wishlist_count = entity.getWishlist_count();
        if (wishlist_count != null) {
            stmt.bindLong(5, wishlist_count);
        }
        stmt.bindLong(6, entity.getActivity_stories_count());
    }

    @Override
    protected final void attachEntity(UserStatistics entity) {
        super.attachEntity(entity);
        // After the base class registers the entity, it receives this DAO's session;
        // __setDaoSession then caches the DAO that refresh uses.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserStatistics readEntity(Cursor cursor, int offset) {
        // Columns 1 to 4 are checked with isNull, so NULL counts stay null. Column 5 is read
        // directly because it is NOT NULL.
        UserStatistics entity = new UserStatistics( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // // ratings_count
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // // followers_count
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // // followings_count
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // // wishlist_count
            cursor.getInt(offset + 5) // activity_stories_count
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserStatistics entity, int offset) {
        // refresh() ends in this overload, which overwrites the object in place. It must read the
        // same columns in the same order as the constructor above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRatings_count(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setFollowers_count(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setFollowings_count(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setWishlist_count(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setActivity_stories_count(cursor.getInt(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(UserStatistics entity, long rowId) {
        // The rowid of the inserted row becomes the entity's id and the returned key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserStatistics entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserStatistics entity) {
        // The entity must be non-null here; a null id means it has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates for this entity type.
        return true;
    }
}
