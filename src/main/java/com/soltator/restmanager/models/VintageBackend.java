/*
 * A vintage as the API answers it, with its wine, image and statistics; the wine carries its taste
 * and winery, and the taste its top primary flavor keywords.
 */
package com.soltator.restmanager.models;

import com.soltator.databasemanager.models.Vintage;
import com.soltator.databasemanager.models.VintageStatistics;
import com.soltator.databasemanager.models.Wine;
import com.soltator.databasemanager.models.Winery;
import java.util.List;

public class VintageBackend extends Vintage {
    public WineBackend wine;
    public WineImageBackend image;
    public VintageStatistics statistics;

    /** The vintage's wine, with its winery. */
    public static class WineBackend extends Wine {
        public Taste taste;
        public Winery winery;
    }

    public static class Taste {
        private List<FlavorKeywordAndGroup> top5PrimaryKeywords;

        /**
         * Returns the stored list itself rather than a copy, so changes made to it show in this
         * taste.
         */
        public List<FlavorKeywordAndGroup> getTop5PrimaryKeywords() {
            return top5PrimaryKeywords;
        }
    }
}
