// Stand-in for the Stripe SDK's 3-D Secure ChallengeResult (the Stripe Android SDK is not served).
package com.stripe.android.stripe3ds2.transaction;

public enum ChallengeResult {
    Succeeded, Failed, Canceled, Timeout
}
