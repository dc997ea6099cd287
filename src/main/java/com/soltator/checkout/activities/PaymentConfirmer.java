package com.soltator.checkout.activities;

import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.payments.paymentlauncher.PaymentLauncher;

/** Confirms a club payment with the card's payment method; the result goes to the launcher's callback. */
public final class PaymentConfirmer {
    private final PaymentLauncher launcher;
    public PaymentMethodCreateParams lastParams;

    public PaymentConfirmer(PaymentLauncher.PaymentResultCallback callback) {
        this.launcher = new PaymentLauncher(callback);
    }

    public void confirmPayment(PaymentMethodCreateParams params, String clientSecret) {
        lastParams = params;
        launcher.confirm(clientSecret);
    }
}
