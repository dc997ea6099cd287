// Stand-in for the Stripe SDK's 3-D Secure ChallengeRequestResult (the Stripe Android SDK is not served).
package com.stripe.android.stripe3ds2.transaction;

public enum ChallengeRequestResult {
    Succeeded, ProtocolError, RuntimeError, Timeout
}
