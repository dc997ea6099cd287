// Stand-in for the Stripe SDK's PaymentOptionsActivity (the Stripe Android SDK is not served): the payment options screen.
package com.stripe.android.paymentsheet;

import androidx.appcompat.app.AppCompatActivity;

public class PaymentOptionsActivity extends AppCompatActivity {
    public String lastValue;

    /** The SDK's observer of its view model (obfuscated name): keeps the value it was given. */
    public static void X2(PaymentOptionsActivity activity, String value) {
        activity.lastValue = value;
    }
}
