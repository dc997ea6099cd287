// Stand-in for the Stripe SDK's SetupIntent (the Stripe Android SDK is not served): a card set up for later
// payments, its id and status, and the last error of a failed setup.
package com.stripe.android.model;

public final class SetupIntent implements StripeIntent {
    private final String id;
    private final Status status;
    private final Error lastSetupError;

    public SetupIntent(String id, Status status, Error lastSetupError) {
        this.id = id;
        this.status = status;
        this.lastSetupError = lastSetupError;
    }

    public String getId() {
        return id;
    }

    public Status getStatus() {
        return status;
    }

    public Error getLastSetupError() {
        return lastSetupError;
    }

    public static final class Error {
        private final String message;

        public Error(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
