package payment;

import com.soltator.checkout.R;

/** Pays by card, with the details of the checkout form: the payment used unless another is chosen. */
public final class CardPaymentAction extends CheckoutAction {
    @Override
    public int getTitle() {
        return R.string.payment_method_credit_card;
    }

    @Override
    public boolean isPayment() {
        return true;
    }
}
