/*
 * Maps LabelScan objects to the LABEL_SCAN table through greenDAO's AbstractDao. Unlike the
 * simpler DAOs, it keeps the DaoSession it was built with and gives it to every entity it
 * attaches, which is what lets the entity's getVintage, getWineImage and refresh work. The key is
 * LOCAL_ID, not ID: getKey, hasKey, readKey and updateKeyAfterInsert all go through local_id. The
 * two status enums are stored as TEXT holding the constant name and turned back into enums with
 * valueOf when read. Column order is shared by Properties, bindValues and both readEntity methods.
 */
package com.soltator.databasemanager.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.soltator.databasemanager.othermodels.MatchStatus;
import com.soltator.databasemanager.othermodels.UploadStatus;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "LABEL_SCAN" (hand-written in the shape greenDAO's generator produces). */
public class LabelScanDao extends AbstractDao<LabelScan, Long> {

    public static final String TABLENAME = "LABEL_SCAN";

    /** Properties of entity LabelScan.<br/> Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * LOCAL_ID is the primary key and ID an ordinary column. The two status properties are
         * typed String because their columns hold enum names rather than enums.
         */
        public static final Property Local_id = new Property(0, Long.class, "local_id", true, "LOCAL_ID");
        public static final Property Id = new Property(1, Long.class, "id", false, "ID");
        public static final Property User_id = new Property(2, Long.class, "user_id", false, "USER_ID");
        public static final Property Image_id = new Property(3, String.class, "image_id", false, "IMAGE_ID");
        public static final Property Vintage_id = new Property(4, Long.class, "vintage_id", false, "VINTAGE_ID");
        public static final Property Match_status = new Property(5, String.class, "match_status", false, "MATCH_STATUS");
        public static final Property Upload_status = new Property(6, String.class, "upload_status", false, "UPLOAD_STATUS");
    }

    /**
     * Null when the one-argument constructor is used; entities attached through this DAO then stay
     * detached.
     */
    private DaoSession daoSession;

    public LabelScanDao(DaoConfig config) {
        super(config);
    }

    public LabelScanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // LOCAL_ID is the AUTOINCREMENT key, so deleted local ids are never reused. ID, USER_ID
        // and VINTAGE_ID are plain nullable integers, and IMAGE_ID and the two statuses are text.
        db.execSQL("CREATE TABLE " + constraint + "\"LABEL_SCAN\" (" + //
                "\"LOCAL_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"ID\" INTEGER ," + //
                "\"USER_ID\" INTEGER ," + //
                "\"IMAGE_ID\" TEXT ," + //
                "\"VINTAGE_ID\" INTEGER ," + //
                "\"MATCH_STATUS\" TEXT ," + //
                "\"UPLOAD_STATUS\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LABEL_SCAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LabelScan entity) {
        // The statement is reused across entities, so clearing ensures that each null field below
        // is stored as NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long local_id = entity.getLocal_id();
        if (local_id != null) {
            // Parameters count from 1, so local_id, at ordinal 0, binds at 1 and each later column
            // sits one above its ordinal; a null local_id lets SQLite assign the key.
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

        String image_id = entity.getImage_id();
        if (image_id != null) {
            stmt.bindString(4, image_id);
        }

        Long vintage_id = entity.getVintage_id();
        if (vintage_id != null) {
            stmt.bindLong(5, vintage_id);
        }

        MatchStatus match_status = entity.getMatch_status();
        if (match_status != null) {
            // Writes the constant's declared identifier, which readEntity turns back into the enum
            // with valueOf.
            stmt.bindString(6, match_status.name());
        }

        UploadStatus upload_status = entity.getUpload_status();
        if (upload_status != null) {
            stmt.bindString(7, upload_status.name());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LabelScan entity) {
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

        String image_id = entity.getImage_id();
        if (image_id != null) {
            stmt.bindString(4, image_id);
        }

        Long vintage_id = entity.getVintage_id();
        if (vintage_id != null) {
            stmt.bindLong(5, vintage_id);
        }

        MatchStatus match_status = entity.getMatch_status();
        if (match_status != null) {
            stmt.bindString(6, match_status.name());
        }

        UploadStatus upload_status = entity.getUpload_status();
        if (upload_status != null) {
            stmt.bindString(7, upload_status.name());
        }
    }

    @Override
    protected final void attachEntity(LabelScan entity) {
        // After the base class attaches the entity, it receives this DAO's session so its relation
        // getters and refresh can reach the database.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads LOCAL_ID, the first of this entity's columns, starting at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LabelScan readEntity(Cursor cursor, int offset) {
        LabelScan entity = new LabelScan( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // // local_id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // // id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // // user_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // // image_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // // vintage_id
            cursor.isNull(offset + 5) ? null : MatchStatus.valueOf(cursor.getString(offset + 5)), // // match_status
            cursor.isNull(offset + 6) ? null : UploadStatus.valueOf(cursor.getString(offset + 6)) // upload_status
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LabelScan entity, int offset) {
        // Overwrites all seven fields of an existing instance, nulls included, in the same column
        // order the constructor uses.
        entity.setLocal_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUser_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setImage_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVintage_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setMatch_status(cursor.isNull(offset + 5) ? null : MatchStatus.valueOf(cursor.getString(offset + 5)));
        entity.setUpload_status(cursor.isNull(offset + 6) ? null : UploadStatus.valueOf(cursor.getString(offset + 6)));
     }

    @Override
    protected final Long updateKeyAfterInsert(LabelScan entity, long rowId) {
        // Only local_id receives the new row id; the separate ID column keeps whatever the entity
        // held.
        entity.setLocal_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LabelScan entity) {
        if (entity != null) {
            // The key is local_id, so two scans with the same ID but different local ids are
            // separate rows.
            return entity.getLocal_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LabelScan entity) {
        // Requires a non-null entity; a null local_id means the entity has no key yet, so an
        // insert lets SQLite choose one.
        return entity.getLocal_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
