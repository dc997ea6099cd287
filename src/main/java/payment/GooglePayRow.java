package payment;

import com.soltator.checkout.R;

/** Pays with Google Pay; offered only once Google Pay answered that it is ready. */
public final class GooglePayRow extends CheckoutAction {
    @Override
    public int getTitle() {
        return R.string.payment_method_google_pay;
    }

    @Override
    public boolean isPayment() {
        return true;
    }
}
