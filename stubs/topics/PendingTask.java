// Stand-in for Firebase Messaging's topics subscriber (package-private in the served library) under
// the name the merged lambda uses: the queued topic operations and whether a sync runs.
package topics;

import java.util.ArrayDeque;
import java.util.Queue;

public final class PendingTask {
    public final Queue<String> queue = new ArrayDeque<>();
    public boolean syncing;

    public synchronized void startSync(long delay) {
        syncing = true;
    }
}
