package profileevents;

/** Posted when the own profile comes to the front. */
public final class ProfileResumedEvent {
}
