// Stand-in for the Stripe SDK's payment sheet launcher (the Stripe Android SDK is not served): it hands the sheet's result to the callback.
package com.stripe.android.paymentsheet;

public final class DefaultPaymentSheetLauncher {
    public static void c(PaymentSheetResultCallback callback, PaymentSheetResult result) {
        callback.onPaymentSheetResult(result);
    }
}
