package events;

/** Posted on the EventBus once a new unregistered user is created, signed in and stored. */
public final class UserCreatedEvent {
}
