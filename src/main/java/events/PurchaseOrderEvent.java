package events;

import com.soltator.jsonModels.PurchaseOrderBody;

/** A purchase order ready to check out (from Google Pay), for the cart it belongs to. */
public final class PurchaseOrderEvent {
    public final Long cartId;
    public final PurchaseOrderBody body;

    public PurchaseOrderEvent(Long cartId, PurchaseOrderBody body) {
        this.cartId = cartId;
        this.body = body;
    }
}
