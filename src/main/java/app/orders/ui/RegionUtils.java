package app.orders.ui;

import com.soltator.databasemanager.models.Region;
import com.soltator.restmanager.models.RegionBackend;

import database.AppHolder;

/** Stores regions the backend sent, with their parent and sub-regions. */
public final class RegionUtils {
    private RegionUtils() {
    }

    /** Stores the region; the parent and country narrow where it is shown and may be null. */
    public static void storeRegion(RegionBackend region, Long parentId, String countryCode) {
        AppHolder.getDaoSession().getRegionDao().insertOrReplace(new Region(region.id, region.name));
        if (region.subRegions != null) {
            for (RegionBackend sub : region.subRegions) {
                storeRegion(sub, region.id, countryCode);
            }
        }
    }
}
