// Stand-in for the Stripe SDK's Google Pay payment method launcher (not served): its activity result
// goes to the result callback (a). Google Pay is never ready here, so no payment method is made.
package com.stripe.android.googlepaylauncher;

public final class GooglePayPaymentMethodLauncher {
    public interface ResultCallback {
        void onResult(Result result);
    }

    /** How making a payment method with Google Pay ended. */
    public enum Result {
        Completed, Canceled, Failed
    }

    public static void a(ResultCallback callback, Result result) {
        callback.onResult(result);
    }
}
