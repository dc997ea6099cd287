/*
 * Maps QuickCompare objects to rows of the QUICK_COMPARE table for greenDAO's AbstractDao. Four
 * places share one column order (id, label_id, local_label_id, created_at): the Properties
 * ordinals, the CREATE TABLE columns, the 1-based bind positions and the cursor offsets. Changing
 * the order in one of them means changing it in all. bindValues writes an entity into a statement,
 * readEntity builds or refills an entity from a cursor row, and updateKeyAfterInsert copies the
 * generated row id back. attachEntity passes this DAO's session to each entity so that its lazy
 * relation, refresh and delete work.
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

/** DAO for table "QUICK_COMPARE" (hand-written in the shape greenDAO's generator produces). */
public class QuickCompareDao extends AbstractDao<QuickCompare, Long> {

    public static final String TABLENAME = "QUICK_COMPARE";

    /** Properties of entity QuickCompare.<br/> Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * The key maps to the "_id" column. Ordinals 0 to 3 equal the cursor offsets used in
         * readEntity and are one less than the bind positions.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Label_id = new Property(1, Long.class, "label_id", false, "LABEL_ID");
        public static final Property Local_label_id = new Property(2, Long.class, "local_label_id", false, "LOCAL_LABEL_ID");
        public static final Property Created_at = new Property(3, Date.class, "created_at", false, "CREATED_AT");
    }

    /**
     * Null when the one-argument constructor is used. attachEntity then hands entities a null
     * session, which leaves them detached.
     */
    private DaoSession daoSession;

    public QuickCompareDao(DaoConfig config) {
        super(config);
    }

    public QuickCompareDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Empty unless ifNotExists is set, so a plain call fails when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Dates are stored as INTEGER millisecond timestamps. AUTOINCREMENT on _id makes SQLite
        // hand out increasing row ids that are never reused after deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"QUICK_COMPARE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"LABEL_ID\" INTEGER ," + //
                "\"LOCAL_LABEL_ID\" INTEGER ," + //
                "\"CREATED_AT\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUICK_COMPARE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuickCompare entity) {
        // Clears values left from the previous use of this statement. Every field skipped below
        // because it is null is then bound as SQL NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id stays NULL, which lets SQLite assign the key on insert.
            stmt.bindLong(1, id);
        }

        Long label_id = entity.getLabel_id();
        if (label_id != null) {
            stmt.bindLong(2, label_id);
        }

        Long local_label_id = entity.getLocal_label_id();
        if (local_label_id != null) {
            stmt.bindLong(3, local_label_id);
        }

        Date created_at = entity.getCreated_at();
        if (created_at != null) {
            // Stored as milliseconds since the epoch; for example, a Date of 1000 ms is written as
            // 1000.
            stmt.bindLong(4, created_at.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QuickCompare entity) {
        // Same bindings as the DatabaseStatement overload, for the raw Android statement. Both
        // must stay in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long label_id = entity.getLabel_id();
        if (label_id != null) {
            stmt.bindLong(2, label_id);
        }

        Long local_label_id = entity.getLocal_label_id();
        if (local_label_id != null) {
            stmt.bindLong(3, local_label_id);
        }

        Date created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindLong(4, created_at.getTime());
        }
    }

    @Override
    protected final void attachEntity(QuickCompare entity) {
        super.attachEntity(entity);
        // Gives each attached entity the session it needs for getLabelScan, refresh and delete.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The first column at offset holds the key, and NULL maps to a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public QuickCompare readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. Each column is checked
        // for NULL, so unset values come back as null rather than 0.
        QuickCompare entity = new QuickCompare( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // // label_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // // local_label_id
            cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)) // created_at
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QuickCompare entity, int offset) {
        // Overwrites every field of an existing instance, and fields whose column is now NULL are
        // set to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLabel_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLocal_label_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCreated_at(cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)));
     }

    @Override
    protected final Long updateKeyAfterInsert(QuickCompare entity, long rowId) {
        // Writes the generated row id into the entity, so hasKey becomes true, and returns the
        // same value as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QuickCompare entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QuickCompare entity) {
        // Unlike getKey, this throws NullPointerException for a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows existing rows to be updated through this DAO.
        return true;
    }
}
