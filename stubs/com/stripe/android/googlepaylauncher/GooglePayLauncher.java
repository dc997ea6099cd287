// Stand-in for Stripe's GooglePayLauncher (Google Pay and the Stripe Android SDK are not served): Google Pay is never ready here.
package com.stripe.android.googlepaylauncher;

public final class GooglePayLauncher {
    public interface ReadyCallback {
        void onReady(boolean isReady);
    }

    /** How a Google Pay payment ended. */
    public enum Result {
        Completed, Canceled, Failed
    }

    public interface ResultCallback {
        void onResult(Result result);
    }

    /** Hands the payment's result to the launcher's callback (the SDK's result lambdas). */
    public static void a(ResultCallback callback, Result result) {
        callback.onResult(result);
    }

    public static void b(ResultCallback callback, Result result) {
        callback.onResult(result);
    }

    private GooglePayLauncher() {
    }

    public static void isReady(ReadyCallback callback) {
        callback.onReady(false);
    }
}
