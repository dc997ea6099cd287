// Stand-in for the Stripe SDK's payment launcher view model (the Stripe Android SDK is not served): the authentication result it was handed; the payment stays unpaid.
package com.stripe.android.payments.paymentlauncher;

import com.stripe.android.payments.PaymentFlowResult;

public final class PaymentLauncherViewModel {
    public PaymentFlowResult.Unvalidated lastResult;

    public void onPaymentFlowResult$payments_core_release(PaymentFlowResult.Unvalidated result) {
        lastResult = result;
    }
}
