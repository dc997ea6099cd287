// Stand-in for the Stripe SDK's payment sheet callback (the Stripe Android SDK is not served): told how the sheet ended.
package com.stripe.android.paymentsheet;

public interface PaymentSheetResultCallback {
    void onPaymentSheetResult(PaymentSheetResult result);
}
