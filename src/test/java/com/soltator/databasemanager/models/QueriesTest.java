/*
 * Runs the app's database queries against a real greenDAO database under Robolectric. Each test
 * seeds rows through the DAOs and then builds a query the way the named screen's code does. Before
 * each test, AppHolder's static instance is nulled by reflection and the signed-in user id USER is
 * written to preferences; after each test the database is closed. The day, userVintage and review
 * helpers insert rows and return the entities, so a test can compare the local ids assigned on
 * insert with what a query returns.
 */
package com.soltator.databasemanager.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static shop.ShopBackend.await;

import com.soltator.CoreApplication;

import com.soltator.databasemanager.othermodels.MatchStatus;
import com.soltator.databasemanager.othermodels.Progress;
import com.soltator.databasemanager.othermodels.RequestStatusType;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import database.AppHolder;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** The queries the app's screens run, built the way their code builds them. */
@RunWith(RobolectricTestRunner.class)
public class QueriesTest {
    /**
     * Rows owned by USER are the signed-in user's; rows with user 8 belong to someone else and are
     * expected to be filtered out.
     */
    private static final long USER = 7L;

    @Before
    public void forgetDatabaseAndSignIn() throws Exception {
        // Setting the private static field to null by reflection means no test starts with the
        // holder an earlier test used.
        Field instance = AppHolder.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        CoreApplication.instance.getPreferences().edit().putLong("userId", USER).commit();
    }

    @After
    public void closeDatabase() {
        // Closes the database reached through AppHolder, pairing with the reset done before each
        // test.
        AppHolder.getInstance().database.close();
    }

    /**
     * Turns a day count since the epoch into a Date, e.g. day(2) is 172,800,000 ms; the tests
     * depend only on the relative order of these dates.
     */
    private static Date day(int day) {
        return new Date(day * 86_400_000L);
    }

    /**
     * Inserts a user-vintage row for the given user and vintage; a null wishlist time means the
     * row is not wishlisted. The inserted entity is returned so its local id can be compared.
     */
    private static UserVintage userVintage(long user, long vintage, Date wishlisted) {
        UserVintage userVintage = new UserVintage();
        userVintage.setUser_id(user);
        userVintage.setVintage_id(vintage);
        userVintage.setWishlisted_at(wishlisted);
        AppHolder.getUserVintageDao().insert(userVintage);
        return userVintage;
    }

    /**
     * Inserts a rating-4 review by the user for the vintage at the given creation time, leaving
     * the other fields null.
     */
    private static Review review(long user, long vintage, Date created) {
        Review review = new Review(null, null, user, vintage, 4f, null, created);
        AppHolder.getReviewDao().insert(review);
        return review;
    }

    @Test
    public void userNotificationsArriveNewestFirstOnTheMainThread() throws Exception {
        UserNotificationDao dao = AppHolder.userNotificationDao();
        dao.insert(new UserNotification(1L, day(1)));
        dao.insert(new UserNotification(2L, day(3)));
        dao.insert(new UserNotification(3L, day(2)));

        // As NotificationsViewModel.loadUserNotifications runs it
        QueryBuilder<UserNotification> queryBuilder = AppHolder.userNotificationDao().queryBuilder();
        queryBuilder.orderDesc(UserNotificationDao.Properties.Created_at);
        queryBuilder.limit(1000);
        m20.h_2<UserNotification> query = new m20.h_2<>(queryBuilder.build());
        if (query.i == null) {
            query.i = new n20.b_2<>(query, Schedulers.io());
        }
        // Every list the query emits is collected here; the test waits for the first one and then
        // expects exactly one.
        List<List<UserNotification>> delivered = new ArrayList<>();
        query.i.c().a(AndroidSchedulers.mainThread()).b(delivered::add);

        await(() -> !delivered.isEmpty());
        assertEquals(1, delivered.size());
        List<UserNotification> notifications = delivered.get(0);
        assertEquals(Arrays.asList(2L, 3L, 1L), Arrays.asList(notifications.get(0).getId(),
                notifications.get(1).getId(), notifications.get(2).getId()));
    }

