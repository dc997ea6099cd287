/*
 * Wraps the delivery and payment card's root view as given. bind is the only way to build one,
 * since the constructor is private.
 */
package checkoutbindings;

import android.view.View;

/** The delivery and payment card (content_delivery_payment.xml). */
public final class ContentDeliveryPaymentBinding {
    public final View root;

    private ContentDeliveryPaymentBinding(View root) {
        this.root = root;
    }

    public static ContentDeliveryPaymentBinding bind(View view) {
        return new ContentDeliveryPaymentBinding(view);
    }

    public View getRoot() {
        return root;
    }
}
