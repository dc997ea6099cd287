// Stand-in for the Stripe SDK's payment sheet launcher (not served): the sheet's result goes to the
// callback (a and c, the two names the dispatchers call).
package com.stripe.android.paymentsheet;

public final class DefaultPaymentSheetLauncher {
    public static void a(PaymentSheetResultCallback callback, PaymentSheetResult result) {
        callback.onPaymentSheetResult(result);
    }

    public static void c(PaymentSheetResultCallback callback, PaymentSheetResult result) {
        a(callback, result);
    }
}
