package tasks;

import com.soltator.databasemanager.models.UserVintage;

import java.io.IOException;

import locale.LocaleUtils;

/** Sends the place where the user had a wine (its user vintage's scan location) to the server. */
public final class LinkScanLocationTask implements Runnable {
    final UserVintage userVintage;

    public LinkScanLocationTask(UserVintage userVintage) {
        this.userVintage = userVintage;
    }

    @Override
    public void run() {
        send(userVintage, userVintage.getScan_location_id());
    }

    /** Sets the user vintage's place on the server (null clears it); a failed call leaves the local change only. */
    static void send(UserVintage userVintage, Long placeId) {
        try {
            LocaleUtils.getApi().updateUserVintagePlace(userVintage.getUser_id(), userVintage.getVintage_id(), placeId).execute();
        } catch (IOException e) {
            // the place stays set on this device only
        }
    }
}