    @Test
    public void wishlistLookupFindsOnlyTheUsersWishlistedRowOfTheVintage() {
        Vintage vintage = new Vintage(10L, null, "2018", 5L, null);
        userVintage(USER, 10L, null);
        UserVintage wishlisted = userVintage(USER, 10L, day(1));
        userVintage(USER, 11L, day(1));
        userVintage(8L, 10L, day(1));

        // As RatingButtonBinder and WishlistCheckListener look it up
        QueryBuilder builder = AppHolder.getUserVintageDao().queryBuilder();
        Property wishlistedAt = UserVintageDao.Properties.Wishlisted_at;
        // greenDAO ANDs the first condition with the array: the condition built on User_id, the
        // one built on the vintage and Vintage_id, and a non-null Wishlisted_at.
        builder.where(androidx.preference.c_2.k(UserVintageDao.Properties.User_id), new WhereCondition[]{
                androidx.activity.result.d_2.n(vintage, UserVintageDao.Properties.Vintage_id), wishlistedAt.isNotNull()});
        assertEquals(1L, builder.count());
        // greenDAO's unique() throws when more than one row matches, so limit(1) caps the result
        // before it is read.
        builder.limit(1);
        assertEquals(wishlisted.getLocal_id(), ((UserVintage) builder.unique()).getLocal_id());
    }

    @Test
    public void newestReviewOfTheWinePrefersTheShownVintage() {
        AppHolder.getVintageDao().insert(new Vintage(1L, null, "2018", 5L, null));
        AppHolder.getVintageDao().insert(new Vintage(2L, null, "2015", 5L, null));
        AppHolder.getVintageDao().insert(new Vintage(3L, null, "2016", 6L, null));
        review(USER, 2L, day(20));
        Review shown = review(USER, 1L, day(10));
        review(USER, 3L, day(30));
        review(8L, 1L, day(40));

        // RatingButtonBinder.bindRatingButton, for vintage 1 of wine 5
        QueryBuilder builder = AppHolder.getReviewDao().queryBuilder();
        // The user condition drops user 8's day-40 review.
        builder.where(ReviewDao.Properties.UserId.eq(USER), new WhereCondition[0]);
        Property vintageIdProperty = VintageDao.Properties.Id;
        // Joining each review to its vintage and keeping wine 5 drops the day-30 review of vintage
        // 3.
        builder.join(ReviewDao.Properties.VintageId, Vintage.class, vintageIdProperty)
                .where(VintageDao.Properties.Wine_id.eq(5L));
        builder.limit(1);
        // T names the review table and J1 the first join in greenDAO's SQL. The CASE ranks vintage
        // 1 as 1 and every other vintage as 2, then sorts newest first, so the day-10 review of
        // vintage 1 beats the newer day-20 review of vintage 2.
        String order = "CASE WHEN J1." + vintageIdProperty.columnName + " = " + 1L + " THEN 1 ELSE 2 END, T."
                + ReviewDao.Properties.Created_at.columnName + " DESC";
        builder.orderRaw(order);
        List reviews = builder.list();

        assertEquals(1, reviews.size());
        Review top = (Review) reviews.get(0);
        assertEquals(shown.getLocal_id(), top.getLocal_id());
        assertEquals("2018", top.getReview_vintage().getYear());
    }

    @Test
    public void theUsersRatingOfAVintageIsItsNewestReview() {
        // The vintage is never inserted; only its in-memory id feeds the condition. The day-3
        // review of vintage 2 is left out, so the day-2 review outranks the day-1 one.
        Vintage vintage = new Vintage(1L, null, "2018", 5L, null);
        review(USER, 1L, day(1));
        Review newest = review(USER, 1L, day(2));
        review(USER, 2L, day(3));

        // QuantityPickerObserver's user rating
        org.greenrobot.greendao.query.QueryBuilder qbReview = AppHolder.reviewDao().queryBuilder();
        qbReview.where(androidx.activity.result.d_2.n(vintage, ReviewDao.Properties.VintageId), new org.greenrobot.greendao.query.WhereCondition[0]);
        Review rating = (Review) androidx.preference.c_2.e(qbReview, " DESC",
                new org.greenrobot.greendao.Property[]{ReviewDao.Properties.Created_at}, 1);
        assertEquals(newest.getLocal_id(), rating.getLocal_id());
    }

