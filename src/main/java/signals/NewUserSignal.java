package signals;

/** Dispatched once a new (unregistered) user has been created and stored. */
public final class NewUserSignal {
}
