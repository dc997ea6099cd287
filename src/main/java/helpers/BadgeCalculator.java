package helpers;

import com.soltator.databasemanager.models.UserNotificationDao;

import java.util.Date;

import database.AppHolder;

public final class BadgeCalculator {
    /** The count of stored notifications newer than the last visit to the notifications. */
    public static long getUnseenCount(Date lastVisit) {
        return AppHolder.getDaoSession().getUserNotificationDao().queryBuilder()
                .where(UserNotificationDao.Properties.Created_at.gt(lastVisit)).count();
    }
}
