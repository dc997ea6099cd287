package adventureevents;

/** Posted when the user's adventures changed. */
public final class AdventuresChangedEvent {
}
