/*
 * A checkout row labelled with the shipping string; isPayment stays false as inherited.
 */
package payment;

import com.soltator.checkout.R;

/** Shipping details. */
public final class ShippingRow extends CheckoutAction {
    @Override
    public int getTitle() {
        return R.string.checkout_row_shipping;
    }
}