    @Test
    public void otherVintagesOfTheWineComeInYearOrder() {
        AppHolder.getVintageDao().insert(new Vintage(1L, null, "2018", 5L, null));
        AppHolder.getVintageDao().insert(new Vintage(2L, null, "2015", 5L, null));
        AppHolder.getVintageDao().insert(new Vintage(3L, null, "2012", 5L, null));
        AppHolder.getVintageDao().insert(new Vintage(4L, null, "2010", 6L, null));
        userVintage(USER, 1L, null);
        userVintage(USER, 2L, null);
        userVintage(USER, 3L, null);
        userVintage(USER, 4L, null);

        // ClickActionListener, case 14, for vintage 1
        Vintage vintage = AppHolder.getVintageDao().load(1L);
        QueryBuilder queryBuilder = AppHolder.getUserVintageDao().queryBuilder();
        Property vintageIdProperty = UserVintageDao.Properties.Vintage_id;
        // The notEq condition leaves out the vintage being shown, vintage 1.
        queryBuilder.where(UserVintageDao.Properties.User_id.eq(USER), new WhereCondition[]{vintageIdProperty.notEq(vintage.getId())});
        // Without a target property the join goes to Vintage's primary key; keeping wine 5 drops
        // vintage 4.
        queryBuilder.join(vintageIdProperty, Vintage.class).where(VintageDao.Properties.Wine_id.eq(vintage.getWine_id()));
        // The bare year column sorts ascending, so 2012 comes before 2015 and the expected vintage
        // order is 3, then 2.
        queryBuilder.orderRaw(VintageDao.Properties.Year.columnName);
        List<UserVintage> results = queryBuilder.list();

        assertEquals(Arrays.asList(3L, 2L), Arrays.asList(results.get(0).getVintage_id(), results.get(1).getVintage_id()));
    }

    @Test
    public void recentUserVintagesWithAMatchedLabelScan() {
        // The matched scan is for vintage 1 and the failed scan for vintage 2; only vintage 1 is
        // inserted, and it is the one read at the end.
        LabelScan matched = new LabelScan(null, null, USER, null, 1L, MatchStatus.Matched, null);
        LabelScan failed = new LabelScan(null, null, USER, null, 2L, MatchStatus.Failed, null);
        AppHolder.getLabelScanDao().insert(matched);
        AppHolder.getLabelScanDao().insert(failed);
        AppHolder.getVintageDao().insert(new Vintage(1L, null, "2018", 5L, null));
        // Rows are linked to the matched, failed and matched scans in turn; each row is inserted
        // first and updated with its label link afterwards, since the helper inserts it without
        // one.
        for (LabelScan scan : Arrays.asList(matched, failed, matched)) {
            UserVintage userVintage = userVintage(USER, scan.getVintage_id(), null);
            userVintage.setLocal_label_id(scan.getLocal_id());
            userVintage.update();
        }

        // PageDetailBaseActivity's fallback price range source
        QueryBuilder<UserVintage> userVintageQB = AppHolder.getUserVintageDao().queryBuilder();
        userVintageQB.where(androidx.preference.c_2.k(UserVintageDao.Properties.User_id));
        userVintageQB.join(UserVintageDao.Properties.Local_label_id, LabelScan.class).where(LabelScanDao.Properties.Match_status.eq(MatchStatus.Matched));
        userVintageQB.orderDesc(UserVintageDao.Properties.Local_id);
        // A limit of 5 is above the two rows expected, so the count of two shows the Matched
        // filter at work rather than the limit.
        userVintageQB.limit(5);
        List<UserVintage> found = userVintageQB.list();

        assertEquals(2, found.size());
        assertTrue(found.get(0).getLocal_id() > found.get(1).getLocal_id());
        assertEquals("2018", found.get(0).getLabelScan().getVintage().getYear());
    }

