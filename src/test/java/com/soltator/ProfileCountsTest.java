/*
 * Checks profile figures built from the local database and backend. User 7 is signed in through
 * the preferences before each test, and the FreshDatabase rule gives each test an empty store. One
 * test seeds vintages, reviews and cellar rows for users 7 and 8 and checks every count helper.
 * Another stores a backend user with its statistics and relationship. The third authenticates a
 * client on the local backend and fetches another user's profile into the database.
 */
package com.soltator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.soltator.databasemanager.models.Review;
import com.soltator.databasemanager.models.User;
import com.soltator.databasemanager.models.UserCellar;
import com.soltator.databasemanager.models.UserVintage;
import com.soltator.databasemanager.othermodels.CellarHistoryType;
import com.soltator.restmanager.models.UserBackend;

import java.util.Date;

import app.orders.ui.CellarStats;
import backend.LocalBackend;
import com.google.gson.JsonObject;
import com.soltator.viewModels.ProfileViewModel;
import database.AppHolder;
import session.UserSession;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The own profile header's counts come from the database. */
@RunWith(RobolectricTestRunner.class)
public class ProfileCountsTest {
    private final backend.BackendServer backend = LocalBackend.get();

    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();

    @Before
    public void signIn() {
        CoreApplication.instance.getPreferences().edit().putLong("userId", 7L).commit();
    }

    /**
     * Inserts one UserVintage owned by userId; only the vintage id, label id and wishlisted date
     * vary between the rows the tests need.
     */
    private static void vintage(long userId, Long vintageId, Long labelId, Date wishlisted) {
        AppHolder.getUserVintageDao().insert(new UserVintage(null, null, userId, vintageId, null, labelId, null, null, new Date(), null, wishlisted));
    }

    @Test
    public void headerCountsAreTheSignedInUsersStoredWines() {
        vintage(7L, 1L, null, new Date());
        vintage(7L, 2L, null, new Date());
        vintage(7L, null, 5L, null);
        vintage(8L, 3L, null, new Date());
        AppHolder.getReviewDao().insert(new Review(null, null, 7L, 1L, 4.5f, null, new Date()));
        AppHolder.getReviewDao().insert(new Review(null, null, 7L, 2L, 3f, null, new Date()));
        AppHolder.getReviewDao().insert(new Review(null, null, 7L, 9L, 0f, null, new Date()));
        AppHolder.getReviewDao().insert(new Review(null, null, 8L, 3L, 5f, null, new Date()));
        AppHolder.getDaoSession().getUserCellarDao().insert(new UserCellar(null, 1L, CellarHistoryType.add, new Date(), 3));
        AppHolder.getDaoSession().getUserCellarDao().insert(new UserCellar(null, 1L, CellarHistoryType.add, new Date(), 2));

        // User 7 owns three vintages. Of its three reviews, the one rated 0 is left out, giving 2,
        // and user 8's rows count nowhere. The expected {2, 5} agrees with the two cellar rows and
        // their last arguments, 3 + 2.
        assertEquals(Integer.valueOf(3), CellarStats.getBandTypeCount(7L));
        assertEquals(Integer.valueOf(2), CountsHelper.getTasteProfileCount());
        assertEquals(Integer.valueOf(2), CountsHelper.getRatingsCount());
        assertArrayEquals(new int[]{2, 5}, CountsHelper.getBandCounts(AppHolder.getDaoSession(), 7L));
        // Only the row stored with no vintage id, the one with label 5, comes back as pending.
        assertEquals(1, CountsHelper.getPendingVintages().size());
        assertEquals(Long.valueOf(5L), CountsHelper.getPendingVintages().get(0).getLocal_label_id());
    }

    @Test
    public void aBackendUserIsStoredWithItsStatisticsAndRelationship() {
        UserBackend backend = new UserBackend();
        backend.setId(7L);
        backend.setAlias("Me");
        backend.statistics = new com.soltator.databasemanager.models.UserStatistics(null, 10, 4, 6, 2, 1);
        backend.relationship = new com.soltator.databasemanager.models.UserRelationship(null, false, true, false);

        // Id 7 is the signed-in id, so the saved user becomes the current one. Reloading it from
        // the DAO shows that its statistics and relationship were written with it.
        User stored = UserSession.saveUser(backend);

        User loaded = AppHolder.getUserDao().load(7L);
        assertEquals("Me", loaded.getAlias());
        assertEquals(Integer.valueOf(6), loaded.getUserStatistics().getFollowings_count());
        assertTrue(loaded.getUserRelationship().getIs_followed_by_me());
        assertTrue(UserSession.isCurrentUser(stored));
        assertEquals(backend, UserSession.getCurrentUserBackend());
        assertFalse(UserSession.isCurrentUser((User) null));
    }

    @Test
    public void anotherUsersProfileIsFetchedAndStored() throws Exception {
        // Creates an unregistered user and authenticates it with an empty password before any
        // profile is fetched.
        com.soltator.restmanager.models.UserBackend me = locale.LocaleUtils.getApi().createUnregisteredUser(new java.util.HashMap<>()).execute().body();
        assertTrue(locale.LocaleUtils.authenticate(me.email, "").isSuccessful());
        JsonObject user = new JsonObject();
        user.addProperty("alias", "Other");
        long id = backend.put("users", user).get("id").getAsLong();

        new com.facebook.appevents.internal.b_2(new ProfileViewModel(), 2, id).run();

        User stored = AppHolder.getUserDao().load(id);
        assertEquals("Other", stored.getAlias());
        // No statistics or relationship were put on the server for this user, so the stored ones
        // are expected to be zero and not followed.
        assertEquals(Integer.valueOf(0), stored.getUserStatistics().getFollowers_count());
        assertFalse(stored.getUserRelationship().getIs_followed_by_me());
    }
}
