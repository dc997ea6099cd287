/*
 * Keeps vintages by id in a map any thread may read. store adds each listed vintage, replacing one
 * with the same id, and never removes entries.
 */
package cache;

import com.soltator.databasemanager.models.Vintage;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The vintages the market bands last showed, by id. */
public final class VintageCache {
    public static final Map<Long, Vintage> vintages = new ConcurrentHashMap<>();

    private VintageCache() {
    }

    public static void store(List<Vintage> list) {
        for (Vintage vintage : list) {
            vintages.put(vintage.getId(), vintage);
        }
    }
}