    @Test
    public void feedActivitiesAreJoinedThroughTheirViewAndClearedWithIt() {
        // Both activities are stored but only activity 2 is linked to the FEED view.
        AppHolder.getActivityDao().insert(new Activity(1L, null, null));
        AppHolder.getActivityDao().insert(new Activity(2L, null, null));
        ViewToActivityDao links = AppHolder.getDaoSession().getViewToActivityDao();
        links.insert(new ViewToActivity(null, ViewToActivity.ViewType.FEED, 2L));

        // HomeFeedFragment2: the stored feed, then its reset
        QueryBuilder<Activity> queryBuilder = AppHolder.getActivityDao().queryBuilder();
        // The join runs from the Activity key to ViewToActivity's ActivityId, and the link's View
        // column is compared with FEED's number.
        queryBuilder.join(ViewToActivity.class, ViewToActivityDao.Properties.ActivityId)
                .where(ViewToActivityDao.Properties.View.eq(ViewToActivity.ViewType.FEED.number()));
        queryBuilder.limit(50);
        List<Activity> feed = queryBuilder.list();
        assertEquals(1, feed.size());
        assertEquals(Long.valueOf(2L), feed.get(0).getId());

        org.greenrobot.greendao.query.QueryBuilder<ViewToActivity> reset = links.queryBuilder();
        reset.where(ViewToActivityDao.Properties.View.eq(ViewToActivity.ViewType.FEED.number()));
        // The delete query removes only FEED links and does not detach entities cached in the
        // session; the activities count stays at 2 while the links drop to 0.
        reset.buildDelete().executeDeleteWithoutDetachingEntities();
        assertEquals(0L, links.count());
        assertEquals(2L, AppHolder.getActivityDao().count());
    }

    @Test
    public void relationsResolveThroughTheSessionAndOnlyWhenAttached() {
        // Winery 9, wine 5, vintage 1 and its statistics form the chain that the loaded
        // user-vintage must walk.
        AppHolder.getDaoSession().getWineryDao().insert(new Winery(9L, "Estate", 3));
        AppHolder.getDaoSession().getWineDao().insert(new Wine(5L, "Red", 9L, null, null, null, null, null));
        AppHolder.getVintageDao().insert(new Vintage(1L, null, "2018", 5L, null));
        AppHolder.getDaoSession().getVintageStatisticsDao().insert(new VintageStatistics(1L, 4.2f, 12));
        UserVintage userVintage = userVintage(USER, 1L, null);
        // Clearing the session empties its cache, so the load below reads from the database and
        // each relation is resolved through the session.
        AppHolder.getDaoSession().clear();

        UserVintage loaded = AppHolder.getUserVintageDao().load(userVintage.getLocal_id());
        Vintage vintage = loaded.getLocal_vintage();
        assertEquals("Estate", vintage.getLocal_wine().getLocal_winery().getName());
        assertEquals(12, vintage.getLocal_statistics().getRatings_count().intValue());
        // No review exists for this user-vintage, so its review getter returns null.
        assertNull(loaded.getLocal_review());

        try {
            // An entity that was never inserted has no DAO session, and greenDAO's refresh throws
            // DaoException for a detached entity.
            new UserVintage().refresh();
            fail("a new entity is not attached to the session");
        } catch (DaoException expected) {
        }
    }

    @Test
    public void enumAndJsonColumnsKeepTheirValues() {
        UsersFbFriends friend = new UsersFbFriends();
        friend.setRequest_status(RequestStatusType.pending);
        AppHolder.usersFbFriendsDao().insertOrReplace(friend);
        UserAdventure adventure = new UserAdventure(4L, USER, null, new Progress());
        adventure.progress.status = Progress.ProgressStatus.STARTED;
        AppHolder.getUserAdventureDao().insert(adventure);
        // With the session cleared, both loads rebuild the enum status and the Progress object
        // from their stored column values.
        AppHolder.getDaoSession().clear();

        assertEquals(RequestStatusType.pending, AppHolder.usersFbFriendsDao().load(friend.getId()).getRequest_status());
        QueryBuilder queryBuilder = AppHolder.getUserAdventureDao().queryBuilder();
        queryBuilder.where(UserAdventureDao.Properties.UserId.eq(USER), new WhereCondition[0]);
        List<UserAdventure> adventures = queryBuilder.list();
        assertEquals(Progress.ProgressStatus.STARTED, adventures.get(0).progress.status);
    }
}
