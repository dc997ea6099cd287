/*
 * Supplies IxdaTixSync with the current user's reviewed wines rated 4 or above, which its sync
 * then prices and shows.
 */
package app.ixdatix.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.UserVintage;
import com.soltator.databasemanager.models.UserVintageDao;

import java.util.ArrayList;
import java.util.List;

import database.AppHolder;
import org.greenrobot.greendao.query.QueryBuilder;

/** The profile band of the wines the user rated well (4 stars or more) that can be bought again. */
public final class RestockBand extends IxdaTixSync {
    public RestockBand(ProfileSectionHost host, FragmentActivity activity, FragmentManager fragmentManager) {
        super(host, activity, fragmentManager);
    }

    @Override
    protected List<UserVintage> query() {
        QueryBuilder<UserVintage> builder = AppHolder.getUserVintageDao().queryBuilder();
        List<UserVintage> rated = new ArrayList<>();
        // The database filters only on a review id being set; the rating of each loaded review is
        // checked in the loop below.
        for (UserVintage userVintage : builder.where(UserVintageDao.Properties.User_id.eq(CoreApplication.getCurrentUserId()),
                UserVintageDao.Properties.Review_id.isNotNull()).list()) {
            // A wine whose review doesn't load or has no rating is left out. A rating of exactly 4
            // is kept; 3.5 is not.
            if (userVintage.getLocal_review() != null && userVintage.getLocal_review().getRating() != null
                    && userVintage.getLocal_review().getRating() >= 4f) {
                rated.add(userVintage);
            }
        }
        // The query sets no order, so rows come in whatever order the database returns them.
        return rated;
    }
}
