package app.orders.ui;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.UserVintage;

import database.AppHolder;

/** The signed-in user's vintages. */
public final class UserVintages {
    private UserVintages() {
    }

    /** Stores a new row for the user and vintage and returns it (with its local id). */
    public static UserVintage create(long vintageId) {
        UserVintage userVintage = new UserVintage();
        userVintage.setUser_id(CoreApplication.getCurrentUserId());
        userVintage.setVintage_id(vintageId);
        userVintage.setCreated_at(new java.util.Date());
        AppHolder.getUserVintageDao().insert(userVintage);
        return userVintage;
    }
}
