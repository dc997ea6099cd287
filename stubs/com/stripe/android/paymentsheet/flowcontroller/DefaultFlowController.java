// Stand-in for the Stripe SDK's payment flow controller (not served): it keeps the last payment
// result.
package com.stripe.android.paymentsheet.flowcontroller;

import com.stripe.android.payments.paymentlauncher.PaymentResult;

public class DefaultFlowController {
    public PaymentResult lastResult;

    public void onPaymentResult$paymentsheet_release(PaymentResult result) {
        lastResult = result;
    }
}
