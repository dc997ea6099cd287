// Stand-in for the Stripe SDK's payment sheet result callback (not served).
package com.stripe.android.paymentsheet;

public interface PaymentSheetResultCallback {
    void onPaymentSheetResult(PaymentSheetResult result);
}
