/*
 * Maps FoodToWine objects to the FOOD_TO_WINE table through greenDAO's AbstractDao, which calls
 * the overrides below during inserts, updates and queries. createTable and dropTable manage the
 * table itself. bindValues copies an entity's fields into a prepared statement, readEntity and
 * readKey rebuild an entity or its key from a cursor row, and updateKeyAfterInsert writes the new
 * row id back onto the entity. All of them address columns by position, so a Properties ordinal, a
 * statement parameter index minus one and a cursor offset step always name the same column.
 */
package com.soltator.databasemanager.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "FOOD_TO_WINE" (hand-written in the shape greenDAO's generator produces). */
public class FoodToWineDao extends AbstractDao<FoodToWine, Long> {

    public static final String TABLENAME = "FOOD_TO_WINE";

    /** Properties of entity FoodToWine.<br/> Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Ordinals must follow the CREATE TABLE column order, because bindValues and readEntity
         * find each column by position rather than by name.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property FoodId = new Property(1, Long.class, "foodId", false, "FOOD_ID");
    }

    public FoodToWineDao(DaoConfig config) {
        super(config);
    }

    public FoodToWineDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row; inserting with a null
        // _id gets a new, higher id.
        db.execSQL("CREATE TABLE " + constraint + "\"FOOD_TO_WINE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"FOOD_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOOD_TO_WINE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FoodToWine entity) {
        // The statement is reused from entity to entity, so without clearing, a null field would
        // keep the previous entity's bound value instead of being stored as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Statement parameters count from 1, so column ordinal 0 binds at index 1; a null id
            // is left unbound so SQLite assigns the key.
            stmt.bindLong(1, id);
        }

        Long foodId = entity.getFoodId();
        if (foodId != null) {
            stmt.bindLong(2, foodId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FoodToWine entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long foodId = entity.getFoodId();
        if (foodId != null) {
            stmt.bindLong(2, foodId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start, so with offset 3 the id
        // comes from column 3 and foodId from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FoodToWine readEntity(Cursor cursor, int offset) {
        FoodToWine entity = new FoodToWine( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // foodId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FoodToWine entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFoodId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(FoodToWine entity, long rowId) {
        // After an insert the entity takes the row id SQLite chose; inserting with a null id that
        // becomes 7 leaves getId() returning 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FoodToWine entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FoodToWine entity) {
        // Unlike getKey, this requires a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
