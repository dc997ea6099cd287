package app.availability;

import com.soltator.databasemanager.models.Vintage;

import java.util.HashMap;
import java.util.Map;

/** Which vintages a list shows as available to buy; a vintage whose prices are being loaded is pending. */
public final class VintageAvailabilityHelper {
    public static int flag;

    private VintageAvailabilityHelper() {
    }

    /** The availability of a list's vintages, by vintage id. */
    public static final class AvailabilityState {
        public final Map<Long, Boolean> pending = new HashMap<>();
    }

    /** The vintage's prices are on their way: it is pending until they are known. */
    public static void update(Vintage vintage, AvailabilityState state) {
        if (vintage != null) {
            synchronized (state) {
                state.pending.put(vintage.getId(), Boolean.TRUE);
            }
        }
    }
}
