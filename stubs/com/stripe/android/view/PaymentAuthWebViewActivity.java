// Stand-in for the Stripe SDK's PaymentAuthWebViewActivity (the Stripe Android SDK is not served): the bank authentication web page.
package com.stripe.android.view;

import androidx.appcompat.app.AppCompatActivity;

public class PaymentAuthWebViewActivity extends AppCompatActivity {
    public Boolean lastValue;

    /** The SDK's observer of its view model (obfuscated name): keeps the value it was given. */
    public static void E2(PaymentAuthWebViewActivity activity, Boolean value) {
        activity.lastValue = value;
    }
}
