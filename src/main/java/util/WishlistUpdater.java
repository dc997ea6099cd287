package util;

import com.soltator.databasemanager.models.UserVintage;

import java.util.Date;

import database.AppHolder;

/** Puts a wine on the user's wish list, or takes it off, in the local store. */
public final class WishlistUpdater {
    private final UserVintage userVintage;

    public WishlistUpdater(UserVintage userVintage) {
        this.userVintage = userVintage;
    }

    public void execute() {
        userVintage.setWishlisted_at(userVintage.getWishlisted_at() == null ? new Date() : null);
        AppHolder.getUserVintageDao().update(userVintage);
    }
}
