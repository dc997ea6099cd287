package app.orders.ui;

import com.soltator.databasemanager.models.UserVintageDao;

import database.AppHolder;

/** The number of wines a user has (scanned, rated or wishlisted). */
public final class CellarStats {
    private CellarStats() {
    }

    public static Integer getBandTypeCount(long userId) {
        return (int) AppHolder.getUserVintageDao().queryBuilder().where(UserVintageDao.Properties.User_id.eq(userId)).count();
    }
}
