package subscription;

import binder.BindAdapter;

/** The rows of a wine-club subscription's management; its listener is the management screen. */
public class SubscriptionAdapter extends BindAdapter {
    public interface Listener {
    }
}
