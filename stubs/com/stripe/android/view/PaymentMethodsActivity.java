// Stand-in for the Stripe SDK's PaymentMethodsActivity (the Stripe Android SDK is not served): the saved payment methods screen.
package com.stripe.android.view;

import androidx.appcompat.app.AppCompatActivity;

public class PaymentMethodsActivity extends AppCompatActivity {
    public Object lastValue;

    /** The SDK's observer of its view model (obfuscated name): keeps the value it was given. */
    public static void G2(PaymentMethodsActivity activity, Object value) {
        activity.lastValue = value;
    }

    public static void H2(PaymentMethodsActivity activity, Boolean value) {
        activity.lastValue = value;
    }
}
