// Stand-in for the Stripe SDK's Google Pay payment method launcher (not served): its activity result
// goes to the result callback (a). Google Pay answers unpaid here: there is no payment service.
package com.stripe.android.googlepaylauncher;

public final class GooglePayPaymentMethodLauncher {
    public interface ResultCallback {
        void onResult(Result result);
    }

    public static class Result {
    }

    public static void a(ResultCallback callback, Result result) {
        callback.onResult(result);
    }
}
