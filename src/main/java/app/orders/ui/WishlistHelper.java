package app.orders.ui;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.UserVintage;
import com.soltator.databasemanager.models.UserVintageDao;
import com.soltator.databasemanager.models.Vintage;

import database.AppHolder;

/** Whether a wine is on the signed-in user's wish list. */
public final class WishlistHelper {
    private WishlistHelper() {
    }

    /** The user vintage's own date counts first; else any wish-listed row of the user for the vintage. */
    public static boolean isWishlisted(UserVintage userVintage, Vintage vintage) {
        if (userVintage != null && userVintage.getWishlisted_at() != null) {
            return true;
        }
        return vintage != null && AppHolder.getUserVintageDao().queryBuilder()
                .where(UserVintageDao.Properties.User_id.eq(CoreApplication.getCurrentUserId()),
                        UserVintageDao.Properties.Vintage_id.eq(vintage.getId()), UserVintageDao.Properties.Wishlisted_at.isNotNull())
                .count() > 0;
    }
}
