package events;

/** Asks the lists on screen to load again. */
public final class RefreshEvent {
}
