package events;

import retrofit2.Response;

/** Posted on the EventBus when creating a new user fails; response is the refused one, or null on a network error. */
public final class UserCreationFailedEvent {
    public final Response response;

    public UserCreationFailedEvent(Response response) {
        this.response = response;
    }
}
