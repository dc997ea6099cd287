package profileevents;

/** Posted when a profile's user data has been shown. */
public final class UserDataEvent {
    public final long userId;

    public UserDataEvent(long userId) {
        this.userId = userId;
    }
}
