/*
 * Opens the app's single greenDAO database lazily and gives static access to its session, its
 * transaction calls, raw queries and the DAOs. Every static member goes through getInstance, so
 * the first call from any of them opens the file and seeds the smart order weights. On top of the
 * DAOs it builds the current user's row, deletes one user's rows across all tables, wipes all
 * tables but the shipped ones, and removes a user, signing them out when that user is the
 * signed-in one.
 */
package database;

import android.content.Context;
import android.database.Cursor;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.ActivityDao;
import com.soltator.databasemanager.models.CountryDao;
import com.soltator.databasemanager.models.DaoMaster;
import com.soltator.databasemanager.models.DaoSession;
import com.soltator.databasemanager.models.GrapeDao;
import com.soltator.databasemanager.models.LabelScanDao;
import com.soltator.databasemanager.models.LevelDao;
import com.soltator.databasemanager.models.MerchantDao;
import com.soltator.databasemanager.models.OtherFollowersDao;
import com.soltator.databasemanager.models.PlaceDao;
import com.soltator.databasemanager.models.QuickCompareDao;
import com.soltator.databasemanager.models.ReviewDao;
import com.soltator.databasemanager.models.StoryDao;
import com.soltator.databasemanager.models.TopListDao;
import com.soltator.databasemanager.models.UserAdventureDao;
import com.soltator.databasemanager.models.UserCellarDao;
import com.soltator.databasemanager.models.User;
import com.soltator.databasemanager.models.UserDao;
import com.soltator.databasemanager.models.UserNotificationDao;
import com.soltator.databasemanager.models.UserVintageDao;
import com.soltator.databasemanager.models.UserWineStyleDao;
import com.soltator.databasemanager.models.UsersFbFriendsDao;
import com.soltator.databasemanager.models.VintageDao;
import com.soltator.databasemanager.models.VolumeDao;
import com.soltator.databasemanager.models.WineImageDao;
import com.soltator.databasemanager.models.WineStyleDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import app.orders.ui.SmartOrderHelper;

/**
 * Holds the app's one greenDAO database and session. The database is opened on first use, from
 * the application context, and its tables are created when the file is new.
 */
public final class AppHolder {
    /**
     * The file name on the device; changing it makes the app open a new, empty database instead of
     * the existing one.
     */
    public static final String DATABASE_NAME = "app-db";

    /**
     * Set once by getInstance and kept for the life of the process; nothing here resets it.
     */
    private static AppHolder instance;

    public final Database database;
    public final DaoSession session;

    private AppHolder(Context context) {
        // getWritableDb creates the file and its tables when missing. greenDAO's DevOpenHelper
        // drops and recreates all tables on a schema upgrade, so stored rows do not survive a
        // version bump.
        database = new DaoMaster.DevOpenHelper(context, DATABASE_NAME).getWritableDb();
        // One session for the whole app; its entity caches are why clearUser clears it after
        // deleting rows.
        session = new DaoMaster(database).newSession();
        // The smart order weights start from their seed, once.
        SmartOrderHelper.seedSmartOrders(session, CoreApplication.instance.getPreferences());
    }

    /**
     * Synchronized so that two threads calling at once cannot both see null and open the database
     * twice.
     */
    public static synchronized AppHolder getInstance() {
        if (instance == null) {
            // Needs CoreApplication.instance to be set already, so nothing may reach the database
            // before the application object exists.
            instance = new AppHolder(CoreApplication.instance);
        }
        return instance;
    }

    /**
     * Another name for getInstance; it returns the same object.
     */
    public static AppHolder getComponents() {
        return getInstance();
    }

    public static DaoSession getDaoSession() {
        return getInstance().session;
    }

    /**
     * Callers must pair this with endTransaction, and call setTransactionSuccessful in between to
     * keep the changes. Under SQLite, ending without that call rolls everything back.
     */
    public static void beginTransaction() {
        getInstance().database.beginTransaction();
    }

    public static void setTransactionSuccessful() {
        getInstance().database.setTransactionSuccessful();
    }

    public static void endTransaction() {
        getInstance().database.endTransaction();
    }

    /**
     * The caller owns the returned cursor and must close it.
     */
    public static Cursor rawQuery(String sql, String[] selectionArgs) {
        return getInstance().database.rawQuery(sql, selectionArgs);
    }

    /** The signed-in user's stored row; when none is stored, an unsaved one that carries the id. */
    public static User current() {
        // For example, with no row stored for the signed-in id 42, the result is a new User whose
        // id is 42 but which is not in the table until it is inserted.
        long userId = CoreApplication.getCurrentUserId();
        User user = getUserDao().load(userId);
        if (user == null) {
            user = new User();
            user.id = userId;
        }
        return user;
    }

