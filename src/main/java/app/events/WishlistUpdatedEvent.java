package app.events;

/** A user vintage (by local id) was put on or taken off the wish list. */
public final class WishlistUpdatedEvent {
    public final Long localId;

    public WishlistUpdatedEvent(Long localId) {
        this.localId = localId;
    }
}
