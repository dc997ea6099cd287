package app.requests;

/** Posted when the home feed is reloaded from its first page. */
public final class RefreshRequest {
}
