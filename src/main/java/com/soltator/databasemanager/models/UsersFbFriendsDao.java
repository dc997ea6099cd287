/*
 * Maps UsersFbFriends objects to and from the USERS_FB_FRIENDS SQLite table on top of greenDAO's
 * AbstractDao, which calls the hooks here when it loads, inserts or updates. Column position is
 * the shared contract: each Properties entry's ordinal N is cursor offset N when reading and
 * statement parameter N+1 when binding, and the CREATE TABLE text lists the columns in that same
 * order. Booleans travel as 1/0 integers, and the two enums travel as their constant names in TEXT
 * columns. Adding a column therefore needs matching changes in Properties, createTable, both
 * bindValues methods and both readEntity methods.
 */
package com.soltator.databasemanager.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.soltator.databasemanager.othermodels.RequestStatusType;
import com.soltator.databasemanager.othermodels.UserVisibility;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "USERS_FB_FRIENDS" (hand-written in the shape greenDAO's generator produces). */
public class UsersFbFriendsDao extends AbstractDao<UsersFbFriends, Long> {

    public static final String TABLENAME = "USERS_FB_FRIENDS";

    /** Properties of entity UsersFbFriends.<br/> Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * The fourth argument marks this as the primary key, and its column is named _id rather
         * than ID.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property User_id = new Property(1, Long.class, "user_id", false, "USER_ID");
        public static final Property Friend_soltatorId = new Property(2, Long.class, "friend_soltatorId", false, "FRIEND_SOLTATOR_ID");
        public static final Property Alias = new Property(3, String.class, "alias", false, "ALIAS");
        public static final Property Featured = new Property(4, Boolean.class, "featured", false, "FEATURED");
        public static final Property Icon_url = new Property(5, String.class, "icon_url", false, "ICON_URL");
        /**
         * Declared as String because the column holds UserVisibility.name(); query conditions on
         * this property must compare against constant names, not enum values.
         */
        public static final Property Visibility = new Property(6, String.class, "visibility", false, "VISIBILITY");
        public static final Property Wine_rating = new Property(7, Integer.class, "wine_rating", false, "WINE_RATING");
        public static final Property No_of_followers = new Property(8, Integer.class, "no_of_followers", false, "NO_OF_FOLLOWERS");
        /**
         * Also a String column holding RequestStatusType.name(), with the same querying rule as
         * Visibility.
         */
        public static final Property Request_status = new Property(9, String.class, "request_status", false, "REQUEST_STATUS");
        public static final Property Is_following = new Property(10, Boolean.class, "is_following", false, "IS_FOLLOWING");
        public static final Property Follower_request_status = new Property(11, Boolean.class, "follower_request_status", false, "FOLLOWER_REQUEST_STATUS");
        public static final Property Screen = new Property(12, Integer.class, "screen", false, "SCREEN");
    }

    public UsersFbFriendsDao(DaoConfig config) {
        super(config);
    }

    /**
     * This DAO has no relations, so the session is only passed to the superclass and no copy is
     * kept.
     */
    public UsersFbFriendsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table already exists; with false, an existing table makes execSQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row for a new one.
        db.execSQL("CREATE TABLE " + constraint + "\"USERS_FB_FRIENDS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"USER_ID\" INTEGER ," + //
                "\"FRIEND_SOLTATOR_ID\" INTEGER ," + //
                "\"ALIAS\" TEXT ," + //
                "\"FEATURED\" INTEGER ," + //
                "\"ICON_URL\" TEXT ," + //
                "\"VISIBILITY\" TEXT ," + //
                "\"WINE_RATING\" INTEGER ," + //
                "\"NO_OF_FOLLOWERS\" INTEGER ," + //
                "\"REQUEST_STATUS\" TEXT ," + //
                "\"IS_FOLLOWING\" INTEGER ," + //
                "\"FOLLOWER_REQUEST_STATUS\" INTEGER ," + //
                "\"SCREEN\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USERS_FB_FRIENDS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UsersFbFriends entity) {
        // Statements are reused across entities, so old bindings are cleared first; a field
        // skipped below because it is null then goes to the database as NULL instead of the
        // previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which lets SQLite pick the row id on insert;
        // updateKeyAfterInsert then copies it back.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(2, user_id);
        }

        Long friend_soltatorId = entity.getFriend_soltatorId();
        if (friend_soltatorId != null) {
            stmt.bindLong(3, friend_soltatorId);
        }

        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(4, alias);
        }

        Boolean featured = entity.getFeatured();
        if (featured != null) {
            // true becomes 1 and false becomes 0, matching the getShort(...) != 0 test in
            // readEntity.
            stmt.bindLong(5, featured ? 1L : 0L);
        }

        String icon_url = entity.getIcon_url();
        if (icon_url != null) {
            stmt.bindString(6, icon_url);
        }

        UserVisibility visibility = entity.getVisibility();
        if (visibility != null) {
            // Stored by name, so readEntity's valueOf must later find a constant with this same
            // name.
            stmt.bindString(7, visibility.name());
        }

        Integer wine_rating = entity.getWine_rating();
        if (wine_rating != null) {
            // The Integer is widened to long for binding; the column is an SQLite INTEGER either
            // way.
            stmt.bindLong(8, wine_rating);
        }

        Integer no_of_followers = entity.getNo_of_followers();
        if (no_of_followers != null) {
            stmt.bindLong(9, no_of_followers);
        }

        RequestStatusType request_status = entity.getRequest_status();
        if (request_status != null) {
            stmt.bindString(10, request_status.name());
        }

        Boolean is_following = entity.getIs_following();
        if (is_following != null) {
            stmt.bindLong(11, is_following ? 1L : 0L);
        }

        Boolean follower_request_status = entity.getFollower_request_status();
        if (follower_request_status != null) {
            stmt.bindLong(12, follower_request_status ? 1L : 0L);
        }

        Integer screen = entity.getScreen();
        if (screen != null) {
            stmt.bindLong(13, screen);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UsersFbFriends entity) {
        // Same binding as the DatabaseStatement overload, but for Android's own SQLiteStatement;
        // the two bodies must stay identical, parameter for parameter, or rows written through one
        // path would differ from the other.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(2, user_id);
        }

        Long friend_soltatorId = entity.getFriend_soltatorId();
        if (friend_soltatorId != null) {
            stmt.bindLong(3, friend_soltatorId);
        }

        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(4, alias);
        }

        Boolean featured = entity.getFeatured();
        if (featured != null) {
            stmt.bindLong(5, featured ? 1L : 0L);
        }

        String icon_url = entity.getIcon_url();
        if (icon_url != null) {
            stmt.bindString(6, icon_url);
        }

        UserVisibility visibility = entity.getVisibility();
        if (visibility != null) {
            stmt.bindString(7, visibility.name());
        }

        Integer wine_rating = entity.getWine_rating();
        if (wine_rating != null) {
            stmt.bindLong(8, wine_rating);
        }

        Integer no_of_followers = entity.getNo_of_followers();
        if (no_of_followers != null) {
            stmt.bindLong(9, no_of_followers);
        }

        RequestStatusType request_status = entity.getRequest_status();
        if (request_status != null) {
            stmt.bindString(10, request_status.name());
        }

        Boolean is_following = entity.getIs_following();
        if (is_following != null) {
            stmt.bindLong(11, is_following ? 1L : 0L);
        }

        Boolean follower_request_status = entity.getFollower_request_status();
        if (follower_request_status != null) {
            stmt.bindLong(12, follower_request_status ? 1L : 0L);
        }

        Integer screen = entity.getScreen();
        if (screen != null) {
            stmt.bindLong(13, screen);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the primary key; offset is where this entity's columns start in the cursor
        // row, nonzero when they follow other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UsersFbFriends readEntity(Cursor cursor, int offset) {
        // Builds a new entity from 13 consecutive columns starting at offset, testing isNull first
        // so a NULL becomes a null field rather than 0 or false. Booleans read as true for any
        // nonzero value, so a stored 2 gives true. The enum columns go through valueOf, which
        // throws IllegalArgumentException when the stored text names no constant, so a renamed
        // UserVisibility or RequestStatusType constant makes older rows fail to load.
        UsersFbFriends entity = new UsersFbFriends( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // // user_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // // friend_soltatorId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // // alias
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // // featured
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // // icon_url
            cursor.isNull(offset + 6) ? null : UserVisibility.valueOf(cursor.getString(offset + 6)), // // visibility
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // // wine_rating
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // // no_of_followers
            cursor.isNull(offset + 9) ? null : RequestStatusType.valueOf(cursor.getString(offset + 9)), // // request_status
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // // is_following
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // // follower_request_status
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12) // screen
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UsersFbFriends entity, int offset) {
        // Refills an existing entity in place, using the same conversions and column order as the
        // constructor-based readEntity; a change to one must be mirrored in the other.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setFriend_soltatorId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setAlias(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFeatured(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setIcon_url(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVisibility(cursor.isNull(offset + 6) ? null : UserVisibility.valueOf(cursor.getString(offset + 6)));
        entity.setWine_rating(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setNo_of_followers(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setRequest_status(cursor.isNull(offset + 9) ? null : RequestStatusType.valueOf(cursor.getString(offset + 9)));
        entity.setIs_following(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setFollower_request_status(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setScreen(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
     }

    @Override
    protected final Long updateKeyAfterInsert(UsersFbFriends entity, long rowId) {
        // Stores the row id SQLite assigned, so the caller's object can later be updated or
        // deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UsersFbFriends entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UsersFbFriends entity) {
        // Unlike getKey, this expects a non-null entity; true means the entity already has an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that these entities can be updated in place.
        return true;
    }
}
