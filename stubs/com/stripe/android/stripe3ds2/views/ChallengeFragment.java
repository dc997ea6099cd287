// Stand-in for the Stripe SDK's 3-D Secure ChallengeFragment (the Stripe Android SDK is not served): its
// observers (obfuscated names) keep the entered text and the request's result.
package com.stripe.android.stripe3ds2.views;

import androidx.fragment.app.Fragment;

import com.stripe.android.stripe3ds2.transaction.ChallengeRequestResult;

public class ChallengeFragment extends Fragment {
    public String challengeText;
    public ChallengeRequestResult result;

    public static void R(ChallengeFragment fragment, String text) {
        fragment.challengeText = text;
    }

    public static void P(ChallengeFragment fragment, ChallengeRequestResult result) {
        fragment.result = result;
    }
}
