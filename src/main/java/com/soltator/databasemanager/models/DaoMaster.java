/*
 * Defines and opens the whole schema. The static createAllTables and dropAllTables run each DAO's
 * table statement. The constructor registers each DAO class so the base class holds a DaoConfig
 * per DAO, and newSession hands those configs to a DaoSession that builds the DAOs. OpenHelper
 * creates the tables on first open, then seeds VOLUME from a fixed list and WINE_STYLE, GRAPE and
 * REGION from a raw JSON resource, while DevOpenHelper answers a version bump by dropping and
 * recreating everything. The three DAO lists here and those in DaoSession must name the same
 * classes.
 */
package com.soltator.databasemanager.models;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;

import app.io.streams.StreamUtils;
import soltator.web.app.R;

/** Master of DAO (schema version 1): knows all DAOs. */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the base master and to the open helper. When a database file stores a lower
     * version, the helper calls onUpgrade, which in DevOpenHelper deletes all data.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        VintageDao.createTable(db, ifNotExists);
        VintageStatisticsDao.createTable(db, ifNotExists);
        WineDao.createTable(db, ifNotExists);
        WineryDao.createTable(db, ifNotExists);
        RegionDao.createTable(db, ifNotExists);
        CountryDao.createTable(db, ifNotExists);
        GrapeDao.createTable(db, ifNotExists);
        WineStyleDao.createTable(db, ifNotExists);
        LevelDao.createTable(db, ifNotExists);
        VolumeDao.createTable(db, ifNotExists);
        TopListDao.createTable(db, ifNotExists);
        CorrectionsDao.createTable(db, ifNotExists);
        FoodToWineDao.createTable(db, ifNotExists);
        GrapeToWineDao.createTable(db, ifNotExists);
        PriceDao.createTable(db, ifNotExists);
        MerchantDao.createTable(db, ifNotExists);
        PlaceDao.createTable(db, ifNotExists);
        WineImageDao.createTable(db, ifNotExists);
        LabelScanDao.createTable(db, ifNotExists);
        ReviewDao.createTable(db, ifNotExists);
        UserVintageDao.createTable(db, ifNotExists);
        QuickCompareDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
        UserStatisticsDao.createTable(db, ifNotExists);
        UserRelationshipDao.createTable(db, ifNotExists);
        UsersFbFriendsDao.createTable(db, ifNotExists);
        OtherFollowersDao.createTable(db, ifNotExists);
        UserCellarDao.createTable(db, ifNotExists);
        UserWineStyleDao.createTable(db, ifNotExists);
        UserWinePreferenceDao.createTable(db, ifNotExists);
        AdventureDao.createTable(db, ifNotExists);
        UserAdventureDao.createTable(db, ifNotExists);
        WineSearchHistoryDao.createTable(db, ifNotExists);
        ActivityDao.createTable(db, ifNotExists);
        ViewToActivityDao.createTable(db, ifNotExists);
        StoryDao.createTable(db, ifNotExists);
        UserNotificationDao.createTable(db, ifNotExists);
        NotificationParametersDao.createTable(db, ifNotExists);
        SmartOrderDao.createTable(db, ifNotExists);
        WineBandInteractionDao.createTable(db, ifNotExists);
        WinerySponsorshipDao.createTable(db, ifNotExists);
        MatchPercentageDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        VintageDao.dropTable(db, ifExists);
        VintageStatisticsDao.dropTable(db, ifExists);
        WineDao.dropTable(db, ifExists);
        WineryDao.dropTable(db, ifExists);
        RegionDao.dropTable(db, ifExists);
        CountryDao.dropTable(db, ifExists);
        GrapeDao.dropTable(db, ifExists);
        WineStyleDao.dropTable(db, ifExists);
        LevelDao.dropTable(db, ifExists);
        VolumeDao.dropTable(db, ifExists);
        TopListDao.dropTable(db, ifExists);
        CorrectionsDao.dropTable(db, ifExists);
        FoodToWineDao.dropTable(db, ifExists);
        GrapeToWineDao.dropTable(db, ifExists);
        PriceDao.dropTable(db, ifExists);
        MerchantDao.dropTable(db, ifExists);
        PlaceDao.dropTable(db, ifExists);
        WineImageDao.dropTable(db, ifExists);
        LabelScanDao.dropTable(db, ifExists);
        ReviewDao.dropTable(db, ifExists);
        UserVintageDao.dropTable(db, ifExists);
        QuickCompareDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
        UserStatisticsDao.dropTable(db, ifExists);
        UserRelationshipDao.dropTable(db, ifExists);
        UsersFbFriendsDao.dropTable(db, ifExists);
        OtherFollowersDao.dropTable(db, ifExists);
        UserCellarDao.dropTable(db, ifExists);
        UserWineStyleDao.dropTable(db, ifExists);
        UserWinePreferenceDao.dropTable(db, ifExists);
        AdventureDao.dropTable(db, ifExists);
        UserAdventureDao.dropTable(db, ifExists);
        WineSearchHistoryDao.dropTable(db, ifExists);
        ActivityDao.dropTable(db, ifExists);
        ViewToActivityDao.dropTable(db, ifExists);
        StoryDao.dropTable(db, ifExists);
        UserNotificationDao.dropTable(db, ifExists);
        NotificationParametersDao.dropTable(db, ifExists);
        SmartOrderDao.dropTable(db, ifExists);
        WineBandInteractionDao.dropTable(db, ifExists);
        WinerySponsorshipDao.dropTable(db, ifExists);
        MatchPercentageDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's StandardDatabase so that both constructors
        // share one setup path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registerDaoClass call builds a DaoConfig from that DAO's TABLENAME and Properties
        // and stores it in daoConfigMap. DaoSession looks these up by class, so a DAO left out
        // here makes the session constructor fail.
        super(db, SCHEMA_VERSION);
        registerDaoClass(VintageDao.class);
        registerDaoClass(VintageStatisticsDao.class);
        registerDaoClass(WineDao.class);
        registerDaoClass(WineryDao.class);
        registerDaoClass(RegionDao.class);
        registerDaoClass(CountryDao.class);
        registerDaoClass(GrapeDao.class);
        registerDaoClass(WineStyleDao.class);
        registerDaoClass(LevelDao.class);
        registerDaoClass(VolumeDao.class);
        registerDaoClass(TopListDao.class);
        registerDaoClass(CorrectionsDao.class);
        registerDaoClass(FoodToWineDao.class);
        registerDaoClass(GrapeToWineDao.class);
        registerDaoClass(PriceDao.class);
        registerDaoClass(MerchantDao.class);
        registerDaoClass(PlaceDao.class);
        registerDaoClass(WineImageDao.class);
        registerDaoClass(LabelScanDao.class);
        registerDaoClass(ReviewDao.class);
        registerDaoClass(UserVintageDao.class);
        registerDaoClass(QuickCompareDao.class);
        registerDaoClass(UserDao.class);
        registerDaoClass(UserStatisticsDao.class);
        registerDaoClass(UserRelationshipDao.class);
        registerDaoClass(UsersFbFriendsDao.class);
        registerDaoClass(OtherFollowersDao.class);
        registerDaoClass(UserCellarDao.class);
        registerDaoClass(UserWineStyleDao.class);
        registerDaoClass(UserWinePreferenceDao.class);
        registerDaoClass(AdventureDao.class);
        registerDaoClass(UserAdventureDao.class);
        registerDaoClass(WineSearchHistoryDao.class);
        registerDaoClass(ActivityDao.class);
        registerDaoClass(ViewToActivityDao.class);
        registerDaoClass(StoryDao.class);
        registerDaoClass(UserNotificationDao.class);
        registerDaoClass(NotificationParametersDao.class);
        registerDaoClass(SmartOrderDao.class);
        registerDaoClass(WineBandInteractionDao.class);
        registerDaoClass(WinerySponsorshipDao.class);
        registerDaoClass(MatchPercentageDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities by key, so loading one key twice through this
        // session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // With IdentityScopeType.None no cache is set up, and every load builds a new object.
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        /**
         * Kept for onCreate, which opens the raw resource through it.
         */
        private final Context context;

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
            this.context = context;
        }

        @Override
        public void onCreate(Database db) {
            // The tables must exist before the seed inserts below. False makes creation throw if a
            // table is already present, which a fresh database never has.
            createAllTables(db, false);
            // The bottle sizes a checkout price's bottle_type_id names, as the app ships them.
            String[] sizes = {"750 ml", "375 ml", "500 ml", "1.5 l", "3 l"};
            // Ids start at 1 and follow array order: i = 0 inserts id 1 with 750 ml, and i = 4
            // inserts id 5 with 3 l. Reordering the array or inserting into it changes which size
            // an existing id names.
            for (int i = 0; i < sizes.length; i++) {
                db.execSQL("INSERT INTO \"VOLUME\" (\"_id\", \"NAME\") VALUES (?, ?)", new Object[] {i + 1, sizes[i]});
            }
            // The wine styles, grapes and regions that screens read by id, as the app ships them.
            try (InputStream in = context.getResources().openRawResource(R.raw.wine_reference)) {
                JSONObject data = new JSONObject(new String(StreamUtils.readAllBytes(in), "UTF-8"));
                insert(db, data.getJSONArray("styles"), "INSERT INTO \"WINE_STYLE\" (\"_id\", \"NAME\", \"SEO_NAME\") VALUES (?, ?, ?)", "id", "name", "seo_name");
                insert(db, data.getJSONArray("grapes"), "INSERT INTO \"GRAPE\" (\"_id\", \"NAME\") VALUES (?, ?)", "id", "name");
                // REGION is written through an ID column while the other two tables use _id. Each
                // statement must name the columns its table was created with.
                insert(db, data.getJSONArray("regions"), "INSERT INTO \"REGION\" (\"ID\", \"NAME\") VALUES (?, ?)", "id", "name");
            } catch (Exception e) {
                // Wraps I/O, JSON and SQL failures alike in an unchecked exception, so onCreate
                // keeps its signature. The error leaves onCreate, making the open fail instead of
                // returning a database without this reference data.
                throw new IllegalStateException("The shipped wine styles, grapes and regions could not be loaded", e);
            }
        }

        /** Inserts each row, its fields (named in the statement's order) as the statement's values. */
        private static void insert(Database db, JSONArray rows, String sql, String... fields) throws JSONException {
            for (int i = 0; i < rows.length(); i++) {
                Object[] values = new Object[fields.length];
                for (int f = 0; f < fields.length; f++) {
                    values[f] = rows.getJSONObject(i).get(fields[f]);
                }
                db.execSQL(sql, values);
            }
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Both version numbers are ignored. Every table is dropped with ifExists true and
            // rebuilt, then onCreate reseeds the shipped rows, so after any upgrade only that
            // reference data remains.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
