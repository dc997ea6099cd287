// Stand-in for Stripe's PaymentLauncher (the Stripe Android SDK is not served). There is no payment service here:
// a confirmation always ends unpaid (Failed), unless a test has set the result the next confirmation gets.
package com.stripe.android.payments.paymentlauncher;

public final class PaymentLauncher {
    public interface PaymentResultCallback {
        void onPaymentResult(PaymentResult result);
    }

    /** The result of the next confirmation, when a test sets one; used once. */
    public static PaymentResult nextResult;

    private final PaymentResultCallback callback;

    public PaymentLauncher(PaymentResultCallback callback) {
        this.callback = callback;
    }

    /** Confirms the payment of the intent with this client secret. */
    public void confirm(String clientSecret) {
        PaymentResult result = nextResult;
        nextResult = null;
        callback.onPaymentResult(result != null ? result : new PaymentResult.Failed(new IllegalStateException("no payment service: the payment was not made")));
    }
}
