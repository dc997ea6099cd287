package core;

import com.soltator.databasemanager.models.TopList;
import com.soltator.restmanager.models.TopListBackend;

import database.AppHolder;

/** Keeps a top list from the backend in the local database, replacing the stored copy. */
public final class TopListStorage {
    private TopListStorage() {
    }

    public static void store(TopListBackend topList) {
        AppHolder.getTopListDao().insertOrReplace(new TopList(topList.getId(), topList.name));
    }
}
