// Stand-in for the Stripe SDK's StripeGooglePayActivity (the Stripe Android SDK is not served): the Google Pay screen; there is no Google Pay here.
package com.stripe.android.googlepaylauncher;

import androidx.appcompat.app.AppCompatActivity;

public class StripeGooglePayActivity extends AppCompatActivity {
    public GooglePayLauncherResult lastValue;

    /** The SDK's observer of its view model (obfuscated name): keeps the value it was given. */
    public static void F2(StripeGooglePayActivity activity, GooglePayLauncherResult value) {
        activity.lastValue = value;
    }
}
