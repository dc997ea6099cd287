package events;

/** A user vintage was added locally (for a bought wine). */
public final class VintageAddedEvent {
    public final Long localId;

    public VintageAddedEvent(Long localId) {
        this.localId = localId;
    }
}
