package purchase;

import com.soltator.jsonModels.PurchaseItem;
import com.soltator.jsonModels.PurchaseOrder;

import java.util.ArrayList;
import java.util.List;

/** The items of purchase orders, and who hears once they are stored. */
public final class OrderHelper {
    private OrderHelper() {
    }

    /** Hears that an order's items are stored. */
    public interface OrderCallback {
        void publishOrderItems();
    }

    public static List<PurchaseItem> toItems(PurchaseOrder order) {
        return order.items == null ? new ArrayList<>() : new ArrayList<>(order.items);
    }
}
