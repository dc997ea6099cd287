package events;

/** A market band was tapped: its position in the market list. */
public final class BandClickedEvent {
    public final int position;

    public BandClickedEvent(int position) {
        this.position = position;
    }
}
