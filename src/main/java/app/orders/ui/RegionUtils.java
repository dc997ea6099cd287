package app.orders.ui;

import com.soltator.databasemanager.models.Region;
import com.soltator.restmanager.models.RegionBackend;

import database.AppHolder;

/** Keeps regions the backend sent. */
public final class RegionUtils {
    private RegionUtils() {
    }

    /** Stores the region with its parent and sub regions. */
    public static void storeRegion(RegionBackend region, Object parent, Object country) {
        AppHolder.getDaoSession().getRegionDao().insertOrReplace(new Region(region.id, region.name));
        for (java.util.List<RegionBackend> related : java.util.Arrays.asList(region.parentRegions, region.subRegions)) {
            if (related != null) {
                for (RegionBackend other : related) {
                    AppHolder.getDaoSession().getRegionDao().insertOrReplace(new Region(other.id, other.name));
                }
            }
        }
    }
}
