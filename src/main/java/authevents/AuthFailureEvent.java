package authevents;

import retrofit2.Response;

/** Posted when the session can't be renewed: the refresh's response, or null when it was not reached. */
public final class AuthFailureEvent {
    public final Response<?> response;

    public AuthFailureEvent(Response<?> response) {
        this.response = response;
    }
}
