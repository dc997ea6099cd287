package subscriptions;

/** The outcome of a club subscription: the message shown to the user. */
public final class SubscriptionResult {
    public final String message;

    public SubscriptionResult(String message) {
        this.message = message;
    }
}
