/*
 * Maps WineBandInteraction objects to and from the WINE_BAND_INTERACTION table for greenDAO's
 * AbstractDao. It also hands its session to entities passed to attachEntity, so the entity's own
 * update() works. weight is a primitive int kept in a NOT NULL column and is always bound, while
 * id, viewType and lastInteracted may be null. Dates are stored as epoch milliseconds in an
 * INTEGER column. The Properties ordinals, column order, bind indexes and cursor offsets must stay
 * aligned.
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

/** DAO for table "WINE_BAND_INTERACTION" (hand-written in the shape greenDAO's generator produces). */
public class WineBandInteractionDao extends AbstractDao<WineBandInteraction, Long> {

    public static final String TABLENAME = "WINE_BAND_INTERACTION";

    /** Properties of entity WineBandInteraction.<br/> Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property ViewType = new Property(1, String.class, "viewType", false, "VIEW_TYPE");
        public static final Property Weight = new Property(2, int.class, "weight", false, "WEIGHT");
        public static final Property LastInteracted = new Property(3, Date.class, "lastInteracted", false, "LAST_INTERACTED");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * attached entities get no session, and their update() throws DaoException.
     */
    private DaoSession daoSession;

    public WineBandInteractionDao(DaoConfig config) {
        super(config);
    }

    public WineBandInteractionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite never reuse the id of a deleted row, unlike the plain INTEGER
        // PRIMARY KEY used by the other tables here.
        db.execSQL("CREATE TABLE " + constraint + "\"WINE_BAND_INTERACTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"VIEW_TYPE\" TEXT ," + //
                "\"WEIGHT\" INTEGER NOT NULL ," + //
                "\"LAST_INTERACTED\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WINE_BAND_INTERACTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WineBandInteraction entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String viewType = entity.getViewType();
        if (viewType != null) {
            stmt.bindString(2, viewType);
        }
        // No null check is needed because weight is a primitive int; it is always bound, matching
        // the NOT NULL column, and a default 0 is stored as 0.
        stmt.bindLong(3, entity.getWeight());

        Date lastInteracted = entity.getLastInteracted();
        if (lastInteracted != null) {
            // Stored as milliseconds since the epoch; for example, a Date one second after the
            // epoch becomes 1000.
            stmt.bindLong(4, lastInteracted.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WineBandInteraction entity) {
        // Mirrors the DatabaseStatement version; keep both in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String viewType = entity.getViewType();
        if (viewType != null) {
            stmt.bindString(2, viewType);
        }
        stmt.bindLong(3, entity.getWeight());

        Date lastInteracted = entity.getLastInteracted();
        if (lastInteracted != null) {
            stmt.bindLong(4, lastInteracted.getTime());
        }
    }

    @Override
    protected final void attachEntity(WineBandInteraction entity) {
        // The base attach runs first, then the session is injected so the entity can reach its own
        // DAO.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public WineBandInteraction readEntity(Cursor cursor, int offset) {
        // weight is read with getInt and no isNull check, relying on the NOT NULL column;
        // lastInteracted is rebuilt from its millisecond value.
        WineBandInteraction entity = new WineBandInteraction( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // // viewType
            cursor.getInt(offset + 2), // // weight
            cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)) // lastInteracted
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WineBandInteraction entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setViewType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Overwrites every field of the existing entity in place, including weight.
        entity.setWeight(cursor.getInt(offset + 2));
        entity.setLastInteracted(cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)));
     }

    @Override
    protected final Long updateKeyAfterInsert(WineBandInteraction entity, long rowId) {
        // SQLite's generated rowid becomes the entity id, so a follow-up update() targets this
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WineBandInteraction entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WineBandInteraction entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
