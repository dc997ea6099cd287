// Stand-in for Firebase Performance's pending metric event under the name the app's code uses (Firebase
// is not served): the metric (key) and the app state it was logged in (value).
package events;

public final class PendingEvent {
    public final Object key;
    public final Object value;

    public PendingEvent(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
