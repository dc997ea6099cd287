/*
 * openTracking walks the shipments in order and starts a view intent for the first one whose id
 * equals the given id and whose URL is not null. If no shipment matches, nothing is started.
 */
package market;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

/** A club order's parcel tracking: the shipment with the tracking id opens its tracking page. */
public final class OrderTracking {
    private OrderTracking() {
    }

    public static final class ShipmentInfo {
        public List<Shipment> shipments;
    }

    public static final class Shipment {
        public String trackingId;
        public String trackingUrl;
    }

    public static void openTracking(Activity activity, String trackingId, List<Shipment> shipments) {
        for (Shipment shipment : shipments) {
            // equals is called on trackingId, so it must not be null, and shipments must not be
            // null either.
            if (trackingId.equals(shipment.trackingId) && shipment.trackingUrl != null) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(shipment.trackingUrl)));
                return;
            }
        }
    }
}
