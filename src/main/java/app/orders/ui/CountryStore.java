/*
 * Writes a country into the local country table, replacing any stored row with the same key; null
 * is ignored.
 */
package app.orders.ui;

import com.soltator.databasemanager.models.Country;

import database.AppHolder;

/** Keeps countries the backend sent. */
public final class CountryStore {
    private CountryStore() {
    }

    public static void save(Country country) {
        if (country != null) {
            AppHolder.getCountryDao().insertOrReplace(country);
        }
    }
}
