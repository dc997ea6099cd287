// Stand-in for the Stripe SDK's payment flow result (the Stripe Android SDK is not served): the unvalidated result of an authentication step, by the intent's client secret.
package com.stripe.android.payments;

public final class PaymentFlowResult {
    public static final class Unvalidated {
        public final String clientSecret;
        public final int flowOutcome;

        public Unvalidated(String clientSecret, int flowOutcome) {
            this.clientSecret = clientSecret;
            this.flowOutcome = flowOutcome;
        }
    }
}