    /** Deletes the rows that belong to the user (those whose user id is the given one). */
    public static void clearUser(Long userId) {
        // Looks for a property named user_id or userId in every DAO, so a table only takes part
        // when it has such a property; a table with both names is deleted from twice, harmlessly.
        for (AbstractDao<?, ?> dao : getDaoSession().getAllDaos()) {
            for (Property property : dao.getProperties()) {
                if (property.name.equals("user_id") || property.name.equals("userId")) {
                    // This bulk delete leaves the deleted entities in the session's caches.
                    dao.queryBuilder().where(property.eq(userId)).buildDelete().executeDeleteWithoutDetachingEntities();
                }
            }
        }
        // Drops those cached entities so later loads cannot hand back rows that were just deleted.
        getDaoSession().clear();
    }

    /** Deletes every row of every table but those the app ships (bottle sizes, wine styles, grapes, regions). */
    public static void clearAll() {
        DaoSession session = getDaoSession();
        for (AbstractDao<?, ?> dao : session.getAllDaos()) {
            // Compares by identity with the session's own DAO objects. Volume, wine style, grape
            // and region tables are the ones kept.
            if (dao != session.getVolumeDao() && dao != session.getWineStyleDao() && dao != session.getGrapeDao() && dao != session.getRegionDao()) {
                dao.deleteAll();
            }
        }
    }

    /** Deletes the user's own row; the signed-in user is signed out too (their id and tokens go). */
    public static void removeUser(Long userId) {
        // Deleting a key with no row does nothing.
        getUserDao().deleteByKey(userId);
        // The null check comes first because comparing a null Long with the current id would unbox
        // it and throw.
        if (userId != null && userId == CoreApplication.getCurrentUserId()) {
            // commit writes the preference synchronously, so the id is gone before this method
            // returns.
            CoreApplication.instance.getPreferences().edit().remove("userId").commit();
            locale.LocaleUtils.accessTokens = null;
        }
    }

    /**
     * Each getter below fetches its DAO through getDaoSession; the ones without the get prefix are
     * other names for the same DAOs.
     */
    public static ActivityDao getActivityDao() {
        return getDaoSession().getActivityDao();
    }

    public static CountryDao getCountryDao() {
        return getDaoSession().getCountryDao();
    }

    public static GrapeDao getGrapeDao() {
        return getDaoSession().getGrapeDao();
    }

    public static LabelScanDao getLabelScanDao() {
        return getDaoSession().getLabelScanDao();
    }

    public static LabelScanDao labelScanDao() {
        return getLabelScanDao();
    }

    public static LevelDao getLevelDao() {
        return getDaoSession().getLevelDao();
    }

    public static MerchantDao merchantDao() {
        return getDaoSession().getMerchantDao();
    }

    public static OtherFollowersDao otherFollowersDao() {
        return getDaoSession().getOtherFollowersDao();
    }

    public static PlaceDao placeDao() {
        return getDaoSession().getPlaceDao();
    }

    public static QuickCompareDao quickCompareDao() {
        return getDaoSession().getQuickCompareDao();
    }

    public static ReviewDao getReviewDao() {
        return getDaoSession().getReviewDao();
    }

    public static ReviewDao reviewDao() {
        return getReviewDao();
    }

    public static StoryDao getStoryDao() {
        return getDaoSession().getStoryDao();
    }

    public static WineStyleDao getStyleDao() {
        return getWineStyleDao();
    }

    public static TopListDao getTopListDao() {
        return getDaoSession().getTopListDao();
    }

    public static UserAdventureDao getUserAdventureDao() {
        return getDaoSession().getUserAdventureDao();
    }

    public static UserCellarDao userCellarDao() {
        return getDaoSession().getUserCellarDao();
    }

    public static UserDao getUserDao() {
        return getDaoSession().getUserDao();
    }

    public static UserNotificationDao getUserNotificationDao() {
        return getDaoSession().getUserNotificationDao();
    }

    public static UserNotificationDao userNotificationDao() {
        return getUserNotificationDao();
    }

    public static UsersFbFriendsDao usersFbFriendsDao() {
        return getDaoSession().getUsersFbFriendsDao();
    }

    public static UserVintageDao getUserVintageDao() {
        return getDaoSession().getUserVintageDao();
    }

    public static UserVintageDao userVintageDao() {
        return getUserVintageDao();
    }

    public static UserWineStyleDao getUserWineStyleDao() {
        return getDaoSession().getUserWineStyleDao();
    }

    public static VintageDao getVintageDao() {
        return getDaoSession().getVintageDao();
    }

    public static VintageDao vintageDao() {
        return getVintageDao();
    }

    public static VolumeDao volumeDao() {
        return getDaoSession().getVolumeDao();
    }

    public static WineImageDao wineImageDao() {
        return getDaoSession().getWineImageDao();
    }

    public static WineStyleDao getWineStyleDao() {
        return getDaoSession().getWineStyleDao();
    }
}
