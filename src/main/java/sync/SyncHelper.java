package sync;

import java.util.List;

import database.AppHolder;

/** Stores synced records: each entity of the list is inserted or replaced in the database, in one transaction. */
public final class SyncHelper {
    private SyncHelper() {
    }

    public static void saveAll(List<?> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        AppHolder.getDaoSession().runInTx(() -> {
            for (Object item : items) {
                AppHolder.getDaoSession().insertOrReplace(item);
            }
        });
    }
}
