package events;

/** A message for the screen in front (posted sticky). */
public final class MessageEvent {
    public final String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}
