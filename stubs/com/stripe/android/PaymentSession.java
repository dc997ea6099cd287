// Stand-in for the Stripe SDK's PaymentSession (the Stripe Android SDK is not served): its observer
// (obfuscated name) keeps the session data.
package com.stripe.android;

public final class PaymentSession {
    public PaymentSessionData data;

    public static void a(PaymentSession session, PaymentSessionData data) {
        session.data = data;
    }
}
