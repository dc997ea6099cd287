/*
 * Maps User entities to rows of the USER table and back for the AbstractDao base class, which runs
 * the inserts, updates and queries. Each bindValues overload writes the eleven fields into
 * statement parameters 1 to 11, and the readEntity methods read them back from cursor columns
 * offset+0 to offset+10. Both follow the column order of createTable and Properties, so all four
 * must change together. Text, numbers and the boolean are stored directly, the visibility enum is
 * stored by its constant name, and the Address and RankingItem objects are stored as JSON text
 * through one shared Gson instance.
 */
package com.soltator.databasemanager.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltator.databasemanager.othermodels.Address;
import com.soltator.databasemanager.othermodels.RankingItem;
import com.soltator.databasemanager.othermodels.UserVisibility;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "USER" (hand-written in the shape greenDAO's generator produces). */
public class UserDao extends AbstractDao<User, Long> {

    /**
     * The quoted table name inside createTable and dropTable repeats this value rather than
     * reading it, so renaming the table means editing all three.
     */
    public static final String TABLENAME = "USER";

    /**
     * One Gson serves every bind and read of the ADDRESS and RANKING JSON columns, so no converter
     * is built per row.
     */
    private static final Gson GSON = new Gson();

    /** Properties of entity User.<br/> Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Each ordinal is the cursor offset that readEntity uses for the field, and one less than
         * its bind index in bindValues; for example, Ordinal 4 (image_id) is read at offset+4 and
         * bound at parameter 5.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Alias = new Property(1, String.class, "alias", false, "ALIAS");
        public static final Property Bio = new Property(2, String.class, "bio", false, "BIO");
        public static final Property Website = new Property(3, String.class, "website", false, "WEBSITE");
        public static final Property Image_id = new Property(4, String.class, "image_id", false, "IMAGE_ID");
        public static final Property Background_image_id = new Property(5, String.class, "background_image_id", false, "BACKGROUND_IMAGE_ID");
        /**
         * Declared Boolean but stored in an INTEGER column as 1 or 0.
         */
        public static final Property Is_featured = new Property(6, Boolean.class, "is_featured", false, "IS_FEATURED");
        /**
         * Declared as String because the column holds the name of a UserVisibility constant, not
         * the enum itself.
         */
        public static final Property Visibility = new Property(7, String.class, "visibility", false, "VISIBILITY");
        public static final Property Purchase_order_count = new Property(8, Integer.class, "purchase_order_count", false, "PURCHASE_ORDER_COUNT");
        /**
         * Declared as String because the column holds the Address serialized to JSON; Ranking
         * below is stored the same way.
         */
        public static final Property Address = new Property(9, String.class, "address", false, "ADDRESS");
        public static final Property Ranking = new Property(10, String.class, "ranking", false, "RANKING");
    }

    /**
     * Read only by attachEntity. It stays null when the one-argument constructor was used, and
     * attached entities then receive a null session.
     */
    private DaoSession daoSession;

    public UserDao(DaoConfig config) {
        super(config);
    }

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, running this on a database that already has the table does nothing
        // instead of raising an SQL error. Only _id has a constraint, so every other column
        // accepts NULL, matching the null checks in bindValues and readEntity.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + //
                "\"ALIAS\" TEXT ," + //
                "\"BIO\" TEXT ," + //
                "\"WEBSITE\" TEXT ," + //
                "\"IMAGE_ID\" TEXT ," + //
                "\"BACKGROUND_IMAGE_ID\" TEXT ," + //
                "\"IS_FEATURED\" INTEGER ," + //
                "\"VISIBILITY\" TEXT ," + //
                "\"PURCHASE_ORDER_COUNT\" INTEGER ," + //
                "\"ADDRESS\" TEXT ," + //
                "\"RANKING\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, dropping a table that is not there does nothing instead of raising an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // The statement is reused across entities. Clearing first makes each field skipped below
        // for being null bind as NULL, rather than keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 as NULL, so SQLite assigns the rowid, which
            // updateKeyAfterInsert then writes back into the entity.
            stmt.bindLong(1, id);
        }

        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(2, alias);
        }

        String bio = entity.getBio();
        if (bio != null) {
            stmt.bindString(3, bio);
        }

        String website = entity.getWebsite();
        if (website != null) {
            stmt.bindString(4, website);
        }

        String image_id = entity.getImage_id();
        if (image_id != null) {
            stmt.bindString(5, image_id);
        }

        String background_image_id = entity.getBackground_image_id();
        if (background_image_id != null) {
            stmt.bindString(6, background_image_id);
        }

        Boolean is_featured = entity.getIs_featured();
        if (is_featured != null) {
            // For example, true is stored as 1 and false as 0; readEntity reads any non-zero value
            // back as true.
            stmt.bindLong(7, is_featured ? 1L : 0L);
        }

        UserVisibility visibility = entity.getVisibility();
        if (visibility != null) {
            // Only the constant's name is stored, so renaming a UserVisibility constant makes
            // older rows fail in readEntity's valueOf.
            stmt.bindString(8, visibility.name());
        }

        Integer purchase_order_count = entity.getPurchase_order_count();
        if (purchase_order_count != null) {
            stmt.bindLong(9, purchase_order_count);
        }

        Address address = entity.getAddress();
        if (address != null) {
            // The Address is stored as its Gson JSON text and parsed back with the same Gson in
            // readEntity.
            stmt.bindString(10, GSON.toJson(address));
        }

        RankingItem ranking = entity.getRanking();
        if (ranking != null) {
            stmt.bindString(11, GSON.toJson(ranking));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // Binds the same eleven values as the DatabaseStatement overload above, for the platform
        // statement type; the two must stay in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(2, alias);
        }

        String bio = entity.getBio();
        if (bio != null) {
            stmt.bindString(3, bio);
        }

        String website = entity.getWebsite();
        if (website != null) {
            stmt.bindString(4, website);
        }

        String image_id = entity.getImage_id();
        if (image_id != null) {
            stmt.bindString(5, image_id);
        }

        String background_image_id = entity.getBackground_image_id();
        if (background_image_id != null) {
            stmt.bindString(6, background_image_id);
        }

        Boolean is_featured = entity.getIs_featured();
        if (is_featured != null) {
            stmt.bindLong(7, is_featured ? 1L : 0L);
        }

        UserVisibility visibility = entity.getVisibility();
        if (visibility != null) {
            stmt.bindString(8, visibility.name());
        }

        Integer purchase_order_count = entity.getPurchase_order_count();
        if (purchase_order_count != null) {
            stmt.bindLong(9, purchase_order_count);
        }

        Address address = entity.getAddress();
        if (address != null) {
            stmt.bindString(10, GSON.toJson(address));
        }

        RankingItem ranking = entity.getRanking();
        if (ranking != null) {
            stmt.bindString(11, GSON.toJson(ranking));
        }
    }

    @Override
    protected final void attachEntity(User entity) {
        super.attachEntity(entity);
        // The base class registers the entity first; then this DAO's session, null if the DAO was
        // built without one, is handed to the entity.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor. It is non-zero when they
        // follow other columns in a joined query; for example, offset 4 reads the key from column
        // 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, because the typed cursor getters cannot return
        // null. VISIBILITY goes through valueOf, which throws IllegalArgumentException for text
        // that names no UserVisibility constant. ADDRESS and RANKING are parsed from JSON by the
        // shared Gson.
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // // alias
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // // bio
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // // website
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // // image_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // // background_image_id
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // // is_featured
            cursor.isNull(offset + 7) ? null : UserVisibility.valueOf(cursor.getString(offset + 7)), // // visibility
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // // purchase_order_count
            cursor.isNull(offset + 9) ? null : GSON.<Address>fromJson(cursor.getString(offset + 9), new TypeToken<Address>() {}.getType()), // // address
            cursor.isNull(offset + 10) ? null : GSON.<RankingItem>fromJson(cursor.getString(offset + 10), new TypeToken<RankingItem>() {}.getType()) // ranking
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Overwrites every field of an existing object in place. It must read the same columns in
        // the same order as the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAlias(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBio(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWebsite(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImage_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBackground_image_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIs_featured(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setVisibility(cursor.isNull(offset + 7) ? null : UserVisibility.valueOf(cursor.getString(offset + 7)));
        entity.setPurchase_order_count(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setAddress(cursor.isNull(offset + 9) ? null : GSON.<Address>fromJson(cursor.getString(offset + 9), new TypeToken<Address>() {}.getType()));
        entity.setRanking(cursor.isNull(offset + 10) ? null : GSON.<RankingItem>fromJson(cursor.getString(offset + 10), new TypeToken<RankingItem>() {}.getType()));
     }

    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // The rowid of the new row becomes the entity's id and the returned key; for example,
        // rowId 8 sets id to 8.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(User entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        // Unlike getKey, this needs a non-null entity. A null id means the entity has not yet been
        // inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates for this entity type.
        return true;
    }
}
