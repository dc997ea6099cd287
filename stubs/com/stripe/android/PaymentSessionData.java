// Stand-in for the Stripe SDK's PaymentSessionData (the Stripe Android SDK is not served): whether the
// session is ready to charge.
package com.stripe.android;

public final class PaymentSessionData {
    public final boolean isPaymentReadyToCharge;

    public PaymentSessionData(boolean isPaymentReadyToCharge) {
        this.isPaymentReadyToCharge = isPaymentReadyToCharge;
    }
}
