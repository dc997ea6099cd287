package events;

/** An analytics occurrence posted on the event bus: its name. */
public final class TrackingEvent {
    public final String name;

    public TrackingEvent(String name) {
        this.name = name;
    }
}
