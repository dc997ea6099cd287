/*
 * Stores WineSearchHistory entries in the WINE_SEARCH_HISTORY table through greenDAO's
 * AbstractDao, using an auto-incrementing numeric id. bindValues copies an entity into an insert
 * or update statement, and readKey and the readEntity methods turn a cursor row back into a key or
 * an entity. After an insert, updateKeyAfterInsert writes the new row id into the entity.
 */
package com.soltator.databasemanager.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "WINE_SEARCH_HISTORY" (hand-written in the shape greenDAO's generator produces). */
public class WineSearchHistoryDao extends AbstractDao<WineSearchHistory, Long> {

    public static final String TABLENAME = "WINE_SEARCH_HISTORY";

    /** Properties of entity WineSearchHistory.<br/> Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Maps id to the _id column, the name Android cursor adapters expect for a row id.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Text = new Property(1, String.class, "text", false, "TEXT");
    }

    public WineSearchHistoryDao(DaoConfig config) {
        super(config);
    }

    public WineSearchHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite choose a fresh id when none is bound, and it never reuses the
        // ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"WINE_SEARCH_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"TEXT\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WINE_SEARCH_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WineSearchHistory entity) {
        // Clears the reused statement first, so a null id or null text leaves its slot NULL rather
        // than the previous entity's value. A NULL id lets SQLite assign one.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(2, text);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WineSearchHistory entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(2, text);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, and a NULL key gives null instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public WineSearchHistory readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset. For example, with offset 0 the id is column 0 and
        // the text is column 1.
        WineSearchHistory entity = new WineSearchHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // text
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WineSearchHistory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(WineSearchHistory entity, long rowId) {
        // Example: inserting an entry with a null id that SQLite stores as row 42 sets the
        // entity's id to 42 and returns 42 as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WineSearchHistory entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WineSearchHistory entity) {
        // greenDAO's save calls update when this returns true and insert otherwise, so a new entry
        // must have a null id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
