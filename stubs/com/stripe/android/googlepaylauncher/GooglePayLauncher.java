// Stand-in for Stripe's GooglePayLauncher (Google Pay and the Stripe Android SDK are not served): Google Pay is never ready here.
package com.stripe.android.googlepaylauncher;

public final class GooglePayLauncher {
    public interface ReadyCallback {
        void onReady(boolean isReady);
    }

    private GooglePayLauncher() {
    }

    public static void isReady(ReadyCallback callback) {
        callback.onReady(false);
    }
}
