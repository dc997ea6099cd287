// Stand-in for the Stripe SDK's flow controller (not served): the results it was handed; nothing is paid.
package com.stripe.android.paymentsheet.flowcontroller;

import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;
import com.stripe.android.link.LinkActivityResult;
import com.stripe.android.paymentsheet.PaymentOptionResult;
import com.stripe.android.payments.paymentlauncher.PaymentResult;

/**
 * Only stores results handed to it; the Stripe SDK's controller acts on them and reports payments
 * to its callback.
 */
public class DefaultFlowController {
    public PaymentResult lastResult;
    public PaymentOptionResult paymentOption;
    public GooglePayPaymentMethodLauncher.Result googlePayResult;
    public LinkActivityResult linkResult;

    public void onPaymentResult$paymentsheet_release(PaymentResult result) {
        lastResult = result;
    }

    public void onPaymentOptionResult$paymentsheet_release(PaymentOptionResult result) {
        paymentOption = result;
    }

    public void onGooglePayResult$paymentsheet_release(GooglePayPaymentMethodLauncher.Result result) {
        googlePayResult = result;
    }

    public static void a(DefaultFlowController controller, LinkActivityResult result) {
        controller.linkResult = result;
    }
}
