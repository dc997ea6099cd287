/*
 * Provides a clock that reads elapsedRealtime, the milliseconds since boot including deep sleep,
 * through a single Holder instance.
 */
package stores;

/** The uptime clock. */
public final class StoreFactory implements di.Provider<StoreProvider> {
    public static final class Holder {
        public static final StoreFactory INSTANCE = new StoreFactory();
    }

    @Override
    public StoreProvider get() {
        return android.os.SystemClock::elapsedRealtime;
    }
}
