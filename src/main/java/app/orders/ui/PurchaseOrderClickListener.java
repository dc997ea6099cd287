/*
 * Confirms a purchase from a dialog button. It stamps the order body with the cart's current total
 * and a payment-confirmation URL built from the cart id, hands the body and order id to the
 * checkout callback, then cancels the dialog. The body object passed in is modified in place.
 */
package app.orders.ui;

import android.content.DialogInterface;

import app.links.PaymentLinks;
import com.soltator.jsonModels.PurchaseOrderBody;
import com.soltator.restmanager.models.CartBackend;

public final class PurchaseOrderClickListener implements DialogInterface.OnClickListener {
    public final PurchaseOrderBody purchaseOrder;
    public final CartBackend cart;
    public final PendingCartItems.CheckoutCallback callback;
    public final long orderId;


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        purchaseOrder.seen_total = cart.total_amount;
        purchaseOrder.pay_confirm_url = PaymentLinks.payConfirmUrl(cart.id);
        callback.confirmPurchase(orderId, purchaseOrder);
        dialog.cancel();
    }

    public PurchaseOrderClickListener(PurchaseOrderBody purchaseOrderBody, CartBackend cartBackend, PendingCartItems.CheckoutCallback callback, long orderId) {
        this.purchaseOrder = purchaseOrderBody;
        this.cart = cartBackend;
        this.callback = callback;
        this.orderId = orderId;
    }
}
