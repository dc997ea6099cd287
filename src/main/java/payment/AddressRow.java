/*
 * A checkout row labelled with the address string; it keeps the inherited isPayment of false.
 */
package payment;

import com.soltator.checkout.R;

/** The delivery address. */
public final class AddressRow extends CheckoutAction {
    @Override
    public int getTitle() {
        return R.string.checkout_row_address;
    }
}
