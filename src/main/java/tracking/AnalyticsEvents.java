package tracking;

/** Analytics events under the names the feed uses. */
public final class AnalyticsEvents {
    public enum Event {
        HOME_ACTIVATIONS_COMMENTS
    }
}
