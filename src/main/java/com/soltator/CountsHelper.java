package com.soltator;

import com.soltator.databasemanager.models.DaoSession;
import com.soltator.databasemanager.models.ReviewDao;
import com.soltator.databasemanager.models.UserCellar;
import com.soltator.databasemanager.models.UserVintage;
import com.soltator.databasemanager.models.UserVintageDao;

import java.util.List;

import database.AppHolder;

/** The signed-in user's counts from the database, for the profile header. */
public final class CountsHelper {
    private CountsHelper() {
    }

    /** [0] the user's ratings, [1] the bottles in the cellar. */
    public static int[] getBandCounts(DaoSession session, long userId) {
        int ratings = (int) session.getReviewDao().queryBuilder()
                .where(ReviewDao.Properties.UserId.eq(userId), ReviewDao.Properties.Rating.gt(0f)).count();
        int bottles = 0;
        for (UserCellar cellar : session.getUserCellarDao().loadAll()) {
            bottles += cellar.getCount() != null ? cellar.getCount() : 0;
        }
        return new int[]{ratings, bottles};
    }

    /** The wines the signed-in user rated. */
    public static Integer getTasteProfileCount() {
        return getBandCounts(AppHolder.getDaoSession(), CoreApplication.getCurrentUserId())[0];
    }

    /** The wines on the signed-in user's wishlist. */
    public static Integer getRatingsCount() {
        return (int) AppHolder.getUserVintageDao().queryBuilder()
                .where(UserVintageDao.Properties.User_id.eq(CoreApplication.getCurrentUserId()),
                        UserVintageDao.Properties.Wishlisted_at.isNotNull()).count();
    }

    /** The signed-in user's scans still waiting for their wine, newest first. */
    public static List<UserVintage> getPendingVintages() {
        return AppHolder.getUserVintageDao().queryBuilder()
                .where(UserVintageDao.Properties.User_id.eq(CoreApplication.getCurrentUserId()),
                        UserVintageDao.Properties.Vintage_id.isNull(), UserVintageDao.Properties.Local_label_id.isNotNull())
                .orderDesc(UserVintageDao.Properties.Created_at).list();
    }
}
