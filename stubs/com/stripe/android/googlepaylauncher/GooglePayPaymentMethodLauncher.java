// Stand-in for the Stripe SDK's Google Pay payment method launcher (the Stripe Android SDK is not served): Google Pay is never ready here, so no payment method is made.
package com.stripe.android.googlepaylauncher;

public final class GooglePayPaymentMethodLauncher {
    /** How making a payment method with Google Pay ended. */
    public enum Result {
        Completed, Canceled, Failed
    }
}
