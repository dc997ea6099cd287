package events;

/** Posted on the event bus; the profile reloads on it. */
public final class SyncEvent {
}
