/*
 * Checks the database holder: creating the database file and seeding its tables on first use, a
 * raw query over stored preferences, what the sign-out calls remove, and how transactions commit
 * or roll back. The FreshDatabase rule clears the holder's static instance before each test and
 * closes its database afterwards. Every test therefore starts from a holder that has opened
 * nothing, and the first AppHolder call in a test is the one that opens and seeds the database.
 */
package database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.DaoSession;
import com.soltator.databasemanager.models.TypeOf;
import com.soltator.databasemanager.models.User;
import com.soltator.databasemanager.models.UserVintage;
import com.soltator.databasemanager.models.UserVintageDao;
import com.soltator.databasemanager.models.UserWinePreference;
import com.soltator.databasemanager.models.UserWinePreferenceDao;
import com.soltator.databasemanager.models.WinePreferenceGroup;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppHolderTest {
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();

    @Test
    public void opensTheDatabaseWithEveryTableOnFirstUse() {
        // The file must not exist before the first call, which shows that getDaoSession is what
        // creates it.
        assertFalse(RuntimeEnvironment.getApplication().getDatabasePath(AppHolder.DATABASE_NAME).exists());
        DaoSession session = AppHolder.getDaoSession();
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath(AppHolder.DATABASE_NAME).isFile());
        // The components must hold the very session just returned, not a second one.
        assertSame(session, AppHolder.getComponents().session);
        // The bottle sizes, the shipped wine styles, grapes and regions and the smart order weights are seeded; every other table starts empty.
        assertEquals(5L, session.getVolumeDao().count());
        assertEquals("Tuscan Red", session.getWineStyleDao().load(31L).getName());
        assertEquals("tuscan-red", session.getWineStyleDao().load(31L).getSeo_name());
        assertEquals("Grenache", session.getGrapeDao().load(7L).getName());
        assertEquals("Tuscany", session.getRegionDao().load(4L).getName());
        // Smart order rows are expected one per ItemViewType whose seedAvailable is true.
        assertEquals(java.util.Arrays.stream(viewtypes.ItemViewType.values()).filter(type -> type.seedAvailable).count(), session.getSmartOrderDao().count());
        List<AbstractDao<?, ?>> seeded = List.of(session.getVolumeDao(), session.getWineStyleDao(), session.getGrapeDao(), session.getRegionDao(), session.getSmartOrderDao());
        // Every DAO outside the five seeded ones must be empty. The table name is the failure
        // message, so a failing run names the table.
        for (AbstractDao<?, ?> dao : session.getAllDaos()) {
            if (!seeded.contains(dao)) {
                assertEquals(dao.getTablename(), 0L, dao.count());
            }
        }
        // The session is expected to expose 42 DAOs, so adding or removing a table changes this
        // count.
        assertEquals(42, session.getAllDaos().size());
    }

    @Test
    public void tasteProfileSqlReadsTheStoredWineTypePreferences() {
        UserWinePreferenceDao dao = AppHolder.getDaoSession().getUserWinePreferenceDao();
        // Of these five rows only objects 1 and 2 should match: object 3 has ratio 0, object 4 is
        // in the INTERESTED group, and object 5 belongs to user 8.
        dao.insert(new UserWinePreference(null, 7L, 1L, 0.25f, TypeOf.DECLARED, WinePreferenceGroup.WINE_TYPES));
        dao.insert(new UserWinePreference(null, 7L, 2L, 0.75f, TypeOf.DECLARED, WinePreferenceGroup.WINE_TYPES));
        dao.insert(new UserWinePreference(null, 7L, 3L, 0f, TypeOf.DECLARED, WinePreferenceGroup.WINE_TYPES));
        dao.insert(new UserWinePreference(null, 7L, 4L, 0.5f, TypeOf.DECLARED, WinePreferenceGroup.INTERESTED));
        dao.insert(new UserWinePreference(null, 8L, 5L, 0.5f, TypeOf.DECLARED, WinePreferenceGroup.WINE_TYPES));

        // The statement TasteProfileAdapter builds for user 7
        Cursor cursor = AppHolder.rawQuery("SELECT OBJECT_ID, RATIO, TYPE_OF FROM USER_WINE_PREFERENCE WHERE WINE_PREFERENCE_GROUP = '"
                + WinePreferenceGroup.WINE_TYPES + "' AND USER_ID = " + 7L + " AND RATIO > 0  ORDER BY RATIO DESC", null);
        assertEquals(2, cursor.getCount());
        assertTrue(cursor.moveToNext());
        // Descending ratio puts object 2 (0.75) before object 1 (0.25).
        assertEquals(2, cursor.getInt(0));
        assertEquals(0.75f, cursor.getFloat(1), 0f);
        // TYPE_OF is compared to the enum name without regard to case, so the test does not fix
        // the case of the stored spelling.
        assertTrue(cursor.getString(2).equalsIgnoreCase(TypeOf.DECLARED.name()));
        assertTrue(cursor.moveToNext());
        assertEquals(1, cursor.getInt(0));
        cursor.close();
    }

    @Test
    public void signingOutClearsTheStoredData() {
        CoreApplication.instance.getPreferences().edit().putLong("userId", 7L).commit();
        User user = new User();
        user.id = 7L;
        AppHolder.getUserDao().insert(user);
        UserVintageDao userVintages = AppHolder.getUserVintageDao();
        userVintages.insert(new UserVintage(null, null, 7L, 1L, null, null, null, null, null, null, null));
        // A vintage for user 8 is added beside user 7's, so the counts show what each call
        // removes.
        userVintages.insert(new UserVintage(null, null, 8L, 1L, null, null, null, null, null, null, null));

        // clearUser with the current id is expected to leave one vintage and the user row. Which
        // vintage remains is not checked.
        AppHolder.clearUser(AppHolder.current().id);
        assertEquals(1L, userVintages.count());
        assertEquals(1L, AppHolder.getUserDao().count());

        // The sign-out action then clears the rest and the user
        AppHolder.clearAll();
        // After clearAll, current() still yields id 7 for removeUser, and both vintages and the
        // user are then gone.
        AppHolder.removeUser(AppHolder.current().id);
        assertEquals(0L, userVintages.count());
        assertEquals(0L, AppHolder.getUserDao().count());
        // what the app ships stays
        assertEquals("Grenache", AppHolder.getGrapeDao().load(7L).getName());
    }

    @Test
    public void aTransactionKeepsItsWritesOnlyWhenMarkedSuccessful() {
        UserWinePreferenceDao dao = AppHolder.getDaoSession().getUserWinePreferenceDao();
        // Without setTransactionSuccessful, endTransaction rolls the insert back, so the count
        // stays 0.
        AppHolder.beginTransaction();
        dao.insert(new UserWinePreference());
        AppHolder.endTransaction();
        assertEquals(0L, dao.count());

        AppHolder.beginTransaction();
        dao.insert(new UserWinePreference());
        // Marking success before endTransaction commits the insert, so exactly one row remains.
        AppHolder.setTransactionSuccessful();
        AppHolder.endTransaction();
        assertEquals(1L, dao.count());
    }
}
