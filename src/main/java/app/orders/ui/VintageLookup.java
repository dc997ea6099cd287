package app.orders.ui;

import com.soltator.restmanager.jsonModels.PriceAvailabilityBackend;

/** What the app already holds for a vintage: the price availability loaded for it. */
public final class VintageLookup {
    private VintageLookup() {
    }

    public static PriceAvailabilityBackend find(long vintageId) {
        return WineResultsUtil.availabilities.get(vintageId);
    }
}
