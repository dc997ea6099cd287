package app.events;

/** Posted on the event bus; the home feed reacts to it. */
public final class FeedRefreshEvent {
}
