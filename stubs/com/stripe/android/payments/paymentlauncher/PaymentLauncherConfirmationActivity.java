// Stand-in for the Stripe SDK's PaymentLauncherConfirmationActivity (the Stripe Android SDK is not served): the payment confirmation screen.
package com.stripe.android.payments.paymentlauncher;

import androidx.appcompat.app.AppCompatActivity;

public class PaymentLauncherConfirmationActivity extends AppCompatActivity {
    public PaymentResult lastValue;

    /** The SDK's observer of its view model (obfuscated name): keeps the value it was given. */
    public static void E2(PaymentLauncherConfirmationActivity activity, PaymentResult value) {
        activity.lastValue = value;
    }
}
