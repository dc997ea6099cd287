package app.links;

/** Where a payment provider sends the user back to after confirming a cart's payment. */
public final class PaymentLinks {
    public static final String SCHEME = "soltatorpayment2";

    private PaymentLinks() {
    }

    public static String payConfirmUrl(long cartId) {
        return SCHEME + "://payment/confirm?cart_id=" + cartId;
    }
}
