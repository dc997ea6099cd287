package purchase;

import com.soltator.databasemanager.models.Vintage;

import database.AppHolder;
import locale.LocaleUtils;

/** Fetches a bought vintage's details into the local store. */
public final class VintageRunnable implements Runnable {
    private final long vintageId;

    public VintageRunnable(long vintageId) {
        this.vintageId = vintageId;
    }

    @Override
    public void run() {
        try {
            Vintage vintage = LocaleUtils.getApi().getVintageDetails(String.valueOf(vintageId), false, null, false, null, null, LocaleUtils.getState()).execute().body();
            if (vintage != null) {
                AppHolder.getVintageDao().insertOrReplace(vintage);
            }
        } catch (java.io.IOException ignored) {
            // Offline: the vintage is fetched the next time it is shown.
        }
    }
}
