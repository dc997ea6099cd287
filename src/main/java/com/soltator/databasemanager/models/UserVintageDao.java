/*
 * Maps UserVintage objects to and from the USER_VINTAGE table through the hooks greenDAO's
 * AbstractDao calls. Properties fixes each column's ordinal, Java name and SQL name. bindValues
 * writes field N into statement slot N+1, readEntity reads cursor column offset+N, and createTable
 * declares columns in that same order, so all of them must change together. local_id is the
 * primary key and receives the SQLite rowid after insert. attachEntity hands the stored session to
 * entities so their relation getters can resolve.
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

/** DAO for table "USER_VINTAGE" (hand-written in the shape greenDAO's generator produces). */
public class UserVintageDao extends AbstractDao<UserVintage, Long> {

    /**
     * Must match the quoted table name written literally in createTable and dropTable.
     */
    public static final String TABLENAME = "USER_VINTAGE";

    /** Properties of entity UserVintage.<br/> Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * The true flag marks LOCAL_ID as the primary key; ID at ordinal 1 is an ordinary nullable
         * column.
         */
        public static final Property Local_id = new Property(0, Long.class, "local_id", true, "LOCAL_ID");
        public static final Property Id = new Property(1, Long.class, "id", false, "ID");
        public static final Property User_id = new Property(2, Long.class, "user_id", false, "USER_ID");
        public static final Property Vintage_id = new Property(3, Long.class, "vintage_id", false, "VINTAGE_ID");
        public static final Property Review_id = new Property(4, Long.class, "review_id", false, "REVIEW_ID");
        public static final Property Local_label_id = new Property(5, Long.class, "local_label_id", false, "LOCAL_LABEL_ID");
        public static final Property Corrections_id = new Property(6, Long.class, "corrections_id", false, "CORRECTIONS_ID");
        public static final Property Scan_location_id = new Property(7, Long.class, "scan_location_id", false, "SCAN_LOCATION_ID");
        /**
         * Date properties map to INTEGER columns that hold epoch milliseconds.
         */
        public static final Property Created_at = new Property(8, Date.class, "created_at", false, "CREATED_AT");
        public static final Property Scanned_at = new Property(9, Date.class, "scanned_at", false, "SCANNED_AT");
        public static final Property Wishlisted_at = new Property(10, Date.class, "wishlisted_at", false, "WISHLISTED_AT");
    }

    /**
     * Kept only to pass to entities in attachEntity. It stays null with the one-argument
     * constructor, which leaves attached entities unable to resolve relations.
     */
    private DaoSession daoSession;

    public UserVintageDao(DaoConfig config) {
        super(config);
    }

    public UserVintageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement begins CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on LOCAL_ID stops SQLite from reusing the rowids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_VINTAGE\" (" + //
                "\"LOCAL_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"ID\" INTEGER ," + //
                "\"USER_ID\" INTEGER ," + //
                "\"VINTAGE_ID\" INTEGER ," + //
                "\"REVIEW_ID\" INTEGER ," + //
                "\"LOCAL_LABEL_ID\" INTEGER ," + //
                "\"CORRECTIONS_ID\" INTEGER ," + //
                "\"SCAN_LOCATION_ID\" INTEGER ," + //
                "\"CREATED_AT\" INTEGER ," + //
                "\"SCANNED_AT\" INTEGER ," + //
                "\"WISHLISTED_AT\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is true this yields DROP TABLE IF EXISTS "USER_VINTAGE"; without that
        // clause SQLite reports an error for a missing table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_VINTAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserVintage entity) {
        // Statements are reused across entities and keep their earlier bindings. Clearing first
        // makes every skipped null field bind as SQL NULL rather than the previous entity's value.
        stmt.clearBindings();

        Long local_id = entity.getLocal_id();
        if (local_id != null) {
            // Slot 1 is local_id; leaving it NULL on insert lets SQLite assign the next rowid.
            stmt.bindLong(1, local_id);
        }

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }

        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(3, user_id);
        }

        Long vintage_id = entity.getVintage_id();
        if (vintage_id != null) {
            stmt.bindLong(4, vintage_id);
        }

        Long review_id = entity.getReview_id();
        if (review_id != null) {
            stmt.bindLong(5, review_id);
        }

        Long local_label_id = entity.getLocal_label_id();
        if (local_label_id != null) {
            stmt.bindLong(6, local_label_id);
        }

        Long corrections_id = entity.getCorrections_id();
        if (corrections_id != null) {
            stmt.bindLong(7, corrections_id);
        }

        Long scan_location_id = entity.getScan_location_id();
        if (scan_location_id != null) {
            stmt.bindLong(8, scan_location_id);
        }

        Date created_at = entity.getCreated_at();
        if (created_at != null) {
            // getTime gives epoch milliseconds; for example, a Date 1.5 seconds after the epoch is
            // stored as 1500.
            stmt.bindLong(9, created_at.getTime());
        }

        Date scanned_at = entity.getScanned_at();
        if (scanned_at != null) {
            stmt.bindLong(10, scanned_at.getTime());
        }

        Date wishlisted_at = entity.getWishlisted_at();
        if (wishlisted_at != null) {
            stmt.bindLong(11, wishlisted_at.getTime());
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, but for Android's SQLiteStatement; the two
     * must be edited together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserVintage entity) {
        stmt.clearBindings();

        Long local_id = entity.getLocal_id();
        if (local_id != null) {
            stmt.bindLong(1, local_id);
        }

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }

        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(3, user_id);
        }

        Long vintage_id = entity.getVintage_id();
        if (vintage_id != null) {
            stmt.bindLong(4, vintage_id);
        }

        Long review_id = entity.getReview_id();
        if (review_id != null) {
            stmt.bindLong(5, review_id);
        }

        Long local_label_id = entity.getLocal_label_id();
        if (local_label_id != null) {
            stmt.bindLong(6, local_label_id);
        }

        Long corrections_id = entity.getCorrections_id();
        if (corrections_id != null) {
            stmt.bindLong(7, corrections_id);
        }

        Long scan_location_id = entity.getScan_location_id();
        if (scan_location_id != null) {
            stmt.bindLong(8, scan_location_id);
        }

        Date created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindLong(9, created_at.getTime());
        }

        Date scanned_at = entity.getScanned_at();
        if (scanned_at != null) {
            stmt.bindLong(10, scanned_at.getTime());
        }

        Date wishlisted_at = entity.getWishlisted_at();
        if (wishlisted_at != null) {
            stmt.bindLong(11, wishlisted_at.getTime());
        }
    }

    @Override
    protected final void attachEntity(UserVintage entity) {
        super.attachEntity(entity);
        // Runs after the base class has attached the entity, giving it this DAO's session for
        // relation lookups and refresh/update.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 is the LOCAL_ID slot. offset is nonzero when this entity's columns
        // follow another table's columns in a joined cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserVintage readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first so that SQL NULL stays null in the entity
        // instead of going through getLong.
        UserVintage entity = new UserVintage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // // local_id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // // id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // // user_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // // vintage_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // // review_id
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // // local_label_id
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // // corrections_id
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // // scan_location_id
            cursor.isNull(offset + 8) ? null : new Date(cursor.getLong(offset + 8)), // // created_at
            cursor.isNull(offset + 9) ? null : new Date(cursor.getLong(offset + 9)), // // scanned_at
            cursor.isNull(offset + 10) ? null : new Date(cursor.getLong(offset + 10)) // wishlisted_at
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserVintage entity, int offset) {
        // Overwrites every field of an existing instance in the same column order as the
        // constructor form. Relation caches are left as they are but recheck their keys on next
        // access.
        entity.setLocal_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUser_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setVintage_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setReview_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setLocal_label_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setCorrections_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setScan_location_id(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setCreated_at(cursor.isNull(offset + 8) ? null : new Date(cursor.getLong(offset + 8)));
        entity.setScanned_at(cursor.isNull(offset + 9) ? null : new Date(cursor.getLong(offset + 9)));
        entity.setWishlisted_at(cursor.isNull(offset + 10) ? null : new Date(cursor.getLong(offset + 10)));
     }

    @Override
    protected final Long updateKeyAfterInsert(UserVintage entity, long rowId) {
        // LOCAL_ID is an INTEGER PRIMARY KEY and so aliases the rowid, which makes rowId the new
        // local_id.
        entity.setLocal_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserVintage entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getLocal_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserVintage entity) {
        // Needs a non-null entity; returns false while local_id is null, as on an entity built
        // with the no-argument constructor.
        return entity.getLocal_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports true to AbstractDao, which permits its update operations for this entity.
        return true;
    }
}
