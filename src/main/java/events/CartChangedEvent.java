package events;

/** Posted on the event bus when the cart's content changed. */
public final class CartChangedEvent {
}
