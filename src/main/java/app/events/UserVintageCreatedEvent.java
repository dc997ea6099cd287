package app.events;

/** A user vintage was created locally for a single scan. */
public final class UserVintageCreatedEvent {
    public final Long localId;

    public UserVintageCreatedEvent(Long localId) {
        this.localId = localId;
    }
}
