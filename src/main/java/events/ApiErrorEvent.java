package events;

/** Posted on the event bus with the error message of a failed API call. */
public final class ApiErrorEvent {
    public final String message;

    public ApiErrorEvent(String message) {
        this.message = message;
    }
}
