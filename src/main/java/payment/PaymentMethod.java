package payment;

import com.soltator.checkout.R;

/** How an order is paid, with the name shown for it. */
public enum PaymentMethod {
    CREDIT_CARD(R.string.payment_method_credit_card),
    GOOGLE_PAY(R.string.payment_method_google_pay);

    public final int titleRes;

    PaymentMethod(int titleRes) {
        this.titleRes = titleRes;
    }
}
