// Stand-in for the Stripe SDK's payment option result (the Stripe Android SDK is not served): how picking a payment option ended.
package com.stripe.android.paymentsheet;

public enum PaymentOptionResult {
    Succeeded, Canceled, Failed
}
