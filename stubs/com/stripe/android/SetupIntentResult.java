// Stand-in for the Stripe SDK's SetupIntentResult (the Stripe Android SDK is not served): the setup intent
// after confirmation.
package com.stripe.android;

import com.stripe.android.model.SetupIntent;

public final class SetupIntentResult {
    private final SetupIntent intent;

    public SetupIntentResult(SetupIntent intent) {
        this.intent = intent;
    }

    public SetupIntent getIntent() {
        return intent;
    }
}
