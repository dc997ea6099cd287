/*
 * Looks up a stored user-wine row in the local database by the current user's id and a vintage id.
 */
package app.orders.ui;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.UserVintage;
import com.soltator.databasemanager.models.UserVintageDao;

import java.util.List;

import database.AppHolder;

/** The signed-in user's stored wines. */
public final class UserVintageHelper {
    private UserVintageHelper() {
    }

    /** The user's stored entry of the vintage, or null. */
    public static UserVintage findByVintageId(long vintageId) {
        // The query builder ANDs both conditions and fetches at most one row. With duplicates,
        // which row comes back is not ordered.
        List<UserVintage> found = AppHolder.getUserVintageDao().queryBuilder()
                .where(UserVintageDao.Properties.User_id.eq(CoreApplication.getCurrentUserId()),
                        UserVintageDao.Properties.Vintage_id.eq(vintageId))
                .limit(1).list();
        // An empty result gives null, not an exception.
        return found.isEmpty() ? null : found.get(0);
    }
}
