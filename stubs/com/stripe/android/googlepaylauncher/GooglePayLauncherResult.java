// Stand-in for the Stripe SDK's Google Pay result (the Stripe Android SDK is not served).
package com.stripe.android.googlepaylauncher;

public enum GooglePayLauncherResult {
    Completed, Canceled, Failed
}
