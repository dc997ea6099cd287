package checkoutflow;

import app.orders.ui.PendingCartItems;

import com.soltator.databasemanager.othermodels.CarrierService;
import com.soltator.restmanager.models.CartBackend;

import java.util.Collections;
import java.util.List;

/** The kinds of shipping services a cart offers. */
public final class CarrierServiceHelper {
    private CarrierServiceHelper() {
    }

    /** Home delivery, or delivery to a pickup point (relay) that the user picks. */
    public enum CarrierServiceType {
        HOME,
        RELAY
    }

    /** A screen that asks for delivery instructions when the carrier needs them. */
    public interface DeliveryInstructionsListener {
        void setDeliveryInstructions(String deliveryInstructions);
    }

    /** The shipping services of the stored cart (none when it is gone). */
    public static List<CarrierService> loadForCart(long cartId) {
        CartBackend cart = PendingCartItems.getCart(cartId);
        return cart == null || cart.carrier_service_details == null ? Collections.emptyList() : cart.carrier_service_details;
    }

    /** A relay service names itself so in its service type, e.g. "relay" or "RELAY_POINT". */
    public static CarrierServiceType getType(CarrierService service) {
        return service != null && service.service_type != null && service.service_type.toLowerCase().startsWith("relay")
                ? CarrierServiceType.RELAY : CarrierServiceType.HOME;
    }
}
