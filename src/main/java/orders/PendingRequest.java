package orders;

/** A request of the home screen that waits to be sent (MainViewModel holds one). */
public class PendingRequest {
}
