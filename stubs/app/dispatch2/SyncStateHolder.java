// Stand-in for Room's observed-table tracker (InvalidationTracker internals) under the name the merged
// lambda uses: whether tracking is on and which tables need a sync.
package app.dispatch2;

public class SyncStateHolder {
    public boolean active;
    public final FlagSet flags = new FlagSet(0);

    public static final class FlagSet {
        public final boolean[] values;
        public boolean needsSync;

        public FlagSet(int tables) {
            values = new boolean[tables];
        }
    }
}
