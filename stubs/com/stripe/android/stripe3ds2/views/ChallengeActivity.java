// Stand-in for the Stripe SDK's ChallengeActivity (the Stripe Android SDK is not served): the 3-D Secure challenge screen.
package com.stripe.android.stripe3ds2.views;

import androidx.appcompat.app.AppCompatActivity;

public class ChallengeActivity extends AppCompatActivity {
    public com.stripe.android.stripe3ds2.transaction.ChallengeResult lastValue;

    /** The SDK's observer of its view model (obfuscated name): keeps the value it was given. */
    public static void H2(ChallengeActivity activity, com.stripe.android.stripe3ds2.transaction.ChallengeResult value) {
        activity.lastValue = value;
    }
}
