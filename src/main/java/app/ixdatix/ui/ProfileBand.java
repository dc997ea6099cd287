/*
 * Supplies IxdaTixSync with the current user's wishlisted wines, most recently wishlisted first;
 * pricing, filtering and display are left to the parent.
 */
package app.ixdatix.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.UserVintage;
import com.soltator.databasemanager.models.UserVintageDao;

import java.util.List;

import database.AppHolder;
import org.greenrobot.greendao.query.QueryBuilder;

/** The profile band of the user's wishlisted wines that can be bought now. */
public final class ProfileBand extends IxdaTixSync {
    public ProfileBand(ProfileSectionHost host, FragmentActivity activity, FragmentManager fragmentManager) {
        super(host, activity, fragmentManager);
    }

    @Override
    protected List<UserVintage> query() {
        QueryBuilder<UserVintage> builder = AppHolder.getUserVintageDao().queryBuilder();
        // Wishlisted_at both selects the wines (it must be set) and orders them, newest first.
        return builder.where(UserVintageDao.Properties.User_id.eq(CoreApplication.getCurrentUserId()),
                UserVintageDao.Properties.Wishlisted_at.isNotNull()).orderDesc(UserVintageDao.Properties.Wishlisted_at).list();
    }
}
