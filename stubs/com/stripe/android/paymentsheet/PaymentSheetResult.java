// Stand-in for the Stripe SDK's payment sheet result (not served): how the payment sheet ended.
package com.stripe.android.paymentsheet;

public enum PaymentSheetResult {
    Completed, Canceled, Failed
}
