// Stand-in for the Stripe SDK's AddPaymentMethodActivity (the Stripe Android SDK is not served): the add-card screen.
package com.stripe.android.view;

import androidx.appcompat.app.AppCompatActivity;

public class AddPaymentMethodActivity extends AppCompatActivity {
    public paymentmethods.PaymentMethodResult lastValue;

    /** The SDK's observer of its view model (obfuscated name): keeps the value it was given. */
    public static void F2(AddPaymentMethodActivity activity, paymentmethods.PaymentMethodResult value) {
        activity.lastValue = value;
    }
}
