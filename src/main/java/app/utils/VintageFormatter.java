package app.utils;

import android.content.res.Resources;

import com.soltator.databasemanager.models.Wine;

import database.AppHolder;

/** The heading of a wine's details: its name, from the stored wine. */
public final class VintageFormatter {
    private VintageFormatter() {
    }

    public static String format(Resources res, long wineId) {
        Wine wine = AppHolder.getDaoSession().getWineDao().load(wineId);
        if (wine == null) {
            throw new IllegalStateException("wine " + wineId + " is not stored");
        }
        return wine.getName();
    }
}
