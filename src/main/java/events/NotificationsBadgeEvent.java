package events;

/** The count of unseen notifications may have changed. */
public final class NotificationsBadgeEvent {
}
