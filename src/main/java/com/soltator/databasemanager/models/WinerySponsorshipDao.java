/*
 * Persists WinerySponsorship entities in the WINERY_SPONSORSHIP table through greenDAO's
 * AbstractDao, keyed by a numeric id that is the SQLite row id. bindValues writes the six fields
 * into a reused statement, readKey and the two readEntity methods rebuild keys or entities from a
 * cursor row, and updateKeyAfterInsert copies the assigned row id back. The Properties ordinals,
 * the bind indexes and the cursor offsets describe the same six-column order, so adding or moving
 * a column means changing all of them together with createTable.
 */
package com.soltator.databasemanager.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "WINERY_SPONSORSHIP" (hand-written in the shape greenDAO's generator produces). */
public class WinerySponsorshipDao extends AbstractDao<WinerySponsorship, Long> {

    public static final String TABLENAME = "WINERY_SPONSORSHIP";

    /** Properties of entity WinerySponsorship.<br/> Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The table declares no foreign key on WINERY_ID, so a sponsorship row can hold a winery
         * id that has no matching WINERY row.
         */
        public static final Property WineryId = new Property(1, Long.class, "wineryId", false, "WINERY_ID");
        public static final Property ImageLocation = new Property(2, String.class, "imageLocation", false, "IMAGE_LOCATION");
        /**
         * Stored as free text, and nothing here restricts its values.
         */
        public static final Property Language = new Property(3, String.class, "language", false, "LANGUAGE");
        public static final Property Extract = new Property(4, String.class, "extract", false, "EXTRACT");
        public static final Property Content = new Property(5, String.class, "content", false, "CONTENT");
    }

    public WinerySponsorshipDao(DaoConfig config) {
        super(config);
    }

    public WinerySponsorshipDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes _id an alias of the row id, so inserting with a null id lets
        // SQLite choose one.
        db.execSQL("CREATE TABLE " + constraint + "\"WINERY_SPONSORSHIP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + //
                "\"WINERY_ID\" INTEGER ," + //
                "\"IMAGE_LOCATION\" TEXT ," + //
                "\"LANGUAGE\" TEXT ," + //
                "\"EXTRACT\" TEXT ," + //
                "\"CONTENT\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WINERY_SPONSORSHIP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WinerySponsorship entity) {
        // Needed because a null field skips its bind, and without the clear that slot would keep
        // the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long wineryId = entity.getWineryId();
        if (wineryId != null) {
            // wineryId sits at bind index 2, one above its ordinal 1, and every later field
            // follows the same shift, ending with content at index 6.
            stmt.bindLong(2, wineryId);
        }

        String imageLocation = entity.getImageLocation();
        if (imageLocation != null) {
            stmt.bindString(3, imageLocation);
        }

        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(4, language);
        }

        String extract = entity.getExtract();
        if (extract != null) {
            stmt.bindString(5, extract);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
    }

    /**
     * Must bind the same six fields at the same indexes as the DatabaseStatement overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WinerySponsorship entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long wineryId = entity.getWineryId();
        if (wineryId != null) {
            stmt.bindLong(2, wineryId);
        }

        String imageLocation = entity.getImageLocation();
        if (imageLocation != null) {
            stmt.bindString(3, imageLocation);
        }

        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(4, language);
        }

        String extract = entity.getExtract();
        if (extract != null) {
            stmt.bindString(5, extract);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, so a key can be fetched without building an entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public WinerySponsorship readEntity(Cursor cursor, int offset) {
        // Example: with offset 2, id comes from column 2, wineryId from column 3 and content from
        // column 7, and a NULL in any column becomes null.
        WinerySponsorship entity = new WinerySponsorship( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // // wineryId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // // imageLocation
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // // language
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // // extract
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // content
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WinerySponsorship entity, int offset) {
        // Reassigns all six fields of an existing instance, in the same column order as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWineryId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setImageLocation(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLanguage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExtract(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(WinerySponsorship entity, long rowId) {
        // Sets the entity's id to rowId even when an id was bound, which gives the same value
        // because _id is the row id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WinerySponsorship entity) {
        // Accepts a null entity and returns null for it.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WinerySponsorship entity) {
        // Requires a non-null entity, and a null id makes greenDAO's save insert rather than
        // update.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true because every field has a setter, which the three-argument readEntity uses
        // to update an existing instance.
        return true;
    }
}
