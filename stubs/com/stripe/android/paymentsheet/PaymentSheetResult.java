// Stand-in for the Stripe SDK's payment sheet result (not served).
package com.stripe.android.paymentsheet;

public abstract class PaymentSheetResult {
    public static final class Canceled extends PaymentSheetResult {
    }
}
